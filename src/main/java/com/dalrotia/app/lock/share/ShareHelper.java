package com.dalrotia.app.lock.share;

import android.app.Activity;

/**
 * Hands a message to its share platform. The QQ, QZone, WeChat and Weibo share SDKs are sign-in
 * and share services that are not part of this build (plain stand-in): every share reports a
 * failure for its platform through the message's listener.
 */
public class ShareHelper {

	public static String QQ_APP_ID = "YOUR_QQ_APP_ID";
	public static String QQ_APP_SECERT = "YOUR_QQ_APP_SECERT";
	public static String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
	public static String WEIXIN_APP_SECERT = "YOUR_WEIXIN_APP_SECERT";
	public static String WEIBO_APP_ID = "YOUR_WEIBO_APP_ID";
	public static String WEIBO_APP_SECERT = "YOUR_WEIBO_APP_SECERT";

	private static ShareHelper sInstance = new ShareHelper();

	private ShareHelper() {
	}

	public static ShareHelper getInstance() {
		return sInstance;
	}

	public static ShareHelper getInstance(Activity activity) {
		return sInstance;
	}

	public void share2Qzone(Activity activity, ShareMessage message) {
		report(message);
	}

	public void share2QQ(Activity activity, ShareMessage message) {
		report(message);
	}

	/**
	 * Shares to WeChat, WeChat moments or Weibo.
	 */
	public void shareByLoadBmp(ShareMessage message) {
		report(message);
	}

	private void report(ShareMessage message) {
		if (message.getListener() != null) {
			message.getListener().onFailure(new Platform(message.getPlatName()));
		}
	}
}
