/*
 * Stand-in for the sign-in and billing SDK (the SDK and its servers are not rebuilt here). Each
 * call logs what it got under the tag SDK185. login answers with the account that the system
 * properties sdk185.token and sdk185.userid give; buy charges nothing and answers unpaid.
 */
package com.sdk185.main;

import android.app.Activity;
import android.util.Log;

import com.sdk185.utl.LoginCallback;

import java.util.Arrays;

public class SDK185Utl {
	private static final String TAG = "SDK185";
	private static SDK185Utl instance;

	public static synchronized SDK185Utl getIntence() {
		if (instance == null) {
			instance = new SDK185Utl();
		}
		return instance;
	}

	public void init(Activity activity) {
		Log.d(TAG, "init " + activity);
	}

	public void login(Activity activity, LoginCallback callback) {
		Log.d(TAG, "login " + activity);
		String token = System.getProperty("sdk185.token");
		String userid = System.getProperty("sdk185.userid");
		if (token == null && userid == null) {
			callback.fail("no account: set sdk185.token and sdk185.userid");
		} else {
			callback.success(token, userid);
		}
	}

	public void loginout(Activity activity) {
		Log.d(TAG, "loginout " + activity);
	}

	public void buy(Activity activity, String userId, String serverId, String amount,
			String roleId, String roleName, String orderId, String custom, String extra1,
			String extra2) {
		Log.d(TAG, "buy " + activity + " " + Arrays.asList(userId, serverId, amount, roleId,
				roleName, orderId, custom, extra1, extra2) + ": unpaid, nothing is charged");
	}
}
