package com.selnelin.framework.platform.bean;

/** A game role as the game reports it to a platform. */
public class KRoleInfo {
	private final int role_rank;
	private final String server_ID;

	public KRoleInfo(int role_rank, String server_ID) {
		this.role_rank = role_rank;
		this.server_ID = server_ID;
	}

	public int getRole_rank() {
		return role_rank;
	}

	public String getServer_ID() {
		return server_ID;
	}
}
