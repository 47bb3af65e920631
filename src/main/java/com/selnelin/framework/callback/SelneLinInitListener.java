package com.selnelin.framework.callback;

/** What the game hears from SelneLin.initPlatform. */
public interface SelneLinInitListener {
	void onSuccess();

	void onFailed(String error);
}
