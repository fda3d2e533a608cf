/*
 * Constants shared by the plugin code: the project name, the default server version and the
 * plugin-info endpoint.
 */
package com.dalrotia.app.lock.system.plugin;

import com.dalrotia.app.lock.constant.OuerCst;

public class PluginCst {
	
	public static final String PROJECT = "manga";
	/**
	 * PluginPreferences falls back to this value, and InitPluginsHandler compares the stored
	 * version against it.
	 */
	public static final String DEFAULT_SER_VERSION = "1.0.00";
	
	public static class REQUEST_API {
		
		public static final String PLUGIN_INFO = OuerCst.OUER_API_URL + "/android/checkVersion";
	}
	
}
