/*
 * Request body for the plugin-info call. Setting the version also adds it as the version field to
 * be sent.
 */
package com.dalrotia.app.lock.system.plugin;

import com.torbeno.android.agnetty.base.bean.BaseRequest;

public class PluginInfoReq extends BaseRequest {

	private static final long serialVersionUID = 1L;
	
	private String serVersion;
	
	public String getSerVersion() {
		return serVersion;
	}

	public void setSerVersion(String serVersion) {
		this.serVersion = serVersion;
		
		add("version", serVersion);
	}
	
}
