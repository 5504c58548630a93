// Stand-in for the ad SDK's interstitials: the ad service is not rebuilt here. It shows no
// ad and only logs what it was asked.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.util.Log;

public class StartAppAd {
	public static void showAd(Activity activity) {
		Log.i("StartAppAd", "showAd for " + activity.getLocalClassName());
	}

	public static void onBackPressed(Activity activity) {
		Log.i("StartAppAd", "onBackPressed for " + activity.getLocalClassName());
	}
}
