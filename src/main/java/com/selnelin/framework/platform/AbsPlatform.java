/*
 * Declares what a channel adapter must do. SelneLin builds the single subclass named
 * channel.Channel by reflection, so that class needs a public no-argument constructor; otherwise
 * initPlatform reports onFailed. SelneLin then calls setParam before init(Activity) and forwards
 * the lifecycle calls, onActivityResult and the exit page to that same instance. The tests call
 * login, logout, pay and isLogin on it directly.
 */
package com.selnelin.framework.platform;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.selnelin.framework.callback.KExitCallback;
import com.selnelin.framework.callback.KLoginCallback;
import com.selnelin.framework.callback.KLogoutCallback;
import com.selnelin.framework.callback.KPayCallback;
import com.selnelin.framework.callback.KPlatformInitCallback;
import com.selnelin.framework.platform.bean.KPayInfo;
import com.selnelin.framework.platform.bean.KRoleInfo;

import org.json.JSONObject;

/** What a channel adapter does for the game; SelneLin makes one and reaches the channel through it. */
public abstract class AbsPlatform {
	/**
	 * Receives the values that SelneLin.setNeadParams kept. The JSON is null if setNeadParams was
	 * never called before initPlatform.
	 */
	public abstract void setParam(JSONObject jsonObject, boolean isLandscape, boolean isDebug);

	public abstract int getInitLocation();

	public abstract String getPlatformVersion();

	public abstract String getPlatformID();

	public abstract boolean isLogin();

	public abstract void onRestart(Activity activity);

	public abstract void onStart(Activity activity);

	public abstract void onResume(Activity activity);

	public abstract void onPause(Activity activity);

	public abstract void onStop(Activity activity);

	/**
	 * SelneLin.onDestroy forwards here under this spelling, so renaming it means changing every
	 * override and that call as well.
	 */
	public abstract void onDestory(Activity activity);

	public abstract void onNewIntent(Intent intent);

	public abstract void onSaveInstanceState(Activity activity, Bundle outState);

	public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	public abstract void onConfigurationChanged(Configuration newConfig);

	public abstract void init(Application application, KPlatformInitCallback callback);

	/**
	 * SelneLin.initPlatform uses this overload. A call to the callback's initSuccess becomes the
	 * game listener's onSuccess.
	 */
	public abstract void init(Activity activity, KPlatformInitCallback callback);

	public abstract void login(KLoginCallback callback);

	public abstract void logout(KLogoutCallback callback);

	/**
	 * The callback may be null: ChannelTest passes null and still expects the order to reach the
	 * SDK.
	 */
	public abstract void pay(String innerOrderID, String notifyUrl, KPayInfo payInfo,
			KPayCallback callback);

	public abstract boolean hasExitPage();

	/**
	 * Receives the listener set by SelneLin.setKExitListener, or null if none was set.
	 */
	public abstract void exitPage(KExitCallback callback);

	public abstract boolean hasUserCenter();

	public abstract void userCenter();

	public abstract String PakgeName();

	public abstract String Pcustom();

	public abstract String ProductVersion();

	public abstract void antiAddiction();

	public abstract void realNameSignIn();

	public abstract void showPausePage();

	public abstract boolean hasBBS();

	public abstract void enterBBS();

	public abstract boolean hasFeedBack();

	public abstract void userFeedBack();

	public abstract void createRole(KRoleInfo roleInfo);

	public abstract void roleUpgrade(KRoleInfo roleInfo);

	public abstract void enterGame(KRoleInfo roleInfo);

	public abstract void submitExtendData(KRoleInfo roleInfo);

	public abstract void showBalance();
}
