/*
 * Gets and puts string settings by key in the "manga" preference file, opening a fresh
 * BasePreferences on every call. SettingUtil's keys share the same file.
 */
package com.dalrotia.app.lock.utils;

import android.content.Context;

import com.dalrotia.app.lock.data.pref.BasePreferences;

public class PreferenceUtil {

	private static final String PREFERENCES_NAME = "manga";

	public static String getSettingStr(Context context, String key, String defValue) {
		return new BasePreferences(context, PREFERENCES_NAME).getString(key, defValue);
	}

	public static void setSettingStr(Context context, String key, String value) {
		new BasePreferences(context, PREFERENCES_NAME).putString(key, value);
	}
}
