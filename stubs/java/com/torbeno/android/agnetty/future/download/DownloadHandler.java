/*
 * Replacement of the Agnetty framework (outside code that cannot be had here): only the members
 * the app calls, written from its callers.
 */
package com.torbeno.android.agnetty.future.download;

import android.content.Context;

import com.torbeno.android.agnetty.future.core.AgnettyHandler;

public abstract class DownloadHandler extends AgnettyHandler<DownloadEvent> {

	public DownloadHandler(Context context) {
		super(context);
	}
}
