/*
 * Entry point for using plugins that InitPluginsHandler has registered: init starts that handler.
 * The other methods look a plugin up by package name in StubClassLoader. Activities launch through
 * the PluginActivity host after the target is recorded with setStubInfo. Views are loaded by class
 * name and built with their Context constructor. Unknown or disabled packages and blank class
 * names lead to no launch or a null view.
 */
package com.dalrotia.app.lock.system.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalrotia.app.lock.future.base.OuerFutureListener;
import com.dalrotia.app.lock.plugin.core.PluginActivity;
import com.dalrotia.app.lock.plugin.core.StubClassLoader;
import com.dalrotia.app.lock.utils.StringUtil;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.plugin.bean.PluginInfo;
import com.torbeno.android.agnetty.utils.LogUtil;

import java.lang.reflect.Constructor;

public class PluginManager {
	
	private static PluginManager mInstance;
	private Context mContext;
	
	private PluginManager(Context context) {
		mContext = context;
	}
	
	/**
	 * One shared instance, and the context from the first call is kept.
	 */
	public synchronized static PluginManager getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new PluginManager(context);
		}
		
		return mInstance;
	}
	
	public AgnettyFuture init() {
		return init(null);
	}
	
	public AgnettyFuture init(OuerFutureListener listener) {
		return PluginFutureImpl.getInstance(mContext).initPlugins(listener);
	}

	public void startActivity(String packageName) {
		PluginInfo info = StubClassLoader.getPluginInfo(packageName);
		if (info != null) {
			// With no class given, the plugin's stub class is the entry point.
			startActivity(packageName, info.getStubClass());
		}
	}

	public void startActivity(String packageName, String className) {
		PluginInfo info = StubClassLoader.getPluginInfo(packageName);
		if (info != null) {
			if (!info.isDisabled() && StringUtil.isNotBlank(className)) {
				Intent intent = new Intent();
				intent.setClassName(packageName, className);
				// The target is only stored here. The intent actually started is the one for
				// PluginActivity.
				StubClassLoader.setStubInfo(intent);

				Intent stubIntent = new Intent(mContext, PluginActivity.class);
				// Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK,
				// and the stored intent gets the flag too.
				if (!(mContext instanceof Activity)) {
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					stubIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}

				mContext.startActivity(stubIntent);
			}
		}
	}
	
	public View getView(String packageName, String className) {
		View target = null;

		PluginInfo info = StubClassLoader.getPluginInfo(packageName);
		if (info != null) {
			if (!info.isDisabled() && StringUtil.isNotBlank(className)) {
				StubClassLoader.setStubInfo(packageName, className);
				try {
					Class<?> clz = StubClassLoader.getClassLoader().loadClass(className);
					// The plugin class must have a public constructor taking one Context. Any
					// failure here is logged and null is returned.
					Constructor<?> constructor = clz.getConstructor(Context.class);
					target = (View) constructor.newInstance(mContext);
				} catch (Exception e) {
					LogUtil.e(e.getMessage());
				}
			}
		}

		return target;
	}
	
	public View getView(String packageName) {
		View target = null;
		
		PluginInfo info = StubClassLoader.getPluginInfo(packageName);
		if (info != null) {
			target = getView(packageName, info.getStubClass());
		}
		
		return target;
	}
	
}
