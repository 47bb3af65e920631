package com.selnelin.framework.callback;

/** What a platform's exit page asks of the game. */
public interface KExitCallback {
	void exit();

	void enterBBS();
}
