package com.selnelin.framework.platform.bean;

/**
 * A signed-in user as a platform reports it: six slots, of which the game reads the user id
 * (the first) and the token (the fourth).
 */
public class KUserInfo {
	private final String user_ID;
	private final String token;

	public KUserInfo(String user_ID, String second, String third, String token, String fifth,
			String sixth) {
		this.user_ID = user_ID;
		this.token = token;
	}

	public String getUser_ID() {
		return user_ID;
	}

	public String getToken() {
		return token;
	}
}
