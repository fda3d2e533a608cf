package com.dalrotia.app.lock.future.base.defaults;

import android.content.Context;

import com.dalrotia.app.lock.future.base.OuerLocalHandler;
import com.torbeno.android.agnetty.future.local.LocalEvent;

/**
 * Completes with null each time it runs: after a delay, or at each tick of a schedule.
 */
public class OuerLocalDefaultHandler extends OuerLocalHandler {

	public OuerLocalDefaultHandler(Context context) {
		super(context);
	}

	@Override
	public void onHandle(LocalEvent evt) throws Exception {
		evt.getFuture().commitComplete(null);
	}
}
