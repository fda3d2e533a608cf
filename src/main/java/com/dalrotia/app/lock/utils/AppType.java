package com.dalrotia.app.lock.utils;

/**
 * 应用类型
 */
public enum AppType {
	SUOPING
}
