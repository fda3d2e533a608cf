/*
 * Starts screens for callers that may hold any kind of Context, through one shared enum instance.
 */
package com.dalrotia.app.lock.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 页面跳转
 */
public enum UiSkipUtil {
	/**
	 * This is the only instance, and every call goes through it.
	 */
	INSCANCE;

	public void showActivity(Context context, Class<?> cls) {
		showActivity(context, new Intent(context, cls));
	}

	public void showActivity(Context context, Intent intent) {
		// A context that is not an activity has no task to start into.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	public void showActivity(Activity activity, Intent intent, int requestCode) {
		// The result comes back to this activity's onActivityResult under requestCode.
		activity.startActivityForResult(intent, requestCode);
	}
}
