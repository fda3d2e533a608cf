/*
 * Concrete HTTP handler that keeps the shared encoding, decoding and error handling; its onHandle
 * does nothing with the decoded JSON.
 */
package com.dalrotia.app.lock.future.base.defaults;

import android.content.Context;

import com.dalrotia.app.lock.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class OuerHttpDefaultHandler extends OuerHttpHandler {

	public OuerHttpDefaultHandler(Context context) {
		super(context);
	}

	@Override
	public void onHandle(HttpEvent evt) throws Exception {

	}

}
