/*
 * Class names StubClassLoader recognizes as placeholders and swaps for the currently selected stub
 * class.
 */
package com.dalrotia.app.lock.plugin.core;

public class CoreCst {

    public static final String PLUGIN_ACTIVITY = "com.dalrotia.app.lock.plugin.core.PluginActivity";
    public static final String PLUGIN_SERVICE = "com.torbeno.android.agnetty.plugin.core.PluginService";

}
