/*
 * Carries a single follow parameter, added directly with no backing field.
 */
package com.dalrotia.app.lock.data.bean.req;

import com.torbeno.android.agnetty.base.bean.BaseRequest;

public class UserTagReq extends BaseRequest {
	private static final long serialVersionUID = 1L;

	public void setFollow(String follow){
		add("follow",follow);
	}
}
