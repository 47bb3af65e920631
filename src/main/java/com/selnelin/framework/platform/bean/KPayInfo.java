/*
 * Holds one order the game places. The values are fixed at construction, and a platform's pay
 * reads them through the getters.
 */
package com.selnelin.framework.platform.bean;

/** An order as the game hands it to a platform's pay. */
public class KPayInfo {
	private final String product_ID;
	private final int product_count;
	/**
	 * Price of one unit. ChannelTest expects the channel to send count times price as the amount,
	 * so 2 × 6.5 gives 13.0.
	 */
	private final float product_price;
	private final String gameUser_ID;
	private final String server_ID;
	private final String role_ID;
	/**
	 * Passed through unchanged; in ChannelTest it arrives in the SDK's custom slot as given.
	 */
	private final String custom_define;

	public KPayInfo(String product_ID, int product_count, float product_price,
			String gameUser_ID, String server_ID, String role_ID, String custom_define) {
		this.product_ID = product_ID;
		this.product_count = product_count;
		this.product_price = product_price;
		this.gameUser_ID = gameUser_ID;
		this.server_ID = server_ID;
		this.role_ID = role_ID;
		this.custom_define = custom_define;
	}

	public String getProduct_ID() {
		return product_ID;
	}

	public int getProduct_count() {
		return product_count;
	}

	public float getProduct_price() {
		return product_price;
	}

	public String getGameUser_ID() {
		return gameUser_ID;
	}

	public String getServer_ID() {
		return server_ID;
	}

	public String getRole_ID() {
		return role_ID;
	}

	public String getCustom_define() {
		return custom_define;
	}
}
