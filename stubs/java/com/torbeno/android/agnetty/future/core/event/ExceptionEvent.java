/*
 * Replacement of the Agnetty framework (outside code that cannot be had here): only the members
 * the app calls, written from its callers.
 */
package com.torbeno.android.agnetty.future.core.event;

import com.torbeno.android.agnetty.future.core.AgnettyFuture;

public class ExceptionEvent extends AgnettyEvent {

	private final Exception mException;

	public ExceptionEvent(AgnettyFuture future, Exception exception) {
		super(future, null);
		mException = exception;
	}

	public Exception getException() {
		return mException;
	}
}
