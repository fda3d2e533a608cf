/*
 * Replacement of the Agnetty framework (outside code that cannot be had here): only the members
 * the app calls, written from its callers.
 */
package com.torbeno.android.agnetty.future.main;

import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.event.AgnettyEvent;

public class MainEvent extends AgnettyEvent {

	public MainEvent(AgnettyFuture future, Object data) {
		super(future, data);
	}
}
