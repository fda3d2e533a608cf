/*
 * Carries the parameters for changing a phone number. Each setter stores its value in a field and
 * also records it through BaseRequest.add under a fixed key, so a field and its request parameter
 * match only when they are set through the setter. A field whose setter never runs is never added.
 */
package com.dalrotia.app.lock.data.bean.req;

import com.torbeno.android.agnetty.base.bean.BaseRequest;

public class ChangePhoneReq extends BaseRequest {
	private static final long serialVersionUID = 1L;

	private String newPhone;// true 新手机号
	private String oldPhone;// true 旧手机号
	private String smsCode;// true sms4 校验码

	public String getNewPhone() {
		return newPhone;
	}

	public void setNewPhone(String newPhone) {
		this.newPhone = newPhone;
		add("newPhone", newPhone);
	}

	public String getOldPhone() {
		return oldPhone;
	}

	public void setOldPhone(String oldPhone) {
		this.oldPhone = oldPhone;
		add("oldPhone", oldPhone);
	}

	public String getSmsCode() {
		return smsCode;
	}

	public void setSmsCode(String smsCode) {
		this.smsCode = smsCode;
		add("smsCode", smsCode);
	}

}
