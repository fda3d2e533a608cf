package com.dalrotia.app.lock.data.bean.req;

import com.torbeno.android.agnetty.base.bean.BaseRequest;

public class ChangePwdReq extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public void setOldPwd(String oldPwd){
		add("oldPwd",oldPwd);
	}
	public void setNewPwd(String newPwd){
		add("newPwd",newPwd);
	}
}
