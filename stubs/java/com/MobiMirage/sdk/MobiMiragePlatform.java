/*
 * Stand-in for the game engine's platform base (the engine is not rebuilt here): the object that
 * the game hands to enterGame for the engine to reach its platform. It holds nothing.
 */
package com.MobiMirage.sdk;

import android.app.Activity;
import android.os.Handler;

public class MobiMiragePlatform {
	public MobiMiragePlatform(Activity activity, Handler handler) {
	}
}
