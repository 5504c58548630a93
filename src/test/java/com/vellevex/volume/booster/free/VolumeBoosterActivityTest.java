/*
 * Robolectric tests of the launch screen, the boost run, the completion dialog's two buttons, back
 * handling and the sound pool after pause and resume. Each test gets a freshly set-up activity,
 * with AsyncTask work routed to a paused executor, so a tapped boost stays in progress until the
 * test drains the executor and idles the main looper. SWITCHES, BARS and STREAMS are
 * index-aligned, with the same stream at each position.
 */
package com.vellevex.volume.booster.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VolumeBoosterActivityTest {
	private static final int[] SWITCHES = {R.id.swAlarm, R.id.swMusic, R.id.swNotice, R.id.swRinger, R.id.swSystem, R.id.swVoice};
	private static final int[] BARS = {R.id.pbAlarm, R.id.pbMusic, R.id.pbNotice, R.id.pbRinger, R.id.pbSystem, R.id.pbVoice};
	private static final int[] STREAMS = {AudioManager.STREAM_ALARM, AudioManager.STREAM_MUSIC, AudioManager.STREAM_NOTIFICATION,
			AudioManager.STREAM_RING, AudioManager.STREAM_SYSTEM, AudioManager.STREAM_VOICE_CALL};

	private final PausedExecutorService executor = new PausedExecutorService();
	private ActivityController<VolumeBoosterActivity> controller;
	private VolumeBoosterActivity activity;

	@Before
	public void launch() {
		// The executor is installed before setup so that no task the activity starts can run
		// during launch.
		ShadowPausedAsyncTask.overrideExecutor(executor);
		controller = Robolectric.buildActivity(VolumeBoosterActivity.class).setup();
		activity = controller.get();
	}

	private void tap(int id) {
		activity.findViewById(id).performClick();
	}

	/** Taps the boost button, runs the boost to its end and returns the dialog it shows. */
	private Dialog boost() {
		tap(R.id.boost_button);
		// While the task is only queued, the button stays disabled; it is enabled again only after
		// the task and the looper work have run.
		assertFalse(activity.findViewById(R.id.boost_button).isEnabled());
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.findViewById(R.id.boost_button).isEnabled());
		// This is the newest dialog ever shown, so callers check isShowing themselves.
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void launchShowsTitleLabelsSwitchesAndBars() {
		assertEquals("Volume Booster", ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
		int[] labels = {R.id.tAlarm, R.id.tMusic, R.id.tNotification, R.id.tRingtone, R.id.tSystem, R.id.tVoicecall};
		// On launch all six rows must have a label, a switch that is on and a bar at 0.
		for (int i = 0; i < 6; i++) {
			assertTrue(((TextView) activity.findViewById(labels[i])).getText().length() > 0);
			assertTrue(((Switch) activity.findViewById(SWITCHES[i])).isChecked());
			assertEquals(0, ((ProgressBar) activity.findViewById(BARS[i])).getProgress());
		}
		assertTrue(activity.findViewById(R.id.boost_button).isEnabled());
	}

	@Test
	public void boostRaisesEveryStreamAndTheBarsOfSwitchedOnStreams() {
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// Every volume starts at 0, so the checks below show that boost raised each one to its
		// maximum.
		for (int stream : STREAMS) {
			audio.setStreamVolume(stream, 0, 0);
		}
		// Every switch starts on, so this tap turns music off: its bar must stay at 0, yet its
		// stream volume still reaches the maximum.
		tap(R.id.swMusic);

		Dialog dialog = boost();

		for (int stream : STREAMS) {
			assertEquals(audio.getStreamMaxVolume(stream), audio.getStreamVolume(stream));
		}
		for (int i = 0; i < 6; i++) {
			// For example, index 1 (music) expects 0, and indexes 0 and 2 to 5 expect 100.
			int expected = SWITCHES[i] == R.id.swMusic ? 0 : 100;
			assertEquals(expected, ((ProgressBar) activity.findViewById(BARS[i])).getProgress());
		}
		assertTrue(dialog.isShowing());
		assertEquals("BOOST COMPLETED!", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
	}

	@Test
	public void yesButtonClosesTheDialogAndOpensTheStorePage() {
		Dialog dialog = boost();
		dialog.findViewById(R.id.btn_yes).performClick();

		assertFalse(dialog.isShowing());
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		// The store page is addressed by the app's own package name.
		assertEquals("market://details?id=com.vellevex.volume.booster.free", started.getDataString());
	}

	@Test
	public void noButtonOnlyClosesTheDialog() {
		Dialog dialog = boost();
		dialog.findViewById(R.id.btn_no).performClick();

		assertFalse(dialog.isShowing());
		// A null here means the No button started no activity.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void backFinishesTheActivity() {
		activity.onBackPressed();

		assertTrue(activity.isFinishing());
	}

	@Test
	public void backDuringTheBoostShowsNoDialogOnTheFinishedActivity() {
		tap(R.id.boost_button);
		// Back and destroy happen while the boost is still queued; running it afterwards must not
		// show a dialog on the finished activity.
		activity.onBackPressed();
		controller.pause().stop().destroy();
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();

		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void boostAfterPauseAndResumePlaysOnTheNewSoundPool() {
		// The private field is read by name, so renaming soundPool in the activity breaks this
		// test.
		SoundPool first = ReflectionHelpers.getField(activity, "soundPool");
		// Pause followed by resume must replace the pool, which assertNotSame checks.
		controller.pause().resume();
		SoundPool second = ReflectionHelpers.getField(activity, "soundPool");

		assertTrue(boost().isShowing());
		assertNotSame(first, second);
		// The sound must be played on the pool created by resume, not on the one from launch.
		assertTrue(shadowOf(second).wasResourcePlayed(R.raw.rooster));
	}
}
