package com.dalrotia.app.lock.future.base;

import android.os.Build;

import com.dalrotia.app.lock.data.bean.base.AppInfo;

/**
 * 用户代理: the User-Agent of the app's web views and plugin requests, naming the system, the
 * device and the app's version.
 */
public class OuerUserAgnet {

	private String mUA;

	public OuerUserAgnet(AppInfo appInfo) {
		mUA = "Mozilla/5.0 (Linux; Android " + appInfo.getVersion() + "; " + Build.MODEL + ") suoping/"
				+ appInfo.getVersionName() + " (" + appInfo.getVersionCode() + ")";
	}

	public String getUA() {
		return mUA;
	}
}
