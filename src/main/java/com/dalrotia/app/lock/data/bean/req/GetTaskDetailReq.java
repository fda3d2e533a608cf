package com.dalrotia.app.lock.data.bean.req;

import com.torbeno.android.agnetty.base.bean.BaseRequest;

public class GetTaskDetailReq extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public void setId(String id){
		add("id",id);
	}
	public void setType(String type){
		add("type",type);
	}
}
