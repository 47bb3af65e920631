/*
 * Stand-in for the game engine's asset copier (the engine is not rebuilt here): no game content
 * ships, so Copy only logs that it was asked.
 */
package com.MobiMirage.sdk;

import android.app.Activity;
import android.os.Handler;

import com.MobiMirage.sdk.utils.MobiMirageLog;

public class MobiMirageAssets {
	public MobiMirageAssets(Activity activity) {
	}

	public void Copy(Handler handler) {
		MobiMirageLog.d(MobiMirageLog.Tag.GAMEACTIVITY, "assets: nothing to copy");
	}
}
