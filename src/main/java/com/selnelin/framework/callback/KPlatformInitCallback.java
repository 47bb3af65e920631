package com.selnelin.framework.callback;

/** What a platform reports when its init has finished. */
public interface KPlatformInitCallback {
	void initSuccess();
}
