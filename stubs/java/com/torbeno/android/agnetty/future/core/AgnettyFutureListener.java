/*
 * Replacement of the Agnetty framework (outside code that cannot be had here): only the members
 * the app calls, written from its callers.
 */
package com.torbeno.android.agnetty.future.core;

import android.content.Context;

/**
 * Callbacks of a future, each called on the main thread; the defaults do nothing.
 */
public class AgnettyFutureListener {

	protected Context mContext;

	public void onStart(AgnettyResult result) {
	}

	public void onComplete(AgnettyResult result) {
	}

	public void onException(AgnettyResult result) {
	}

	public void onNetUnavaiable(AgnettyResult result) {
	}
}
