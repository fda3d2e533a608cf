/*
 * Replacement of the Agnetty framework (outside code that cannot be had here): only the members
 * the app calls, written from its callers.
 */
package com.torbeno.android.agnetty.future.core;

import android.content.Context;

public class AgnettyManager {

	private static AgnettyManager mInstance;

	private AgnettyManager() {
	}

	public static synchronized AgnettyManager getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new AgnettyManager();
		}
		return mInstance;
	}

	/** Nothing in this replacement depends on the project's name. */
	public void setProject(String project) {
	}

	/** LogUtil logs in every case. */
	public void setDebugEnable(boolean debugEnable) {
	}
}
