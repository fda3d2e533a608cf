/*
 * Payload of the plugin-info response. PluginInfoHandler saves both the server version and the
 * plugin records it carries.
 */
package com.dalrotia.app.lock.system.plugin;

import com.torbeno.android.agnetty.base.bean.BaseBean;
import com.torbeno.android.agnetty.plugin.bean.PluginInfo;

import java.util.List;

public class PluginInfoResult extends BaseBean {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Saved by PluginInfoHandler and sent back as version on the next info request.
	 */
	private String serVersion;
	private List<PluginInfo> infos;
	
	public String getSerVersion() {
		return serVersion;
	}

	public void setSerVersion(String serVersion) {
		this.serVersion = serVersion;
	}

	public List<PluginInfo> getInfos() {
		return infos;
	}

	public void setInfos(List<PluginInfo> infos) {
		this.infos = infos;
	}
	
}
