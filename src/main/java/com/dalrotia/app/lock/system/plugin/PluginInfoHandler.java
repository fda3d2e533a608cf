/*
 * Parses the plugin-info response and, on success, saves the server's plugin records and version.
 * It then starts downloads for files that are missing or stale. Each record's file path is set
 * inside the private dex directory, and records whose file name resolves outside that directory
 * are dropped before saving.
 */
package com.dalrotia.app.lock.system.plugin;

import android.content.Context;

import com.dalrotia.app.lock.constant.OuerCst;
import com.dalrotia.app.lock.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;
import com.torbeno.android.agnetty.plugin.bean.PluginInfo;
import com.torbeno.android.agnetty.plugin.db.PluginDao;
import com.torbeno.android.agnetty.utils.MD5Util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PluginInfoHandler extends OuerHttpHandler {

	public PluginInfoHandler(Context context) {
		super(context);
	}

	@Override
	public void onHandle(HttpEvent event) throws Exception {
		String res = (String) event.getData();
		PluginInfoResp resp = mGson.fromJson(res, PluginInfoResp.class);
		// Any other error code leaves the stored records and version unchanged.
		if (resp.getErrorCode() == OuerCst.STATUS_CODE.STATUS_OK) {
			PluginInfoResult result = resp.getData();
			List<PluginInfo> infos = result.getInfos();
			
			PluginDao pluginDao = new PluginDao(mContext);
			File dexDir = mContext.getDir("dex", Context.MODE_PRIVATE);
			List<PluginInfo> accepted = new ArrayList<PluginInfo>();
			for (PluginInfo info : infos) {
				String filePath = dexDir.getAbsolutePath() + File.separator + info.getFileName();
				if (isInsideDir(dexDir, filePath)) {
					info.setFilePath(filePath);
					accepted.add(info);
				}
			}
			infos = accepted;
			// A non-default stored version is what makes InitPluginsHandler read these records
			// instead of clearing them.
			pluginDao.createOrUpdate(infos);
			
			PluginPreferences prefer = new PluginPreferences(mContext);
			prefer.setPluginSerVersion(result.getSerVersion());
			
			for (PluginInfo info : infos) {
				String filePath = info.getFilePath();
				
				// Downloads run asynchronously with no listener. Loading the new file waits for a
				// later init.
				if (!info.getMd5().equals(MD5Util.getFileMD5(filePath))) {
					PluginFutureImpl.getInstance(mContext).downloadPlugin(info, null);
				} 
			}
		}
	}

	/**
	 * Compares canonical paths with a trailing separator, so dex/../x.apk, or a sibling directory
	 * whose name starts with the same text, is rejected. An IOException counts as outside.
	 */
	private static boolean isInsideDir(File dir, String path) {
		try {
			String base = dir.getCanonicalPath() + File.separator;
			return new File(path).getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}
}
