/*
 * Checked exception for a failed server call: a message plus an optional numeric code, error text
 * and extra detail, all changeable through setters. The HTTP and upload handlers build it from a
 * decoded response and commit it to the failing future; constructors without a code leave it at 0.
 */
package com.dalrotia.app.lock.future.base;

public class OuerException extends Exception {
	
	private static final long serialVersionUID = 1L;

	private String mError;
	
	private int mCode;
	
	private String mMoreInfor;

	public OuerException(String msg, int code)
	{
		super(msg);
		this.mCode = code;
	}

	public OuerException(String msg, String error)
	{
		super(msg);
		this.mError = error;
	}
	
	public OuerException(String msg, int code, String error, String moreInfor)
	{
		super(msg);
		this.mError = error;
		this.mCode = code;
		this.mMoreInfor = moreInfor;
	}

	public String getmMoreInfor() {
		return mMoreInfor;
	}

	public void setmMoreInfor(String mMoreInfor) {
		this.mMoreInfor = mMoreInfor;
	}

	public void setCode(int code)
	{
		this.mCode = code;
	}
	
	public int getCode()
	{
		return mCode;
	}

	public String getError() {
		return mError;
	}

	public void setError(String mError) {
		this.mError = mError;
	}
}
