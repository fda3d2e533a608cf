/*
 * Replacement of the Agnetty framework (outside code that cannot be had here): only the members
 * the app calls, written from its callers.
 */
package com.torbeno.android.agnetty.future.upload.multi;

import android.content.Context;

import com.torbeno.android.agnetty.future.core.AgnettyHandler;

public abstract class MultiUploadHandler extends AgnettyHandler<MultiUploadEvent> {

	public MultiUploadHandler(Context context) {
		super(context);
	}
}
