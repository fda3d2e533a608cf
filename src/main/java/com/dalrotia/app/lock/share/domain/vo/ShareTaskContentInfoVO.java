package com.dalrotia.app.lock.share.domain.vo;

/**
 * One platform's share entry as the share dialog offers it.
 */
public class ShareTaskContentInfoVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	private String sharePlatform;
	private String title;
	private String content;
	private String imag;
	private String url;

	public String getSharePlatform() {
		return sharePlatform;
	}

	public void setSharePlatform(String sharePlatform) {
		this.sharePlatform = sharePlatform;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImag() {
		return imag;
	}

	public void setImag(String imag) {
		this.imag = imag;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
