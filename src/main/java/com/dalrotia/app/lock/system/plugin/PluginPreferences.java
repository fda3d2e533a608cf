/*
 * Saves the plugin server version in the preferences file named manga. Reads return
 * PluginCst.DEFAULT_SER_VERSION until a value is saved, and InitPluginsHandler treats that default
 * as having no remote plugins.
 */
package com.dalrotia.app.lock.system.plugin;

import android.content.Context;

import com.dalrotia.app.lock.data.pref.BasePreferences;

public class PluginPreferences extends BasePreferences {

	private static final String PREFERENCES_NAME = "manga";

	public static final String PLUGIN_SER_VERSION = "serVersion";
	
	public PluginPreferences(Context context) {
		super(context, PREFERENCES_NAME);
	}
	
	public void setPluginSerVersion(String serVersion) {
		putString(PLUGIN_SER_VERSION, serVersion);
	}
	
	public String getPluginSerVersion() {
		return getString(PLUGIN_SER_VERSION, PluginCst.DEFAULT_SER_VERSION);
	}

}
