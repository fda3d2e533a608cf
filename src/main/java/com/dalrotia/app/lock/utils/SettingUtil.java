/*
 * Typed getters and setters for the app's settings, one key constant per setting, with no state of
 * their own. Every call opens a new BasePreferences or OuerPreferences, so nothing is cached
 * between calls. The "first" flags read true until they are cleared, the login flag reads false,
 * and string settings read null until written. Because the keys share one file with
 * PreferenceUtil, a new key must not reuse any name stored there.
 */
package com.dalrotia.app.lock.utils;

import android.content.Context;

import com.dalrotia.app.lock.data.pref.BasePreferences;
import com.dalrotia.app.lock.data.pref.OuerPreferences;

/**
 * Static access to the app's settings, all kept in the "manga" preference file. The settings that
 * OuerPreferences already holds are read and written through it.
 */
public class SettingUtil {

	/**
	 * This is the same file name PreferenceUtil writes to, so the key names below must stay
	 * distinct from the ones it stores.
	 */
	private static final String PREFERENCES_NAME = "manga";

	private static final String KEY_COVER_FIRST = "cover_first";
	private static final String KEY_UNLOCK_FIRST = "unlock_first";
	private static final String KEY_MAIN_CON_FIRST = "main_con_first";
	private static final String KEY_FIRST_APP = "first_app";
	private static final String KEY_FIRST_GUIDE = "first_guide";
	private static final String KEY_IP_CONFIG = "ip_config";
	private static final String KEY_IS_LOGIN = "is_login";
	private static final String KEY_REG_PHONE = "reg_phone";
	private static final String KEY_SERVER_IS_ONLINE = "server_is_online";
	private static final String KEY_USER_TAGS = "user_tags";

	/**
	 * Nothing is held in this class; every read and write goes back to a new BasePreferences over
	 * the same file.
	 */
	private static BasePreferences pref(Context context) {
		return new BasePreferences(context, PREFERENCES_NAME);
	}

	public static boolean getSetting_CoverFirst(Context context) {
		// This defaults to true, so a fresh install counts as the first time until
		// setSetting_CoverFirst(context, false) is called.
		return pref(context).getBoolean(KEY_COVER_FIRST, true);
	}

	public static void setSetting_CoverFirst(Context context, boolean first) {
		pref(context).putBoolean(KEY_COVER_FIRST, first);
	}

	public static boolean getSetting_UnlockFirst(Context context) {
		// Like the cover flag, this stays true until it is written false.
		return pref(context).getBoolean(KEY_UNLOCK_FIRST, true);
	}

	public static void setSetting_UnlockFirst(Context context, boolean first) {
		pref(context).putBoolean(KEY_UNLOCK_FIRST, first);
	}

	public static void setSetting_MainConFirst(Context context, boolean first) {
		pref(context).putBoolean(KEY_MAIN_CON_FIRST, first);
	}

	/**
	 * True until the first launch has been completed.
	 */
	public static boolean getSetting_firstApp(Context context) {
		return pref(context).getBoolean(KEY_FIRST_APP, true);
	}

	public static void setSetting_firstApp(Context context, boolean first) {
		pref(context).putBoolean(KEY_FIRST_APP, first);
	}

	public static boolean getSetting_firstGuide(Context context) {
		return pref(context).getBoolean(KEY_FIRST_GUIDE, true);
	}

	public static void setSetting_firstGuide(Context context, boolean first) {
		pref(context).putBoolean(KEY_FIRST_GUIDE, first);
	}

	/**
	 * Null until a server address has been saved.
	 */
	public static String getSetting_ipConfig(Context context) {
		return pref(context).getString(KEY_IP_CONFIG, null);
	}

	public static void setSetting_ipConfig(Context context, String ipConfig) {
		pref(context).putString(KEY_IP_CONFIG, ipConfig);
	}

	public static boolean getSetting_islogin(Context context) {
		// A fresh install counts as signed out.
		return pref(context).getBoolean(KEY_IS_LOGIN, false);
	}

	public static void setSetting_islogin(Context context, boolean login) {
		pref(context).putBoolean(KEY_IS_LOGIN, login);
	}

	public static boolean getSetting_lockOpenState(Context context) {
		// The lock state is kept by OuerPreferences, which sets its key and default; this class
		// only forwards to it.
		return new OuerPreferences(context).getLockOpenState();
	}

	public static void setSetting_lockOpenState(Context context, boolean open) {
		new OuerPreferences(context).setLockOpenState(open);
	}

	public static boolean getSetting_notifyOpenState(Context context) {
		// The notification state is likewise forwarded to OuerPreferences.
		return new OuerPreferences(context).getNotifyOpenState();
	}

	public static void setSetting_notifyOpenState(Context context, boolean open) {
		new OuerPreferences(context).setNotifyOpenState(open);
	}

	public static String getSetting_regPhone(Context context) {
		// This is null until a phone number has been saved.
		return pref(context).getString(KEY_REG_PHONE, null);
	}

	public static void setSetting_regPhone(Context context, String phone) {
		pref(context).putString(KEY_REG_PHONE, phone);
	}

	public static boolean getSetting_serverIsOnline(Context context) {
		// The server is assumed online until something writes false.
		return pref(context).getBoolean(KEY_SERVER_IS_ONLINE, true);
	}

	public static void setSetting_serverIsOnline(Context context, boolean online) {
		pref(context).putBoolean(KEY_SERVER_IS_ONLINE, online);
	}

	/**
	 * The followed tag codes separated by '|', or null when none were saved.
	 */
	public static String getSetting_userTags(Context context) {
		return pref(context).getString(KEY_USER_TAGS, null);
	}

	public static void setSetting_userTags(Context context, String tags) {
		pref(context).putString(KEY_USER_TAGS, tags);
	}

	public static int getSetting_versionCode(Context context) {
		// The version code is forwarded to OuerPreferences, so its default comes from there.
		return new OuerPreferences(context).getVersionCode();
	}

	public static void setSetting_versionCode(Context context, int versionCode) {
		new OuerPreferences(context).setVersionCode(versionCode);
	}

	public static void setSetting_userId(Context context, String userId) {
		new OuerPreferences(context).setUserId(userId);
	}
}
