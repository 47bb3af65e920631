/* Stand-in for the game engine's log (the engine is not rebuilt here): android.util.Log by tag. */
package com.MobiMirage.sdk.utils;

import android.util.Log;

public class MobiMirageLog {
	public enum Tag {
		GAMEACTIVITY
	}

	public static void d(Tag tag, String message) {
		Log.d(tag.name(), message);
	}
}
