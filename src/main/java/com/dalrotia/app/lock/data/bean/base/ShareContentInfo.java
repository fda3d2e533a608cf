/*
 * Holds a list of ShareContent entries. The getter returns the stored reference itself, which
 * stays null until the setter runs.
 */
package com.dalrotia.app.lock.data.bean.base;

import java.util.List;

public class ShareContentInfo {

	private List<ShareContent> channelShareUrl;

	public List<ShareContent> getChannelShareUrl() {
		return channelShareUrl;
	}

	public void setChannelShareUrl(List<ShareContent> channelShareUrl) {
		this.channelShareUrl = channelShareUrl;
	}

}
