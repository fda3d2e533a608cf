/*
 * Carries login credentials under the short keys u and p. Each setter stores the value and adds it
 * to the request under that key.
 */
package com.dalrotia.app.lock.data.bean.req;

import com.torbeno.android.agnetty.base.bean.BaseRequest;

public class LoginReq extends BaseRequest {
    private static final long serialVersionUID = 1L;

	private String u; //手机号或邮箱
	private String p; //密码
	
	public String getU() {
		return u;
	}
	public void setU(String u) {
		this.u = u;
		add("u", u);
	}
	public String getP() {
		return p;
	}
	public void setP(String p) {
		this.p = p;
		add("p", p);
	}

}
