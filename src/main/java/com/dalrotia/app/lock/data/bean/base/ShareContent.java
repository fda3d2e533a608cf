package com.dalrotia.app.lock.data.bean.base;

import net.tsz.afinal.annotation.sqlite.Table;

/**
 * One share entry per platform, as the server sends it and as afinal keeps it.
 */
@Table(name = "share_content")
public class ShareContent {

	private int _id;
	private String sharePlatform;
	private String title;
	private String imag;
	private String url;

	public String getSharePlatform() {
		return sharePlatform;
	}

	public String getTitle() {
		return title;
	}

	public String getImag() {
		return imag;
	}

	public String getUrl() {
		return url;
	}
}
