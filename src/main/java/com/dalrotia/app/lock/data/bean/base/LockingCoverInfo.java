package com.dalrotia.app.lock.data.bean.base;

import com.torbeno.android.agnetty.base.bean.BaseBean;

import java.util.Date;

/**
 * A cover of the lock screen.
 */
public class LockingCoverInfo extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String id;
	private String title;
	private String bigImg;
	private String smallImg;
	private Date startTime;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getBigImg() {
		return bigImg;
	}

	public String getSmallImg() {
		return smallImg;
	}

	public Date getStartTime() {
		return startTime;
	}
}
