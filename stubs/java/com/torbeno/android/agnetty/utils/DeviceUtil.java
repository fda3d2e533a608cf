/*
 * Replacement of the Agnetty framework (outside code that cannot be had here): only the members
 * the app calls, written from its callers.
 */
package com.torbeno.android.agnetty.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class DeviceUtil {

	private final int mWidth;
	private final int mHeight;

	private DeviceUtil(int width, int height) {
		mWidth = width;
		mHeight = height;
	}

	/**
	 * The screen of the device in pixels.
	 */
	public static DeviceUtil getDevice(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return new DeviceUtil(dm.widthPixels, dm.heightPixels);
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}
}
