/*
 * Replacement of the Agnetty framework (outside code that cannot be had here): only the members
 * the app calls, written from its callers.
 */
package com.torbeno.android.agnetty.future.core;

/**
 * What a future hands to its listener: the attach the handler committed, or the exception.
 */
public class AgnettyResult {

	private final Object mAttach;
	private final Exception mException;

	public AgnettyResult(Object attach, Exception exception) {
		mAttach = attach;
		mException = exception;
	}

	public Object getAttach() {
		return mAttach;
	}

	public Exception getException() {
		return mException;
	}
}
