/*
 * Each public method builds an intent for a settings screen and starts it in a new task. The
 * MIUI-specific intents are first checked with resolveActivity. When no activity answers them,
 * they are replaced with this app's standard details screen, so those two calls always land on a
 * screen that exists. isSecureCenter reads the MIUI version from system properties through
 * reflection.
 */
package com.dalrotia.app.lock.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.lang.reflect.Method;

/**
 * Opens the system screens where a user lets the lock screen run: on MIUI its own permission and
 * auto-start screens, elsewhere the standard settings.
 */
public class SpecialSettingForMiuiSetting {

	/**
	 * True on MIUI V6 and later, where the security center manages permissions and auto-start.
	 */
	public static boolean isSecureCenter() {
		String version = getSystemProperty("ro.miui.ui.version.name");
		try {
			// "V8" parses to 8 and returns true, and "V5" returns false. "V6.5" throws
			// NumberFormatException and returns false, and a null or non-"V" value returns false
			// without parsing.
			return version != null && version.startsWith("V") && Integer.parseInt(version.substring(1)) >= 6;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static void showInstalledAppDetails(Context context) {
		Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
		intent.putExtra("extra_pkgname", context.getPackageName());
		// On a device without the MIUI permission editor, this falls back to the app details
		// screen.
		if (!canStart(context, intent)) {
			intent = appDetails(context);
		}
		start(context, intent);
	}

	public static void autoStartPageDispacher(Context context) {
		Intent intent = new Intent();
		intent.setComponent(new ComponentName("com.miui.securitycenter",
				"com.miui.permcenter.autostart.AutoStartManagementActivity"));
		// If the MIUI auto-start screen is absent, this falls back to the app details screen in
		// the same way.
		if (!canStart(context, intent)) {
			intent = appDetails(context);
		}
		start(context, intent);
	}

	public static void showDeveloperSettings(Context context) {
		start(context, new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
	}

	public static void showSecurityPrivacySettings(Context context) {
		start(context, new Intent(Settings.ACTION_SECURITY_SETTINGS));
	}

	private static Intent appDetails(Context context) {
		return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
				Uri.parse("package:" + context.getPackageName()));
	}

	private static boolean canStart(Context context, Intent intent) {
		// resolveActivity gives null when no installed activity handles the intent.
		return intent.resolveActivity(context.getPackageManager()) != null;
	}

	private static void start(Context context, Intent intent) {
		// This flag is needed because callers may hand in a non-activity context, which has no
		// task to start into.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	private static String getSystemProperty(String key) {
		try {
			// SystemProperties is not public API, so it is reached by reflection.
			Class<?> c = Class.forName("android.os.SystemProperties");
			Method get = c.getMethod("get", String.class);
			return (String) get.invoke(null, key);
		} catch (Exception e) {
			// Any reflection failure, such as the class or method being absent, gives null, and
			// isSecureCenter treats null as not MIUI.
			return null;
		}
	}
}
