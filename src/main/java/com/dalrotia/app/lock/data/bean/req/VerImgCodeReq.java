/*
 * Carries a single code parameter, added directly with no backing field or getter.
 */
package com.dalrotia.app.lock.data.bean.req;

import com.torbeno.android.agnetty.base.bean.BaseRequest;

public class VerImgCodeReq extends BaseRequest {
	private static final long serialVersionUID = 1L;

	public void setCode(String code){
		add("code",code);
	}
}
