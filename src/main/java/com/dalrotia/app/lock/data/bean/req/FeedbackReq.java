package com.dalrotia.app.lock.data.bean.req;

import com.torbeno.android.agnetty.base.bean.BaseRequest;

public class FeedbackReq extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public void setContent(String content){
		add("content",content);
	}
}
