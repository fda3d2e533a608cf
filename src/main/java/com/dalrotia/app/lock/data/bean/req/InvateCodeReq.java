/*
 * Carries an invite code plus birthday and sex. Each setter stores its field and adds the value
 * under the field's name through BaseRequest.add. Fields left unset are simply not added to the
 * request.
 */
package com.dalrotia.app.lock.data.bean.req;

import com.torbeno.android.agnetty.base.bean.BaseRequest;

public class InvateCodeReq extends BaseRequest {
    private static final long serialVersionUID = 1L;

    private String inviteCode;//邀请码
    private long birthday;// 生日
    private String sex;// 性别

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
        add("inviteCode", inviteCode);
    }

    public long getBirthday() {
        return birthday;
    }

    /**
     * The long becomes its decimal text before add, e.g. 42 becomes "42".
     */
    public void setBirthday(long birthday) {
        this.birthday = birthday;
        add("birthday", birthday+"");
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
        add("sex", sex);
    }
}
