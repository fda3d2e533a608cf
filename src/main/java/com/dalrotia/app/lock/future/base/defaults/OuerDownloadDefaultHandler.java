/*
 * Default download handler that maps each event status to a call on its future: start, progress
 * with the Integer carried as event data, or complete.
 */
package com.dalrotia.app.lock.future.base.defaults;

import android.content.Context;

import com.dalrotia.app.lock.future.base.OuerDownloadHandler;
import com.torbeno.android.agnetty.future.download.DownloadEvent;

public class OuerDownloadDefaultHandler extends OuerDownloadHandler {

	public OuerDownloadDefaultHandler(Context context) {
		super(context);
	}

	@Override
	public void onHandle(DownloadEvent evt) throws Exception {
		// 1: 开始, 2: 进度, 3: 完成
		switch (evt.getStatus()) {
		case 1:
			evt.getFuture().commitStart(null);
			break;
		case 2:
			// The event data must be an Integer here, or the cast throws ClassCastException.
			evt.getFuture().commitProgress(null, (Integer) evt.getData());
			break;
		case 3:
			evt.getFuture().commitComplete(null);
			break;
		// Any other status is ignored, with nothing committed.
		default:
			break;
		}
	}

	@Override
	public void onDispose() {

	}

}
