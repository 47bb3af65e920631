/*
 * Stand-in for the game engine's base activity (the engine is not rebuilt here). enterGame brings
 * up the game's GL view once, posted on baseGameActivtiyHandler, so getGLView() is null until
 * that has run; entering again keeps the view that runs. mProperties is left null for the game.
 */
package com.MobiMirages.sdk.baseactivity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.MobiMirage.sdk.MobiMirageGLView;
import com.MobiMirage.sdk.MobiMiragePlatform;
import com.MobiMirage.sdk.utils.MobiMirageLog;

import java.util.Properties;

public class MobiMirageBaseGameActivity extends Activity {
	protected Properties mProperties;
	protected Handler baseGameActivtiyHandler = new Handler(Looper.getMainLooper());
	private MobiMirageGLView glView;

	public void enterGame(final Activity activity, MobiMiragePlatform platform) {
		baseGameActivtiyHandler.post(new Runnable() {
			@Override
			public void run() {
				if (glView == null && !isDestroyed()) {
					glView = new MobiMirageGLView(activity);
					addContentView(glView, new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
					MobiMirageLog.d(MobiMirageLog.Tag.GAMEACTIVITY, "game entered");
				}
			}
		});
	}

	public MobiMirageGLView getGLView() {
		return glView;
	}

	@Override
	protected void onDestroy() {
		if (glView != null) {
			glView.quit();
		}
		super.onDestroy();
	}
}
