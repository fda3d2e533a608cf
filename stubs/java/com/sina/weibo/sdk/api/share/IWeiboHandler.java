/*
 * Plain stand-in for the Weibo SDK (an outside sign-in and share service that is not rebuilt):
 * authorisation ends in onCancel and no share response ever arrives.
 */
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {

	interface Response {
		void onResponse(BaseResponse baseResp);
	}
}
