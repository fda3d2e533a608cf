package com.dalrotia.app.lock.share;

/**
 * A share platform, named as OuerCst.SHARE_PLATFORM names it.
 */
public class Platform {

	private String platName;

	public Platform(String platName) {
		this.platName = platName;
	}

	public String getPlatName() {
		return platName;
	}
}
