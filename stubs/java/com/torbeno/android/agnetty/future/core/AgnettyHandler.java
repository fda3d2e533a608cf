/*
 * Replacement of the Agnetty framework (outside code that cannot be had here): only the members
 * the app calls, written from its callers.
 */
package com.torbeno.android.agnetty.future.core;

import android.content.Context;

import com.torbeno.android.agnetty.future.core.event.ExceptionEvent;

/**
 * The work of a future. A future builds its handler from the handler's class through the
 * (Context) constructor, runs it on a worker thread and calls onDispose last.
 */
public abstract class AgnettyHandler<E> {

	protected Context mContext;

	public AgnettyHandler(Context context) {
		mContext = context;
	}

	public abstract void onHandle(E evt) throws Exception;

	public abstract void onException(ExceptionEvent evt);

	public abstract void onDispose();
}
