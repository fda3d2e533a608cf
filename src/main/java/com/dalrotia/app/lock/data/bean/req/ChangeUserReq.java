/*
 * Collects profile fields for an update. Each setter stores its value and registers it through
 * BaseRequest.add under the field's own name. Only fields whose setter was called are added, so a
 * request can carry any subset of nickName, birthday, sex, hobbies and city.
 */
package com.dalrotia.app.lock.data.bean.req;

import com.torbeno.android.agnetty.base.bean.BaseRequest;

public class ChangeUserReq extends BaseRequest {
    private static final long serialVersionUID = 1L;
    private String nickName;//昵称
    private long birthday;// 生日
    private String sex;// 性别
    private String hobbies;// 兴趣
    private String city;//城市

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
        add("nickName", nickName);
    }

    public long getBirthday() {
        return birthday;
    }

    /**
     * add takes strings, so the long is appended to "" and sent as decimal text, e.g. 1234 becomes
     * "1234"; the unit of the value is not fixed here.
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

    public String getHobbies() {
        return hobbies;
    }

    public void setHobbies(String hobbies) {
        this.hobbies = hobbies;
        add("hobbies", hobbies);
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
        add("city", city);
    }
}
