/*
 * Replacement of the Agnetty framework (outside code that cannot be had here): only the members
 * the app calls, written from its callers.
 */
package com.torbeno.android.agnetty.future.core;

/**
 * A failed HTTP exchange; the code is the HTTP status.
 */
public class AgnettyException extends Exception {

	private static final long serialVersionUID = 1L;

	private final int mCode;

	public AgnettyException(int code) {
		super("HTTP " + code);
		mCode = code;
	}

	public int getCode() {
		return mCode;
	}
}
