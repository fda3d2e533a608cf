/*
 * Plain stand-in for the Weibo SDK (an outside sign-in and share service that is not rebuilt):
 * authorisation ends in onCancel and no share response ever arrives.
 */
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {

	private static final long serialVersionUID = 1L;
}
