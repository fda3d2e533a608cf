/*
 * Replacement of the Agnetty framework (outside code that cannot be had here): only the members
 * the app calls, written from its callers.
 */
package com.torbeno.android.agnetty.future.download;

import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.event.AgnettyEvent;

/**
 * A step of a download: status 1 start, 2 progress (data: the percent, an Integer), 3 done
 * (data: the file's path).
 */
public class DownloadEvent extends AgnettyEvent {

	private final int mStatus;

	public DownloadEvent(AgnettyFuture future, int status, Object data) {
		super(future, data);
		mStatus = status;
	}

	public int getStatus() {
		return mStatus;
	}
}
