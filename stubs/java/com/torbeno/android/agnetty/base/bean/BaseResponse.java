/*
 * Replacement of the Agnetty framework (outside code that cannot be had here): only the members
 * the app calls, written from its callers.
 */
package com.torbeno.android.agnetty.base.bean;

/**
 * The server's envelope, read by Gson: {"errorCode":..,"error":..,"moreInfo":..,"data":..}.
 */
public class BaseResponse<T> extends BaseBean {

	private static final long serialVersionUID = 1L;

	private int errorCode;
	private String error;
	private String moreInfo;
	private T data;

	public int getErrorCode() {
		return errorCode;
	}

	public String getError() {
		return error;
	}

	public String getMoreInfo() {
		return moreInfo;
	}

	public T getData() {
		return data;
	}
}
