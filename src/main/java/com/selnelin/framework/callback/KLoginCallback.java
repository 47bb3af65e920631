package com.selnelin.framework.callback;

import com.selnelin.framework.platform.bean.KUserInfo;

/** The answer of a platform's login. */
public interface KLoginCallback {
	void onSuccess(KUserInfo userInfo, String message, boolean isSwitchAccount);

	void onFailed(String error);
}
