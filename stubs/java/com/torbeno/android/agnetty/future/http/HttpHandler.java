/*
 * Replacement of the Agnetty framework (outside code that cannot be had here): only the members
 * the app calls, written from its callers.
 */
package com.torbeno.android.agnetty.future.http;

import android.content.Context;

import com.torbeno.android.agnetty.future.core.AgnettyHandler;

/**
 * Steps of an HTTP future, in order: onEncode, onCompress, (the exchange), onDecompress,
 * onDecode, onHandle. A step that returns true ends the future there.
 */
public abstract class HttpHandler extends AgnettyHandler<HttpEvent> {

	public HttpHandler(Context context) {
		super(context);
	}

	public abstract boolean onEncode(HttpEvent evt) throws Exception;

	public abstract boolean onCompress(HttpEvent evt) throws Exception;

	public abstract boolean onDecompress(HttpEvent evt) throws Exception;

	public abstract boolean onDecode(HttpEvent evt) throws Exception;
}
