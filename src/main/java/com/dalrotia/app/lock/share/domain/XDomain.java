/*
 * Stores app ID and secret pairs into static QQ, WEIXIN and WEIBO fields of ShareHelper. Each
 * method returns this, so registrations can be chained.
 */
package com.dalrotia.app.lock.share.domain;

import com.dalrotia.app.lock.share.ShareHelper;

public class XDomain {

	/**
	 * 注册QQ的相关信息
	 * 
	 * @param appId
	 * @param appSecert
	 * @return
	 */
	public XDomain registerQQKey(String appId, String appSecert) {
		// These fields are static and shared by the whole process, so the last call for a platform
		// overwrites earlier values.
		ShareHelper.QQ_APP_ID = appId;
		ShareHelper.QQ_APP_SECERT = appSecert;
		return this;
	}

	/**
	 * 注册微信的相关信息
	 * 
	 * @param appId
	 * @param appSecert
	 * @return
	 */
	public XDomain registerWXKey(String appId, String appSecert) {
		ShareHelper.WEIXIN_APP_ID = appId;
		ShareHelper.WEIXIN_APP_SECERT = appSecert;
		return this;
	}

	/**
	 * 注册微博的相关信息
	 * 
	 * @param appId
	 * @param appSecert
	 * @return
	 */
	public XDomain registerWBKey(String appId, String appSecert) {
		ShareHelper.WEIBO_APP_ID = appId;
		ShareHelper.WEIBO_APP_SECERT = appSecert;
		return this;
	}
}
