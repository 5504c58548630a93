// Stand-in for the ad SDK's start-up call: the ad service is not rebuilt here. It only logs
// what it was asked.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.util.Log;

public class StartAppSDK {
	public static void init(Activity activity, String appId, boolean flag) {
		Log.i("StartAppSDK", "init " + appId + " " + flag + " for " + activity.getLocalClassName());
	}
}
