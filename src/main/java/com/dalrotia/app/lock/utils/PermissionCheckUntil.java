/*
 * Reports whether this app may draw over other apps by asking AppOpsManager for its own uid and
 * package.
 */
package com.dalrotia.app.lock.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

public class PermissionCheckUntil {

	/**
	 * The app-op mode of drawing over other apps: 0 (AppOpsManager.MODE_ALLOWED) when allowed, 1
	 * (MODE_IGNORED) when the user turned it off.
	 */
	public static int checkSystemAlterWindow(Context context) {
		AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
		// checkOpNoThrow returns the mode as a value instead of throwing when the op is refused.
		return ops.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(),
				context.getPackageName());
	}
}
