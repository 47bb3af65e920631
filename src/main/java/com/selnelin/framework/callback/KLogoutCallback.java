package com.selnelin.framework.callback;

/** The answer of a platform's logout. */
public interface KLogoutCallback {
	void onSuccess();
}
