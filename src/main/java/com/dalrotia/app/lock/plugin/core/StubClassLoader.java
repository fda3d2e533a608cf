/*
 * Routes class loading to per-package plugin loaders kept in static maps, with each package's
 * PluginInfo held alongside. One of the setStubInfo methods must run first to choose the current
 * package and stub class. loadClass then asks that package's loader, substituting the stub class
 * whenever either placeholder name from CoreCst is requested, and falls back to the parent on
 * failure. Because all state is static, every instance shares the same selection.
 */
package com.dalrotia.app.lock.plugin.core;

import android.content.ComponentName;
import android.content.Intent;

import com.dalrotia.app.lock.utils.StringUtil;
import com.torbeno.android.agnetty.plugin.bean.PluginInfo;

import java.util.LinkedHashMap;
import java.util.Map;

public class StubClassLoader extends ClassLoader {

    /**
     * Only stored and returned here; loadClass does not consult it.
     */
    private static ClassLoader mDefaultLoader = null;
    private static String mStubPackageName = null;
    private static String mStubClass = null;
    private static String mStubRes = null;

    /**
     * Insertion-ordered maps keyed by package name; adding the same package again replaces its
     * earlier entry.
     */
    private static Map<String, ClassLoader> mClassLoaders = new LinkedHashMap<String, ClassLoader>();
    private static Map<String, PluginInfo> mPluginInfos = new LinkedHashMap<String, PluginInfo>();

    public StubClassLoader(ClassLoader parent) {
        super(parent);
    }

    public static void setDefaultLoader(ClassLoader defaultLoader) {
        mDefaultLoader = defaultLoader;
    }

    public static ClassLoader getDefaultLoader() {
        return mDefaultLoader;
    }

    public static void addClassLoader(String packageName, ClassLoader classLoader) {
        // Blank names or null loaders are ignored without any signal to the caller.
        if (!StringUtil.isBlank(packageName) && null != classLoader) {
            mClassLoaders.put(packageName, classLoader);
        }
    }

    public static ClassLoader getClassLoader(String packageName) {
        return StringUtil.isBlank(packageName) ? null : mClassLoaders.get(packageName);
    }

    public static ClassLoader getClassLoader() {
        // Returns null until setStubInfo has chosen a package.
        return getClassLoader(mStubPackageName);
    }

    public static void addPluginInfo(String packageName, PluginInfo pluginInfo) {
        if (!StringUtil.isBlank(packageName) && null != pluginInfo) {
            mPluginInfos.put(packageName, pluginInfo);
        }
    }

    public static PluginInfo getPluginInfo(String packageName) {
        return StringUtil.isBlank(packageName) ? null : mPluginInfos.get(packageName);
    }

    public static void setStubInfo(Intent intent) {
        if (null != intent) {
            // Expects an intent that names an explicit component.
            ComponentName component = intent.getComponent();
            mStubPackageName = component.getPackageName();
            mStubClass = component.getClassName();

            PluginInfo pluginInfo = mPluginInfos.get(mStubPackageName);

            // Without a PluginInfo for the package, mStubRes keeps its previous value, so
            // addPluginInfo should come before this call.
            if (null != pluginInfo) {
                mStubRes = pluginInfo.getFilePath();
            }
        }
    }

    public static void setStubInfo(String packageName, String stubClass) {
        // Both arguments must be non-blank, or the current selection stays unchanged.
        if (!StringUtil.isBlank(packageName) && !StringUtil.isBlank(stubClass)) {
            mStubPackageName = packageName;
            mStubClass = stubClass;
            PluginInfo pluginInfo = mPluginInfos.get(packageName);

            if (null != pluginInfo) {
                mStubRes = pluginInfo.getFilePath();
            }
        }
    }

    public static String getStubRes(String packageName) {
        if (!StringUtil.isBlank(packageName)) {
            // Reads the path from the map on each call, unlike getStubRes(), which returns the
            // value cached when the stub was selected.
            PluginInfo pluginInfo = mPluginInfos.get(packageName);

            if (null != pluginInfo) {
                return pluginInfo.getFilePath();
            }
        }
        return null;
    }

    public static String getStubRes() {
        return mStubRes;
    }

    // hook
    @Override
    public Class<?> loadClass(String className) throws ClassNotFoundException {
        // Before any selection the key is null, and LinkedHashMap.get(null) returns null, so
        // loading goes straight to the parent.
        ClassLoader classLoader = mClassLoaders.get(mStubPackageName);

        if (null != classLoader) {
            try {
                // Example: with stub class X selected, a request for PLUGIN_ACTIVITY loads X
                // through the plugin loader, while any other name is loaded there under its own
                // name.
                boolean isStubClass = className.equals(CoreCst.PLUGIN_SERVICE)
                    || className.equals(CoreCst.PLUGIN_ACTIVITY);
                Class cl = isStubClass ? classLoader.loadClass(mStubClass) : classLoader.loadClass(className);

                if (null != cl) {
                    return cl;
                }
            } catch (Exception e) {}
        }
        // Reached when no plugin loader is registered or it threw, since the catch above discards
        // the exception.
        return super.loadClass(className);
    }
}
