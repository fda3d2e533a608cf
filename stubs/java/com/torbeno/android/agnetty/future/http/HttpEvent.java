/*
 * Replacement of the Agnetty framework (outside code that cannot be had here): only the members
 * the app calls, written from its callers.
 */
package com.torbeno.android.agnetty.future.http;

import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.event.AgnettyEvent;

public class HttpEvent extends AgnettyEvent {

	public HttpEvent(AgnettyFuture future, Object data) {
		super(future, data);
	}
}
