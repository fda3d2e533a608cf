/*
 * Replacement of the Agnetty framework (outside code that cannot be had here): only the members
 * the app calls, written from its callers.
 */
package com.torbeno.android.agnetty.future.core.event;

import com.torbeno.android.agnetty.future.core.AgnettyFuture;

/**
 * What a handler step works on: its future and the data being passed along.
 */
public class AgnettyEvent {

	private final AgnettyFuture mFuture;
	private Object mData;

	public AgnettyEvent(AgnettyFuture future, Object data) {
		mFuture = future;
		mData = data;
	}

	public AgnettyFuture getFuture() {
		return mFuture;
	}

	public Object getData() {
		return mData;
	}

	public void setData(Object data) {
		mData = data;
	}
}
