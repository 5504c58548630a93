/*
 * Raises the volume of six audio streams to their maximum when the boost button is tapped, and
 * runs a short progress animation while a sound clip plays. onCreate wires the views, fonts and
 * click handler, and assignControls fills two maps keyed by the same six stream names. The click
 * starts a BoostVolumeTask, which drives the progress bars and then shows a completion dialog. The
 * SoundPool is created in onResume and released in onPause, so playback depends on the activity
 * being in the resumed state.
 */
package com.vellevex.volume.booster.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class VolumeBoosterActivity extends Activity {
	private static final String ALARM = "alarm";
	private static final String MUSIC = "music";
	private static final String NOTICE = "notice";
	private static final String RINGER = "ringer";
	private static final String SYSTEM = "system";
	private static final String VOICE = "voice";
	/**
	 * Holds the same six keys as progressBarMap; publishProgressOnView looks up a switch for each
	 * progress bar key, so a key missing here would yield null there.
	 */
	private HashMap<String, Switch> switchMap = new HashMap<String, Switch>();
	private HashMap<String, ProgressBar> progressBarMap = new HashMap<String, ProgressBar>();
	private AudioManager audioManager;
	private SoundPool soundPool;
	private int soundId;
	private int streamId;
	private Animation animSink;
	ImageView imageButton;
	private static int boostDialogCount;

	/**
	 * Must run after setContentView, since findViewById only finds views in the inflated layout.
	 */
	private void assignControls() {
		Switch sw;
		ProgressBar pb;		
		sw = findViewById(R.id.swAlarm);
		switchMap.put(ALARM, sw);
		sw = findViewById(R.id.swMusic);
		switchMap.put(MUSIC, sw);
		sw = findViewById(R.id.swNotice);
		switchMap.put(NOTICE, sw);
		sw = findViewById(R.id.swRinger);
		switchMap.put(RINGER, sw);
		sw = findViewById(R.id.swSystem);
		switchMap.put(SYSTEM, sw);
		sw = findViewById(R.id.swVoice);
		switchMap.put(VOICE, sw);
		                        
		pb = findViewById(R.id.pbAlarm);
		progressBarMap.put(ALARM, pb);
		pb = findViewById(R.id.pbMusic);
		progressBarMap.put(MUSIC, pb);
		pb = findViewById(R.id.pbNotice);
		progressBarMap.put(NOTICE, pb);
		pb = findViewById(R.id.pbRinger);
		progressBarMap.put(RINGER, pb);
		pb = findViewById(R.id.pbSystem);
		progressBarMap.put(SYSTEM, pb);
		pb = findViewById(R.id.pbVoice);
		progressBarMap.put(VOICE, pb);
	}

	/**
	 * Runs on a background thread only to pace the animation; all view updates happen in the
	 * UI-thread callbacks onPreExecute, onProgressUpdate and onPostExecute.
	 */
	class BoostVolumeTask extends AsyncTask<Integer, Integer, Integer> {
		/**
		 * Only bars whose matching switch is checked advance; unchecked bars stay at the 0 set in
		 * onPreExecute.
		 */
		private void publishProgressOnView(int value) {
			Set<String> keys = progressBarMap.keySet();
			for (String key : keys) {
				Switch sw = switchMap.get(key);
				if (sw.isChecked()) {
					progressBarMap.get(key).setProgress(value);
				}
			}
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			publishProgressOnView(values[0]);
		}

		@Override
		protected void onPreExecute() {
			// Disabling the button until onPostExecute keeps a second task from starting while one
			// is running.
			imageButton.setEnabled(false);
			for (ProgressBar pb : progressBarMap.values()) {
				pb.setProgress(0);
			}
		}

		@Override
		protected Integer doInBackground(Integer... value) {
			// Publishes 5, 10, …, 100, which is 20 updates 100 ms apart, so the bars fill in about
			// two seconds before a further one-second pause.
			for (int i = 5; i <= 100; i = i + 5) {
				publishProgress(i);
				try {
					Thread.sleep(100);
				} catch (Exception e) {
				}
			}
			try {
				Thread.sleep(1000);
			} catch (Exception e) {

			}
			return 100;
		}

		@Override
		protected void onPostExecute(Integer result) {
			// Sets checked bars to the returned 100, so they end full even if an intermediate
			// update was not delivered.
			publishProgressOnView(result);
			// Stops the clip started in the click handler using the streamId it saved.
			soundPool.stop(streamId);
			imageButton.setEnabled(true);
			// Skips the dialog once the activity is finishing, since a dialog cannot be shown for
			// a closing window.
			if (!isFinishing()) {
				showBoostDialog();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// One simultaneous stream is enough because only the single clip is ever played.
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		// soundId is read by the click handler; load is asynchronous, so a tap immediately after
		// resuming may play nothing.
		soundId = soundPool.load(this, R.raw.rooster, 1);

	}

	@Override
	protected void onPause() {
		super.onPause();
		soundPool.release();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		//remove title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);	
		boostDialogCount = 0;
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);		
		setContentView(R.layout.activity_sound_booster);
		//set animation in code
		animSink = AnimationUtils.loadAnimation(this, R.anim.button_dance);

		TextView titleText = findViewById(R.id.titleText);
		// One typeface instance is shared by the title and all six stream labels.
		Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/later.ttf");		
		titleText.setTypeface(typeface);

		TextView alarmText = findViewById(R.id.tAlarm);
		TextView musicText = findViewById(R.id.tMusic);
		TextView notificationText = findViewById(R.id.tNotification);
		TextView ringtoneText = findViewById(R.id.tRingtone);
		TextView systemText = findViewById(R.id.tSystem);
		TextView voiceCallText = findViewById(R.id.tVoicecall);

		alarmText.setTypeface(typeface);
		musicText.setTypeface(typeface);
		notificationText.setTypeface(typeface);
		ringtoneText.setTypeface(typeface);
		systemText.setTypeface(typeface);
		voiceCallText.setTypeface(typeface);

		assignControls();

		imageButton = findViewById(R.id.boost_button);
		imageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				imageButton.startAnimation(animSink);
				// Plays the clip once (loop 0) at normal rate 1; the returned streamId is kept so
				// onPostExecute can stop it.
				streamId = soundPool.play(soundId, 3, 3, 1, 0, 1);
				new BoostVolumeTask().execute(5);
				
				ArrayList<Integer> streamList = new ArrayList<Integer>();
				streamList.add(AudioManager.STREAM_ALARM);	// 4
				streamList.add(AudioManager.STREAM_MUSIC);	// 3
				streamList.add(AudioManager.STREAM_NOTIFICATION);
				streamList.add(AudioManager.STREAM_RING);	// 2
				streamList.add(AudioManager.STREAM_SYSTEM);	// 1
				streamList.add(AudioManager.STREAM_VOICE_CALL);
				
				// Every stream is raised regardless of switch state; the switches only decide
				// which bars show progress. For a stream whose maximum is 7, the volume is set to
				// 7.
				for(int stream : streamList){
					int maxVolume = audioManager.getStreamMaxVolume(stream);
					// FLAG_ALLOW_RINGER_MODES lets setting the ring stream change the ringer mode,
					// for example out of silent or vibrate.
					audioManager.setStreamVolume(stream, maxVolume, AudioManager.FLAG_ALLOW_RINGER_MODES);
				}

			}
		});
		showStartAppInterstitials();
	}
	
	@Override
	public void onBackPressed() {
	   // Lets the ad SDK handle the back press before the default behaviour finishes the activity.
	   StartAppAd.onBackPressed(this);
	   super.onBackPressed();
	}

	private void showExitDialog() { //rating dialog with yes and no option
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(android.R.drawable.ic_dialog_info).setTitle("Rate Us")
		.setMessage("Thanks for using our " +
				"app. Do you like our app and want to give us a good rating on google play?")
		.setPositiveButton("Yeah;-)", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Cancel closes the dialog before the rating page is opened, so it does not remain
				// when the user returns.
				dialog.cancel();
				rateApp();
			}
		})
		.setNegativeButton("No", // cancel this dialog and close the activity
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
				finish();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}


	public void showBoostDialog() {
		final Dialog myDialog = new Dialog(this);
		myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		myDialog.setContentView(R.layout.custom_dialog);
		// Not cancelable, so back or an outside tap cannot dismiss it; only the two buttons close
		// it, and each then shows an interstitial.
		myDialog.setCancelable(false);

		((TextView) myDialog.findViewById(R.id.dialog_title)).setText("BOOST COMPLETED!");
		((TextView) myDialog.findViewById(R.id.dialog_title)).setTextSize(16);
		((TextView) myDialog.findViewById(R.id.dialog_title)).setTypeface(Typeface.createFromAsset(getAssets(),"fonts/later.ttf"));
		((TextView) myDialog.findViewById(R.id.save_changes)).setText("All Selected sound systems were successfully boosted. If you like this app, " +
				"please take a minute to rate it on Google Play. Thanks");
		((TextView) myDialog.findViewById(R.id.save_changes)).setTextSize(15);
		((TextView) myDialog.findViewById(R.id.save_changes)).setTypeface(Typeface.createFromAsset(getAssets(),"fonts/later.ttf"));

		// Static, so it is shared across instances; onCreate resets it to 0.
		boostDialogCount++;
		Button buttonYes = myDialog.findViewById(R.id.btn_yes);
		buttonYes.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				myDialog.cancel(); //dismiss dialog
				rateApp();
				showStartAppInterstitials();	
			}
		});

		Button buttonNo = myDialog.findViewById(R.id.btn_no);
		buttonNo.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				myDialog.cancel(); //close dialog
				showStartAppInterstitials();
			}
		});
		myDialog.show();
	}

	private void rateApp(){
		// The market scheme opens the store app's listing for this package; startActivity throws
		// if no installed app handles that scheme.
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.vellevex.volume.booster.free"));
		startActivity(browserIntent);					
	}

	private void showStartAppInterstitials(){
		StartAppAd.showAd(this);
	}
}
