/*
 * Names the client's operating system; Android is its sole value.
 */
package com.dalrotia.app.lock.utils;

/**
 * 客户端系统类型
 */
public enum OSType {
	Android
}
