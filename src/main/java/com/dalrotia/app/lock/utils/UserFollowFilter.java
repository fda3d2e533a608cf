/*
 * Builds the '|'-joined string of followed type codes. An empty list gives "", and no separator
 * comes before the first code.
 */
package com.dalrotia.app.lock.utils;

import java.util.List;

public class UserFollowFilter {

	/**
	 * Joins the codes of the chosen types with '|', in the order given, e.g. "3|6".
	 */
	public static String getFollowByTypes(List<ContentTaskType> types) {
		StringBuilder sb = new StringBuilder();
		for (ContentTaskType type : types) {
			if (sb.length() > 0) {
				sb.append('|');
			}
			sb.append(type.getCode());
		}
		return sb.toString();
	}
}
