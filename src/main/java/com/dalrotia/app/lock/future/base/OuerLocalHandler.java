package com.dalrotia.app.lock.future.base;

import android.content.Context;

import com.torbeno.android.agnetty.future.core.event.ExceptionEvent;
import com.torbeno.android.agnetty.future.local.LocalHandler;

public abstract class OuerLocalHandler extends LocalHandler {

	public OuerLocalHandler(Context context) {
		super(context);
	}

	/**
	 * Every exception is committed unchanged to the future's listener.
	 */
	@Override
	public void onException(ExceptionEvent evt) {
		evt.getFuture().commitException(null, evt.getException());
	}

	@Override
	public void onDispose() {
	}

}
