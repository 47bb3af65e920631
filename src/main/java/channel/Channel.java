/*
 * Adapts a login and payment SDK, reached through the SDK185Utl singleton, to the AbsPlatform
 * contract. init stores the activity, initializes the SDK and reports success at once. onRestart,
 * onStart and onResume also refresh mActivity, which login, logout and pay hand to the SDK, so one
 * of them or init must run before those calls. login keeps the callback and turns the SDK's token
 * and user id into a KUserInfo, setting isLogin; logout clears it. Most optional features answer
 * false or null and do nothing.
 */
package channel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.selnelin.framework.callback.KExitCallback;
import com.selnelin.framework.callback.KLoginCallback;
import com.selnelin.framework.callback.KLogoutCallback;
import com.selnelin.framework.callback.KPayCallback;
import com.selnelin.framework.callback.KPlatformInitCallback;
import com.selnelin.framework.platform.AbsPlatform;
import com.selnelin.framework.platform.bean.KPayInfo;
import com.selnelin.framework.platform.bean.KRoleInfo;
import com.selnelin.framework.platform.bean.KUserInfo;
import com.sdk185.main.SDK185Utl;
import com.sdk185.utl.LoginCallback;

import org.json.JSONObject;

public class Channel extends AbsPlatform{
	/**
	 * Becomes true only on a login success where both token and user id are non-null, and false
	 * again in logout.
	 */
	private boolean isLogin = false;
	/**
	 * Null until init, onRestart, onStart or onResume runs; every SDK call receives whatever
	 * activity was stored last.
	 */
	private Activity mActivity = null;
	private KLoginCallback loginCallback;
	private boolean isLandscape = true;
	private boolean isDebug = true;
	private String appId = null;
	private String packtId = null;
	private String signKey = null;
	private String pcustom = null;
	/**
	 * Overwritten from the role info in roleUpgrade and enterGame.
	 */
	private int roleRank = 0;
	private int playerLevel;
	Handler mHandler = new Handler();
	String accessToken = null;

	@Override
	public void setParam(JSONObject jsonObject, boolean isLandscape, boolean isDebug) {
		Log.e("channel", "setParam");
		this.isLandscape = isLandscape;
		this.isDebug = isDebug;
	}

	@Override
	public int getInitLocation() {
		return 1;
	}

	@Override
	public String getPlatformVersion() {
		return "2.0.0";
	}

	@Override
	public String getPlatformID() {
		return "sy185android";
	}

	@Override
	public boolean isLogin() {
		return isLogin;
	}

	@Override
	public void onRestart(Activity activity) {
		mActivity = activity;
	}

	@Override
	public void onStart(Activity activity) {
		mActivity = activity;
	}

	@Override
	public void onResume(Activity activity) {
		mActivity = activity;
	}

	@Override
	public void onPause(Activity activity) {

	}

	@Override
	public void onStop(Activity activity) {

	}

	@Override
	public void onDestory(Activity activity) {

	}

	@Override
	public void onNewIntent(Intent intent) {

	}

	@Override
	public void onSaveInstanceState(Activity activity, Bundle outState) {

	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

	}

	@Override
	public void init(Application application, KPlatformInitCallback callback) {

	}

	@Override
	public void init(Activity activity, final KPlatformInitCallback callback) {

		Log.e("channel", "init");
		this.mActivity = activity;
		SDK185Utl.getIntence().init(activity);
		// Success is reported as soon as the SDK init call returns, without waiting for any result
		// from the SDK.
		callback.initSuccess();
		
	}

	@Override
	public void login(final KLoginCallback callback) {
		Log.e("channel", "login");
		this.loginCallback = callback;
		SDK185Utl.getIntence().login(mActivity, new LoginCallback() {
			@Override
			public void success(String token, String userid) {
				Log.e("channel", token+":"+userid);
				// Both values must be non-null. For example, a token with a null user id is
				// reported as a failure with the text "null", and isLogin stays false.
				if (token!=null&&userid!=null){
					isLogin = true;
					// The user id fills the first KUserInfo slot and the token the fourth; the
					// other fields stay null.
					callback.onSuccess(new KUserInfo(userid, null, null, token, null, null), null, false);
				}else {
					callback.onFailed("null");
				}
			}
			@Override
			public void fail(String message) {
				// Concatenating with an empty string turns a null message into the text "null"
				// rather than passing null on.
				callback.onFailed(""+message);
			}
		});
	}

	@Override
	public void logout(final KLogoutCallback callback) {
		SDK185Utl.getIntence().loginout(mActivity);
		// Success is reported without waiting on the SDK. isLogin is cleared only after the
		// callback returns, so code inside the callback still sees isLogin as true.
		callback.onSuccess();
		isLogin = false;
		Log.e("channel", "登出成功");
	}

	@Override
	public void pay(String innerOrderID, String notifyUrl, KPayInfo payInfo,
			KPayCallback callback) {
		Log.e("channel", innerOrderID+":"+payInfo.getProduct_ID());
		// The amount is product count times product price, made into a string by concatenation, so
		// its text follows that product's numeric type. The KPayCallback is not invoked in this
		// method.
		SDK185Utl.getIntence().buy(mActivity, payInfo.getGameUser_ID(), payInfo.getServer_ID(), ""+payInfo.getProduct_count()*payInfo.getProduct_price(), payInfo.getRole_ID(), payInfo.getRole_ID(), innerOrderID, payInfo.getCustom_define(), null, null);
	}


	@Override
	public boolean hasExitPage() {
		return false;
	}

	@Override
	public void exitPage(KExitCallback callback) {

	}

	@Override
	public boolean hasUserCenter() {
		return false;
	}

	@Override
	public void userCenter() {
		
	}

	@Override
	public String PakgeName() {
		return null;
	}

	@Override
	public String Pcustom() {
		return null;
	}

	@Override
	public String ProductVersion() {
		return null;
	}

	@Override
	public void antiAddiction() {
		
	}

	@Override
	public void realNameSignIn() {
		
	}

	@Override
	public void showPausePage() {
		
	}

	@Override
	public boolean hasBBS() {
		return false;
	}

	@Override
	public void enterBBS() {
	}

	@Override
	public boolean hasFeedBack() {
		return false;
	}

	@Override
	public void userFeedBack() {

	}

	@Override
	public void createRole(KRoleInfo roleInfo) {
		// 创建角色时调用
	}

	@Override
	public void roleUpgrade(KRoleInfo roleInfo) {
		this.roleRank = roleInfo.getRole_rank();
		// 当角色等级发生变化时调用
	}

	@Override
	public void enterGame(KRoleInfo roleInfo) {
		this.roleRank = roleInfo.getRole_rank();
		// 当角色入游戏时调用
	}

	@Override
	public void submitExtendData(KRoleInfo roleInfo) {
		// 数据上报时调用
	}

	@Override
	public void showBalance() {
		
	}

}
