package com.dalrotia.app.lock.data.bean.base;

import com.torbeno.android.agnetty.base.bean.BaseBean;

/**
 * 升级信息: the download url, the message shown and whether the update is forced (1).
 */
public class UpdateInfo extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String url;
	private String msg;
	private int forceUpdate;

	public String getUrl() {
		return url;
	}

	public String getMsg() {
		return msg;
	}

	public int getForceUpdate() {
		return forceUpdate;
	}
}
