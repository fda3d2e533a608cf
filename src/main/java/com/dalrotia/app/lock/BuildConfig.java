package com.dalrotia.app.lock;

/**
 * 配置
 * @FileName: BuildConfig.java 
 * @Package: com.dalrotia.app.lock
 */
public final class BuildConfig {

	public static final boolean DEBUG = false;
}
