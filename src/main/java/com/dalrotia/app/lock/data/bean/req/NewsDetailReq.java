/*
 * Carries only an id parameter, passed straight to add with no backing field or getter.
 */
package com.dalrotia.app.lock.data.bean.req;

import com.torbeno.android.agnetty.base.bean.BaseRequest;

public class NewsDetailReq extends BaseRequest {
	private static final long serialVersionUID = 1L;
	
	public void setId(String id){
		add("id",id);
	}
}
