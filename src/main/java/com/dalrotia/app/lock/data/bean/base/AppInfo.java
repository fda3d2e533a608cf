package com.dalrotia.app.lock.data.bean.base;

import java.io.Serializable;

/**
 * 应用信息实体
 */
public class AppInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String version; // 系统版本
	private String versionName;
	private int versionCode;
	private String deviceId;
	private String imei;
	private String imsi;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getImsi() {
		return imsi;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}
}
