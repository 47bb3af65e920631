/*
 * Stand-in for the game engine's GL view (the engine and its renderer are not rebuilt here): an
 * empty view with a render thread of its own, on which queueEvent runs what it is given.
 */
package com.MobiMirage.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;

public class MobiMirageGLView extends View {
	private final HandlerThread renderThread = new HandlerThread("GLThread");

	public MobiMirageGLView(Context context) {
		super(context);
		renderThread.start();
	}

	public void queueEvent(Runnable run) {
		new Handler(renderThread.getLooper()).post(run);
	}

	/** Ends the render thread. */
	public void quit() {
		renderThread.quit();
	}
}
