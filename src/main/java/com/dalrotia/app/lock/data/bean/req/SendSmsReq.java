/*
 * Gathers device, app and phone details for an SMS-code request. Every setter stores its field and
 * adds a string form of it under the field's name through BaseRequest.add. Only the values that
 * were set end up in the request.
 */
package com.dalrotia.app.lock.data.bean.req;

import com.torbeno.android.agnetty.base.bean.BaseRequest;

import java.io.Serializable;

public class SendSmsReq extends BaseRequest implements Serializable {
	private static final long serialVersionUID = 1L;
	private int appType;// 客户端软件编号
	private String appVersion;
	private String deviceId;// 移动设备唯一号
	private String mobile;// 手机号
	private int osType;// 操作系统编号
	private String osVersion;// 操作系统版本
	private String sdId;// 渠道
	private int smsType;// 短信类型
	private String token;// token值

	public int getAppType() {
		return appType;
	}

	public void setAppType(int appType) {
		this.appType = appType;
		// Ints are sent as decimal text, e.g. appType 3 becomes "3". An int field that is never
		// set reads as 0 from its getter but is absent from the request, since only the setter
		// calls add.
		add("appType", appType + "");
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
		// Appending "" turns a null appVersion into the four-character text "null". osVersion,
		// sdId and token behave the same way, while setDeviceId and setMobile pass null to add
		// unchanged.
		add("appVersion", appVersion + "");
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
		add("deviceId", deviceId);
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
		add("mobile", mobile);
	}

	public int getOsType() {
		return osType;
	}

	public void setOsType(int osType) {
		this.osType = osType;
		add("osType", osType + "");
	}

	public String getOsVersion() {
		return osVersion;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
		add("osVersion", osVersion + "");
	}

	public String getSdId() {
		return sdId;
	}

	public void setSdId(String sdId) {
		this.sdId = sdId;
		add("sdId", sdId + "");
	}

	public int getSmsType() {
		return smsType;
	}

	public void setSmsType(int smsType) {
		this.smsType = smsType;
		add("smsType", smsType + "");
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
		add("token", token + "");
	}

}
