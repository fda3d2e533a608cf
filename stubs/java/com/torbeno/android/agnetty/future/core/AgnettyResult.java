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
	private final int mProgress;

	public AgnettyResult(Object attach, Exception exception, int progress) {
		mAttach = attach;
		mException = exception;
		mProgress = progress;
	}

	public Object getAttach() {
		return mAttach;
	}

	public Exception getException() {
		return mException;
	}

	public int getProgress() {
		return mProgress;
	}
}
