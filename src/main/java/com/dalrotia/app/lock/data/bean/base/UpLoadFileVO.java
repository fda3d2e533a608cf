package com.dalrotia.app.lock.data.bean.base;

import com.torbeno.android.agnetty.base.bean.BaseBean;

/**
 * An uploaded file: the url it is served at.
 */
public class UpLoadFileVO extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String url;

	public String getUrl() {
		return url;
	}
}
