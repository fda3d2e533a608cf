/*
 * Concrete handler for main events whose onHandle and onDispose both do nothing, so no result or
 * failure is committed from here.
 */
package com.dalrotia.app.lock.future.base.defaults;

import android.content.Context;

import com.dalrotia.app.lock.future.base.OuerMainHandler;
import com.torbeno.android.agnetty.future.main.MainEvent;

public class OuerMainDefaultHandler extends OuerMainHandler {

	public OuerMainDefaultHandler(Context context) {
		super(context);
	}

	@Override
	public void onHandle(MainEvent evt) throws Exception {
	}

	@Override
	public void onDispose() {
	}
}
