package com.selnelin.rzjft;

import android.app.Activity;
import android.os.Handler;

import com.MobiMirage.sdk.MobiMiragePlatform;

/**
 * The platform that the game hands to the engine's enterGame. Nothing stands behind it: the
 * channel is reached through SelneLin.
 */
public class NULL extends MobiMiragePlatform {
	public NULL(Activity activity, Handler handler) {
		super(activity, handler);
	}
}
