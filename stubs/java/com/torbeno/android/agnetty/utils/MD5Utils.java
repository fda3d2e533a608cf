/*
 * Replacement of the Agnetty framework (outside code that cannot be had here): only the members
 * the app calls, written from its callers.
 */
package com.torbeno.android.agnetty.utils;

public class MD5Utils {

	public static String md5(String text) {
		return MD5Util.getStringMD5(text);
	}
}
