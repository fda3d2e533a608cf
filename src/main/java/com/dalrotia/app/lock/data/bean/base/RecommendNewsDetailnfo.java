package com.dalrotia.app.lock.data.bean.base;

import com.torbeno.android.agnetty.base.bean.BaseBean;

/**
 * The detail of a recommended news item: its HTML.
 */
public class RecommendNewsDetailnfo extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String htmContent;

	public String getHtmContent() {
		return htmContent;
	}
}
