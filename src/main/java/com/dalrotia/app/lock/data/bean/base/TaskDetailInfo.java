package com.dalrotia.app.lock.data.bean.base;

import com.torbeno.android.agnetty.base.bean.BaseBean;

import java.util.List;

/**
 * The detail of a news item, shown as a page.
 */
public class TaskDetailInfo extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String title;
	private String author;
	private String body;
	private String publishTime;
	private List<ShareContent> channelShareUrl;

	public String getTitle() {
		return title;
	}

	public String getAuthor() {
		return author;
	}

	public String getBody() {
		return body;
	}

	public String getPublishTime() {
		return publishTime;
	}

	public List<ShareContent> getChannelShareUrl() {
		return channelShareUrl;
	}
}
