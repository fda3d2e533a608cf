package com.dalrotia.app.lock.exception;

import android.content.Context;

import com.torbeno.android.agnetty.utils.LogUtil;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Logs an uncaught exception before handing it to the handler that was in place before.
 */
public class CrashException implements Thread.UncaughtExceptionHandler {

	private static CrashException sInstance = new CrashException();

	private Thread.UncaughtExceptionHandler mDefaultHandler;

	private CrashException() {
	}

	public static CrashException getInstance() {
		return sInstance;
	}

	public void init(Context context) {
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		StringWriter sw = new StringWriter();
		ex.printStackTrace(new PrintWriter(sw));
		LogUtil.e("crash in " + thread.getName() + ": " + sw);
		if (mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		}
	}
}
