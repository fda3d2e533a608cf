package com.dalrotia.app.lock.data.bean.table;

import net.tsz.afinal.annotation.sqlite.Table;

/**
 * The signed-in user, as the server sends it and as afinal keeps it in the user_info table.
 */
@Table(name = "user_info")
public class User {

	private String id;
	private String nickName;
	private String birthday; // 出生年
	private String sex; // "1" 男, "0" 女
	private String picUrl; // 头像
	private String phone;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
