/*
 * Drives the activity from a comma-separated steps property and prints a snapshot of the screen
 * after launch and after each step. AsyncTask work goes to a paused executor, so whatever a step
 * starts waits until the loop drains the executor and then idles the main looper; only then is the
 * snapshot taken. A click goes to the showing dialog's view with that id if it has one, and
 * otherwise to the activity's view.
 */
package com.vellevex.volume.booster.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app in Robolectric, its host here, taps the views named in -Dsteps (or presses back)
 * and prints the screen after each step. Run it with: mvn test -Dtest=Launcher -Dsteps=...
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	/**
	 * Each row holds the label, switch and bar ids of one stream, in that order, because show
	 * reads them as row[0], row[1] and row[2].
	 */
	private static final int[][] ROWS = {
			{R.id.tAlarm, R.id.swAlarm, R.id.pbAlarm}, {R.id.tMusic, R.id.swMusic, R.id.pbMusic},
			{R.id.tNotification, R.id.swNotice, R.id.pbNotice}, {R.id.tRingtone, R.id.swRinger, R.id.pbRinger},
			{R.id.tSystem, R.id.swSystem, R.id.pbSystem}, {R.id.tVoicecall, R.id.swVoice, R.id.pbVoice}};

	@Test
	public void run() {
		// Sends Android log output, such as the ad stub's lines, to the console between the
		// snapshots.
		ShadowLog.stream = System.out;
		PausedExecutorService executor = new PausedExecutorService();
		// The executor must be installed before the activity is built, so any task the activity
		// starts is queued here and does not run at once.
		ShadowPausedAsyncTask.overrideExecutor(executor);
		Activity activity = Robolectric.buildActivity(VolumeBoosterActivity.class).setup().get();
		show("launch", activity);
		// With no steps property the empty default splits into one empty token, which is skipped,
		// so only the launch snapshot prints.
		for (String step : System.getProperty("steps", "").split(",")) {
			if (step.isEmpty()) {
				continue;
			}
			if (step.equals("back")) {
				activity.onBackPressed();
			} else {
				int id = activity.getResources().getIdentifier(step, "id", activity.getPackageName());
				Dialog dialog = openDialog();
				View view = dialog != null ? dialog.findViewById(id) : null;
				(view != null ? view : activity.findViewById(id)).performClick();
			}
			// The executor runs first and the looper after it, so results the task posts to the
			// main thread are applied before the snapshot.
			executor.runAll();
			shadowOf(Looper.getMainLooper()).idle();
			show(step, activity);
		}
	}

	/**
	 * The latest dialog may already be dismissed, so only a showing one is returned.
	 */
	private static Dialog openDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/**
	 * The cast assumes a TextView; a null or other view throws.
	 */
	private static String text(Object view) {
		return ((TextView) view).getText().toString();
	}

	private static void show(String step, Activity activity) {
		System.out.println("== after " + step);
		System.out.println("title: " + text(activity.findViewById(R.id.titleText)));
		for (int[] row : ROWS) {
			// The labels are padded to 13 characters and on/off to 3, so the columns line up.
			System.out.printf("  %-13s switch %-3s bar %d%n", text(activity.findViewById(row[0])),
					((Switch) activity.findViewById(row[1])).isChecked() ? "on" : "off",
					((ProgressBar) activity.findViewById(row[2])).getProgress());
		}
		System.out.println("boost button: " + (activity.findViewById(R.id.boost_button).isEnabled() ? "enabled" : "disabled"));
		Dialog dialog = openDialog();
		if (dialog != null) {
			System.out.println("dialog: " + text(dialog.findViewById(R.id.dialog_title)) + " | " + text(dialog.findViewById(R.id.save_changes))
					+ " | buttons [" + text(dialog.findViewById(R.id.btn_yes)) + "] [" + text(dialog.findViewById(R.id.btn_no)) + "]");
		}
		// Each intent is removed as it is returned, so each started activity is printed once,
		// after the step that started it.
		for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
			System.out.println("started: " + started.getAction() + " " + started.getDataString());
		}
		System.out.println("finishing: " + activity.isFinishing());
	}
}
