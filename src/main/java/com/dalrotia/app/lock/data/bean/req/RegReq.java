/*
 * Carries registration parameters: mobile, pwd, smsCode, sdId, token and uuid. Each setter stores
 * its field and adds the value under the same key. Any value that is never set is never added, so
 * the request holds exactly the values that were assigned.
 */
package com.dalrotia.app.lock.data.bean.req;

import com.torbeno.android.agnetty.base.bean.BaseRequest;

public class RegReq extends BaseRequest {
	private static final long serialVersionUID = 1L;

	private String mobile;// true mobile or email 手机号或邮箱
	private String pwd; //密码
	private String smsCode;// sms4 校验码
	private String sdId; //推广id
	private String token;
	private String uuid;
	
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
		add("mobile", mobile);
	}
	public String getPwd() {
		return pwd;
	}
	public void setPwd(String pwd) {
		this.pwd = pwd;
		add("pwd", pwd);
	}
	public String getSdId() {
		return sdId;
	}
	public void setSdId(String sdId) {
		this.sdId = sdId;
		add("sdId", sdId);
	}
	public String getSmsCode() {
		return smsCode;
	}
	public void setSmsCode(String smsCode) {
		this.smsCode = smsCode;
		add("smsCode", smsCode);
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
		add("token", token);
	}
	public String getUuid() {
		return uuid;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
		add("uuid", uuid);
	}
	
}
