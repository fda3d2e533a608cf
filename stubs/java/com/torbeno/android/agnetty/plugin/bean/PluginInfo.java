/*
 * Replacement of the Agnetty framework (outside code that cannot be had here): only the members
 * the app calls, written from its callers.
 */
package com.torbeno.android.agnetty.plugin.bean;

import com.torbeno.android.agnetty.base.bean.BaseBean;

/**
 * A plugin apk: its package, the class it starts with, the file's md5, name, local path and
 * download url, and whether it is switched off.
 */
public class PluginInfo extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String packageName;
	private String stubClass;
	private String md5;
	private String fileName;
	private String filePath;
	private String apkUrl;
	private boolean disabled;

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getStubClass() {
		return stubClass;
	}

	public void setStubClass(String stubClass) {
		this.stubClass = stubClass;
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getApkUrl() {
		return apkUrl;
	}

	public void setApkUrl(String apkUrl) {
		this.apkUrl = apkUrl;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}
}
