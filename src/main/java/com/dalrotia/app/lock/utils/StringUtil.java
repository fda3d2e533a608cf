/*
 * Null-safe string tests. The blank tests ignore surrounding white space, while the empty tests
 * only check the raw length.
 */
package com.dalrotia.app.lock.utils;

public class StringUtil {

	/**
	 * True for null, "" and text of white space only.
	 */
	public static boolean isBlank(String str) {
		return str == null || str.trim().length() == 0;
	}

	public static boolean isNotBlank(String str) {
		return !isBlank(str);
	}

	public static boolean isEmpty(String str) {
		// So " " is blank but not empty.
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}
}
