/*
 * Runs as a local task that prepares plugin class loading. The first time it runs, it puts a
 * StubClassLoader in place of the application's class loader. It then collects plugin records from
 * two sources: the database, treated as remote, and APKs bundled as resources, treated as local.
 * For each enabled plugin it registers a DexClassLoader with StubClassLoader, keyed by package
 * name. Remote records win, so a bundled plugin is used only when no remote record has its package
 * name. Last, it asks the server for newer plugin info using the stored version and completes the
 * future with null.
 */
package com.dalrotia.app.lock.system.plugin;

import android.content.Context;

import com.dalrotia.app.lock.future.base.OuerLocalHandler;
import com.dalrotia.app.lock.plugin.core.StubClassLoader;
import com.torbeno.android.agnetty.future.local.LocalEvent;
import com.torbeno.android.agnetty.plugin.bean.PluginInfo;
import com.torbeno.android.agnetty.plugin.db.PluginDao;
import com.torbeno.android.agnetty.plugin.utils.RefTool;
import com.torbeno.android.agnetty.utils.FileUtil;
import com.torbeno.android.agnetty.utils.ListUtil;
import com.torbeno.android.agnetty.utils.LogUtil;
import com.torbeno.android.agnetty.utils.MD5Util;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class InitPluginsHandler extends OuerLocalHandler {
	
	/**
	 * Built-in plugins, extracted from resources under apk/. setFilePath is called on these shared
	 * static instances, so the path stays set for later runs.
	 */
	private static List<PluginInfo> LOCAL_PLUGINS = new ArrayList<PluginInfo>();
	
	static {
		PluginInfo spInfo = new PluginInfo();
		spInfo.setPackageName("com.torbeno.android.jlstory");
		spInfo.setStubClass("com.torbeno.android.jlstory.ui.activity.MainActivity");
		spInfo.setMd5("aa347fcd971a906b21187f7b9bceb91d");
		spInfo.setFileName("JLStoryBundle_20141205_v1.0.00_release.apk");
		spInfo.setDisabled(false);

		LOCAL_PLUGINS.add(spInfo);
		
		PluginInfo apInfo = new PluginInfo();
		apInfo.setPackageName("com.torbeno.android.activity");
		apInfo.setStubClass("com.torbeno.android.activity.ui.widget.ActivityView");
		apInfo.setMd5("3e978360eec06f44c658247359946804");
		apInfo.setFileName("ActivityBundle_20141205_v1.0.00_release.apk");
		apInfo.setDisabled(false);

		LOCAL_PLUGINS.add(apInfo);
	}

	public InitPluginsHandler(Context context) {
		super(context);
	}

	@Override
	public void onHandle(LocalEvent event) throws Exception {
		init();
		event.getFuture().commitComplete(null);
	}
	
	@Override
	public void onDispose() {

	}
	
	private void init() {
		try {
			// A non-null default loader means the swap already happened in this process, so it is
			// done only once.
			if (StubClassLoader.getDefaultLoader() == null) {
				// Replace the application's class loader with a stub loader via reflection
				Context context = new RefTool<Context>(mContext, "mBase").get();
				Object info = new RefTool<Object>(context, "mPackageInfo").get();
				RefTool<ClassLoader> loaderTool = new RefTool<ClassLoader>(info, "mClassLoader");
				ClassLoader loader = loaderTool.get();
				// The original loader is kept as the default so that each plugin DexClassLoader
				// uses it as parent.
				StubClassLoader.setDefaultLoader(loader);
				
				StubClassLoader stubLoader = new StubClassLoader(loader);

				loaderTool.set(stubLoader);
			}
		} catch (Exception e) {
			// A reflection failure is only logged and plugin registration still runs. If the
			// default loader was never set, addClassLoader passes a null parent.
			LogUtil.e(e.getMessage());
		}
		
		List<PluginInfo> remotes = getRemotePluginInfos();
		List<PluginInfo> locals = getLocalPluginInfos();

		// With remote records present, every enabled one loads and bundled ones fill the gaps. For
		// example, remote [A] and local [A, B] load remote A and local B.
		if (ListUtil.isNotEmpty(remotes)) {
			for (PluginInfo info : remotes) {
				if (!info.isDisabled()) {
					addClassLoader(info);
				}
			}
			
			if (ListUtil.isNotEmpty(locals)) {
				for (PluginInfo info1 : locals) {
					boolean inRemotes = false;
					for (PluginInfo info2 : remotes) {
						// Matching uses the package name only, so even a disabled remote record
						// hides the bundled plugin of the same name.
						if (info1.getPackageName().equals(info2.getPackageName())) {
							inRemotes = true;
							break;
						}
					}
					
					if (!inRemotes && !info1.isDisabled()) {
						addClassLoader(info1);
					}
				}
			}
		} else if (ListUtil.isNotEmpty(locals)){
			for (PluginInfo info : locals) {
				if (!info.isDisabled()) {
					addClassLoader(info);
				}
			}
		}

		// Starts a background info request. PluginInfoHandler saves the result, and only a later
		// run of this handler reads the newly stored records.
		PluginFutureImpl.getInstance(mContext).pluginInfo(new PluginPreferences(mContext).getPluginSerVersion(), null);
	}

	private void addClassLoader(PluginInfo pluginInfo) {
		
		// Optimized dex output goes to the private app directory, and the parent is the original
		// application loader saved above.
		ClassLoader loader = new DexClassLoader(pluginInfo.getFilePath(), mContext
				.getDir("app", Context.MODE_PRIVATE).getAbsolutePath(), null,
				StubClassLoader.getDefaultLoader());
		// Both entries are keyed by package name, and PluginManager uses that key to look plugins
		// up.
		StubClassLoader.addClassLoader(pluginInfo.getPackageName(), loader);
		StubClassLoader.addPluginInfo(pluginInfo.getPackageName(), pluginInfo);
	}
	
	private List<PluginInfo> getLocalPluginInfos() {
		List<PluginInfo> infos = new ArrayList<PluginInfo>();
		
		if (ListUtil.isNotEmpty(LOCAL_PLUGINS)) {
			for (PluginInfo info : LOCAL_PLUGINS) {
				String filePath = mContext.getDir("dex", Context.MODE_PRIVATE).getAbsolutePath()
						+ File.separator + info.getFileName();
				
				String md5 = info.getMd5();
				// A missing or outdated copy (MD5 mismatch) is overwritten from the resource,
				// which is resolved relative to PluginManager's package.
				if (!md5.equals(MD5Util.getFileMD5(filePath))) {
					InputStream input = PluginManager.class.getResourceAsStream("apk/"+info.getFileName());
					FileUtil.copyFile(input, filePath);
				}
				
				// The MD5 is checked again after copying, so a failed or partial copy leaves the
				// plugin out.
				if (md5.equals(MD5Util.getFileMD5(filePath))) {
					info.setFilePath(filePath);
					infos.add(info);
				}
			}
		}
		
		return infos;
	}
	
	private List<PluginInfo> getRemotePluginInfos() {
		PluginDao pluginDao = new PluginDao(mContext);
		PluginPreferences prefer = new PluginPreferences(mContext);
		
		String serVersion = prefer.getPluginSerVersion();
		List<PluginInfo> infos = null;
		
		// This is a string comparison. While the stored version is at or below the default (for
		// example "1.0.00" against "1.0.00" gives 0), the database is cleared and null is
		// returned, so only bundled plugins load.
		if (PluginCst.DEFAULT_SER_VERSION.compareTo(serVersion) >= 0) {
			pluginDao.clear();
		} else {
			infos = pluginDao.getInfos();
		}
		
		if (ListUtil.isNotEmpty(infos)) {
			List<PluginInfo> downloads = new ArrayList<PluginInfo>();
			for (PluginInfo info : infos) {
				String filePath = info.getFilePath();
				
				// A record whose file is missing or has a wrong MD5 starts a download and is left
				// out of this run. Only verified files are returned.
				if (!info.getMd5().equals(MD5Util.getFileMD5(filePath))) {
					PluginFutureImpl.getInstance(mContext).downloadPlugin(info, null);
				} else {
					downloads.add(info);
				} 
			}
			
			infos = downloads;
		}
		
		return infos;
	}
}
