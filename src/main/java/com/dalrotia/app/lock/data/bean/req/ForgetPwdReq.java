/*
 * Carries the parameters for a password reset confirmed by an SMS code. Each setter stores mobile,
 * pwd or smsCode in its field and adds the same value under the same key. A value whose setter is
 * never called stays out of the request.
 */
package com.dalrotia.app.lock.data.bean.req;

import com.torbeno.android.agnetty.base.bean.BaseRequest;

public class ForgetPwdReq extends BaseRequest {
    private static final long serialVersionUID = 1L;

    private String mobile;// true mobile or email 手机号或邮箱
    private String pwd; //新密码
    private String smsCode;// sms4 校验码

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

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
        add("smsCode", smsCode);
    }
}
