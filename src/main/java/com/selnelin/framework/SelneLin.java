/*
 * The channel framework's entry: the application hands it its flags, the launcher activity asks
 * it to make and init the channel's platform, and forwards its lifecycle and Back key through it.
 * The platform is made from the fixed class name channel.Channel, which each channel build puts
 * in place of the others, so the framework names no channel at compile time.
 */
package com.selnelin.framework;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.selnelin.framework.callback.KExitCallback;
import com.selnelin.framework.callback.KPlatformInitCallback;
import com.selnelin.framework.callback.SelneLinInitListener;
import com.selnelin.framework.platform.AbsPlatform;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONObject;

public class SelneLin {
	private static final String PLATFORM_CLASS = "channel.Channel";
	private static SelneLin instance;

	private Application application;
	private boolean isLandscape;
	private boolean isDebug;
	private JSONObject params;
	private AbsPlatform platform;
	private KExitCallback exitListener;

	public static synchronized SelneLin getInstance() {
		if (instance == null) {
			instance = new SelneLin();
		}
		return instance;
	}

	/**
	 * Keeps the application, its flags and the parameters for the platform's setParam. What the
	 * last two values carry is left to the channel build; nothing here reads them.
	 */
	public void setNeadParams(Application application, boolean isLandscape, boolean isDebug,
			JSONObject params, Object second, Object third) {
		this.application = application;
		this.isLandscape = isLandscape;
		this.isDebug = isDebug;
		this.params = params;
	}

	/** Makes the platform, hands it the kept parameters and inits it with this activity. */
	public void initPlatform(Activity activity, final SelneLinInitListener listener) {
		try {
			platform = (AbsPlatform) Class.forName(PLATFORM_CLASS).getDeclaredConstructor()
					.newInstance();
		} catch (Exception e) {
			Throwable reason = e instanceof InvocationTargetException ? e.getCause() : e;
			listener.onFailed("cannot make " + PLATFORM_CLASS + ": " + reason);
			return;
		}
		platform.setParam(params, isLandscape, isDebug);
		platform.init(activity, new KPlatformInitCallback() {
			@Override
			public void initSuccess() {
				listener.onSuccess();
			}
		});
	}

	public void setKExitListener(KExitCallback exitListener) {
		this.exitListener = exitListener;
	}

	public boolean hasExitPage() {
		return platform.hasExitPage();
	}

	public void exitPage() {
		platform.exitPage(exitListener);
	}

	public void onPause(Activity activity) {
		platform.onPause(activity);
	}

	public void onResume(Activity activity) {
		platform.onResume(activity);
	}

	public void onRestart(Activity activity) {
		platform.onRestart(activity);
	}

	public void onStart(Activity activity) {
		platform.onStart(activity);
	}

	public void onStop(Activity activity) {
		platform.onStop(activity);
	}

	public void onDestroy(Activity activity) {
		platform.onDestory(activity);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		platform.onActivityResult(activity, requestCode, resultCode, data);
	}
}
