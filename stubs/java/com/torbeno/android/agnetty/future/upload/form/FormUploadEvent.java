/*
 * Replacement of the Agnetty framework (outside code that cannot be had here): only the members
 * the app calls, written from its callers.
 */
package com.torbeno.android.agnetty.future.upload.form;

import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.event.AgnettyEvent;

public class FormUploadEvent extends AgnettyEvent {

	public FormUploadEvent(AgnettyFuture future, Object data) {
		super(future, data);
	}
}
