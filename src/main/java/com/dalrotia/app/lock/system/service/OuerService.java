package com.dalrotia.app.lock.system.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app's general background service, started through OuerDispatcher.startOuerService.
 */
public class OuerService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
