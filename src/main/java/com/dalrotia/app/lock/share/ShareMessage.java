package com.dalrotia.app.lock.share;

/**
 * What is shared to one platform, and who hears the result.
 */
public class ShareMessage {

	private String title;
	private String content;
	private String imgUrl;
	private String targetUrl;
	private String platName;
	private IShareResultListener listener;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public String getPlatName() {
		return platName;
	}

	public void setPlatName(String platName) {
		this.platName = platName;
	}

	public IShareResultListener getListener() {
		return listener;
	}

	public void setListener(IShareResultListener listener) {
		this.listener = listener;
	}
}
