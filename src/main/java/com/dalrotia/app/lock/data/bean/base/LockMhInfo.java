package com.dalrotia.app.lock.data.bean.base;

import com.torbeno.android.agnetty.base.bean.BaseBean;

import java.util.Date;

/**
 * A news item of the lock screen lists.
 */
public class LockMhInfo extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String id;
	private String type;
	private String contentType;
	private String title;
	private String imgUrl;
	private Date startTime;

	public String getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public String getContentType() {
		return contentType;
	}

	public String getTitle() {
		return title;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public Date getStartTime() {
		return startTime;
	}
}
