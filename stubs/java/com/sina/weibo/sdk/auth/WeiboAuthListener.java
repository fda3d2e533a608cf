/*
 * Plain stand-in for the Weibo SDK (an outside sign-in and share service that is not rebuilt):
 * authorisation ends in onCancel and no share response ever arrives.
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {

	void onComplete(Bundle values);

	void onCancel();

	void onWeiboException(WeiboException e);
}
