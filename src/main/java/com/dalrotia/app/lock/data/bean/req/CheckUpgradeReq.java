package com.dalrotia.app.lock.data.bean.req;

import com.torbeno.android.agnetty.base.bean.BaseRequest;

public class CheckUpgradeReq extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public void setClientVersion(int clientVersion){
		add("clientVersion",clientVersion+"");
	}
	public void setOsType(String osType){
		add("osType",osType);
	}
	public void setAppType(String appType){
		add("appType",appType);
	}
}
