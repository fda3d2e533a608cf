/*
 * Static helpers for small Android chores: toasts, view alpha and cursor position, dp-to-pixel
 * conversion, version and device identity, a shared image loader, the locale tag, the current
 * process name, and opening the SMS composer. Each method stands alone and takes what it needs
 * from the Context passed in. The only shared state is the ImageLoader singleton, which
 * getImageLoader configures the first time anyone asks for it.
 */
package com.dalrotia.app.lock.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dalrotia.app.lock.data.bean.base.AppInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;
import java.util.Locale;

public class OuerUtil {

	public static void toast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static void toast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void toast(Context context, String msg, int duration) {
		Toast.makeText(context, msg, duration).show();
	}

	public static void setImgAlpha(View view, float alpha) {
		view.setAlpha(alpha);
	}

	/**
	 * Puts the cursor after the last character.
	 */
	public static void setEtCussorPosition(EditText editText) {
		editText.setSelection(editText.getText().length());
	}

	public static int dip2px(Context context, float dip) {
		// Adding 0.5 before the cast rounds half up. For example, 10 dip at density 1.5 gives 15.0
		// + 0.5, which becomes 15, and 3 dip at 1.5 gives 4.5 + 0.5, which becomes 5.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int getVersionCode(Context context) {
		// This goes through getAppInfo, so every call also reads the device and telephony ids.
		return getAppInfo(context).getVersionCode();
	}

	public static AppInfo getAppInfo(Context context) {
		// Each lookup fills its own fields. A failure in one lookup leaves only those fields
		// unset, and the partly filled info is still returned.
		AppInfo info = new AppInfo();
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			info.setVersionName(pi.versionName);
			info.setVersionCode(pi.versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			// the running package is always installed
		}
		info.setVersion(Build.VERSION.RELEASE);
		info.setDeviceId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
		try {
			// When the telephony lookup fails, imei and imsi are left unset while the version and
			// device id stay filled.
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			info.setImei(tm.getDeviceId());
			info.setImsi(tm.getSubscriberId());
		} catch (SecurityException e) {
			// without READ_PHONE_STATE the device id alone identifies the device
		}
		return info;
	}

	public static ImageLoader getImageLoader(Context context) {
		ImageLoader loader = ImageLoader.getInstance();
		// The loader is app-wide, so it gets the default configuration only if nothing configured
		// it before.
		if (!loader.isInited()) {
			loader.init(ImageLoaderConfiguration.createDefault(context));
		}
		return loader;
	}

	/**
	 * 语言-地区, e.g. "zh-CN".
	 */
	public static String getLocale() {
		Locale locale = Locale.getDefault();
		// The country can be empty, which gives a tag such as "en-" with nothing after the dash.
		return locale.getLanguage() + "-" + locale.getCountry();
	}

	public static String getProcessName(Context context) {
		int pid = android.os.Process.myPid();
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// The result is null when the process list is unavailable or has no entry for this pid.
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo process : processes) {
				if (process.pid == pid) {
					return process.processName;
				}
			}
		}
		return null;
	}

	public static void sendSms(Context context, String phone, String body) {
		// The smsto: URI prefills the recipient and sms_body prefills the text, but the user still
		// sends the message. No NEW_TASK flag is added here, so the caller passes an activity.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
		intent.putExtra("sms_body", body);
		context.startActivity(intent);
	}
}
