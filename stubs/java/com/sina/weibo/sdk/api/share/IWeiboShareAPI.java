/*
 * Plain stand-in for the Weibo SDK (an outside sign-in and share service that is not rebuilt):
 * authorisation ends in onCancel and no share response ever arrives.
 */
package com.sina.weibo.sdk.api.share;

import android.content.Intent;

public interface IWeiboShareAPI {

	/**
	 * True when the intent carried a share response that was handed to the handler.
	 */
	boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler);
}
