package com.dalrotia.app.lock.utils;

import android.app.KeyguardManager;
import android.content.Context;

/**
 * Holds the one keyguard lock of the app, so the system lock screen can be turned off while the
 * app's own lock screen shows and back on after.
 */
public class AntiKeyguard {

	private static AntiKeyguard sInstance;

	private KeyguardManager.KeyguardLock mKeyguardLock;

	private AntiKeyguard(Context context) {
		KeyguardManager km = (KeyguardManager) context.getApplicationContext()
				.getSystemService(Context.KEYGUARD_SERVICE);
		mKeyguardLock = km.newKeyguardLock("AntiKeyguard");
	}

	public static synchronized AntiKeyguard getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new AntiKeyguard(context);
		}
		return sInstance;
	}

	public void disable() {
		mKeyguardLock.disableKeyguard();
	}

	public void reenable() {
		mKeyguardLock.reenableKeyguard();
	}
}
