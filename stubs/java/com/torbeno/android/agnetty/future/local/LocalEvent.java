/*
 * Replacement of the Agnetty framework (outside code that cannot be had here): only the members
 * the app calls, written from its callers.
 */
package com.torbeno.android.agnetty.future.local;

import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.event.AgnettyEvent;

public class LocalEvent extends AgnettyEvent {

	public LocalEvent(AgnettyFuture future, Object data) {
		super(future, data);
	}
}
