package com.dalrotia.app.lock.plugin.core;

import android.app.Activity;

/**
 * The activity registered for plugins. PluginManager starts it; while a plugin's class loader is
 * hooked in, StubClassLoader loads the plugin's stub class in its place.
 */
public class PluginActivity extends Activity {
}
