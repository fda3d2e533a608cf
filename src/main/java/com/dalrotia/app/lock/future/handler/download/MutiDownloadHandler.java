/*
 * Turns download events into future callbacks: the event's status picks whether the future is told
 * the download started, progressed or completed, and any other status is ignored.
 */
package com.dalrotia.app.lock.future.handler.download;

import android.content.Context;

import com.dalrotia.app.lock.future.base.OuerDownloadHandler;
import com.torbeno.android.agnetty.future.download.DownloadEvent;

public class MutiDownloadHandler extends OuerDownloadHandler {

	public MutiDownloadHandler(Context context) {
		super(context);
	}

	@Override
	public void onHandle(DownloadEvent evt) throws Exception {
		// 1: start, 2: progress, 3: complete
		switch (evt.getStatus()) {
		case 1:
			evt.getFuture().commitStart(null);
			break;
		case 2:
			// Progress events must carry an Integer as their data, or this cast throws
			// ClassCastException.
			evt.getFuture().commitProgress(null, (Integer) evt.getData());
			break;
		case 3:
			evt.getFuture().commitComplete(null);
			break;
		default:
			break;
		}
	}

	@Override
	public void onDispose() {
	}

}
