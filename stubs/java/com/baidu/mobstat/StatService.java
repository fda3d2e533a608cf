/*
 * Plain stand-in for the Baidu mobile analytics SDK (an outside analytics service that is not
 * rebuilt): it writes each event to the log and sends nothing.
 */
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {

	private static final String TAG = "StatService";

	public static void onEvent(Context context, String eventId, String label, int acc) {
		Log.i(TAG, "event " + eventId + " " + label + " " + acc);
	}

	public static void onResume(Context context) {
		Log.i(TAG, "resume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "pause " + context.getClass().getSimpleName());
	}
}
