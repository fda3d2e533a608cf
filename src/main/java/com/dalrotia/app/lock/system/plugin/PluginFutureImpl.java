/*
 * Builds futures for the plugin operations. One is a POST to the plugin-info endpoint, handled by
 * PluginInfoHandler. Another is a local task run by InitPluginsHandler. The third is a file
 * download to the plugin's recorded path. A single lazily created instance is shared, and the HTTP
 * and download requests carry the same headers from getProperties.
 */
package com.dalrotia.app.lock.system.plugin;

import android.content.Context;

import com.dalrotia.app.lock.OuerApplication;
import com.dalrotia.app.lock.future.base.OuerFutureListener;
import com.dalrotia.app.lock.utils.OuerUtil;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.download.DownloadFuture;
import com.torbeno.android.agnetty.future.http.HttpFuture;
import com.torbeno.android.agnetty.future.local.LocalFuture;
import com.torbeno.android.agnetty.plugin.bean.PluginInfo;

import java.util.HashMap;
import java.util.Map;

public class PluginFutureImpl implements 
	IPluginFuture.HTTP, IPluginFuture.LOCAL, IPluginFuture.MAIN, IPluginFuture.DOWNLOAD, IPluginFuture.UPLOAD {
	
	private static PluginFutureImpl mInstance;
	private Context mContext;
	private OuerApplication mApplication;
	
	public PluginFutureImpl(Context context) {
		mContext = context;
		mApplication = OuerApplication.getInstance(); 
	}

	/**
	 * Synchronized so that concurrent first calls create only one instance. The context from the
	 * first call is kept, and later ones are ignored.
	 */
	public synchronized static PluginFutureImpl getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new PluginFutureImpl(context);
		}

		return mInstance;
	}
	
	/**
	 * Built anew for each request, so the locale and user agent are read at call time.
	 */
	private Map<String, String> getProperties() {
		Map<String, String> properties = new HashMap<String, String>();
		properties.put("Content-Type", "application/x-www-form-urlencoded");
		properties.put("Accept-Language", OuerUtil.getLocale());
		properties.put("User-Agent", mApplication.getUA());
		
		return properties;
	}
	
	@Override
	public AgnettyFuture pluginInfo(String serVersion, OuerFutureListener listener) {
		// The version reaches the server as the form field version, added by PluginInfoReq.
		PluginInfoReq req = new PluginInfoReq();
		req.setSerVersion(serVersion);
		
		return new HttpFuture.Builder(mContext, "POST")
				.setUrl(PluginCst.REQUEST_API.PLUGIN_INFO)
				.setHandler(PluginInfoHandler.class)
				.setData(req)
				.setListener(listener)
				.setProperties(getProperties())
				.execute();
	}

	@Override
	public AgnettyFuture initPlugins(OuerFutureListener listener) {
		return new LocalFuture.Builder(mContext)
				.setHandler(InitPluginsHandler.class)
				.setListener(listener)
				.execute();
	}

	@Override
	public AgnettyFuture downloadPlugin(PluginInfo info, OuerFutureListener listener) {
		// The file is written to info.getFilePath(), the same path the MD5 checks read, so a
		// finished download is used by a later init.
		return new DownloadFuture.Builder(mContext)
				.setPath(info.getFilePath())
				.setUrl(info.getApkUrl())
				.setDownloadMode(1)
				.setListener(listener)
				.setProperties(getProperties())
				.execute();
	}
}
