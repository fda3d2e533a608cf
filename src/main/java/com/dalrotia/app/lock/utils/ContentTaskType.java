package com.dalrotia.app.lock.utils;

import com.dalrotia.app.lock.data.enums.NewsType;

/**
 * The ten content categories a user can follow. The code is what the follow string carries; the
 * name matches the NewsType the news requests send as their type.
 */
public enum ContentTaskType {
	FUNS("1"),
	SPORTS("2"),
	ENTERTAIN("3"),
	SOCIETY("4"),
	FASHION("5"),
	HISTORY("6"),
	MILITARY("7"),
	EDUCATION("8"),
	TECH("9"),
	CAR("10");

	private final String code;

	ContentTaskType(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	/**
	 * 中文名称
	 */
	public String getDescription() {
		return NewsType.getTypeToZH(NewsType.valueOf(name()));
	}

	/**
	 * The type name for a code, or null for an unknown code.
	 */
	public static String getTypeByCode(String code) {
		ContentTaskType type = valueOfCode(code);
		return type == null ? null : type.name();
	}

	/**
	 * The Chinese name for a code, or null for an unknown code.
	 */
	public static String getNameByCode(String code) {
		ContentTaskType type = valueOfCode(code);
		return type == null ? null : type.getDescription();
	}

	private static ContentTaskType valueOfCode(String code) {
		for (ContentTaskType type : values()) {
			if (type.code.equals(code)) {
				return type;
			}
		}
		return null;
	}
}
