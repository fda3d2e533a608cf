/*
 * Replacement of the Agnetty framework (outside code that cannot be had here): only the members
 * the app calls, written from its callers.
 */
package com.torbeno.android.agnetty.future.upload.multi;

import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.event.AgnettyEvent;

/**
 * A step of an upload: status 1 start, 2 progress (data: the percent, an Integer), 3 done.
 */
public class MultiUploadEvent extends AgnettyEvent {

	private final int mStatus;

	public MultiUploadEvent(AgnettyFuture future, int status, Object data) {
		super(future, data);
		mStatus = status;
	}

	public int getStatus() {
		return mStatus;
	}
}
