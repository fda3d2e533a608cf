/*
 * Record mapped by the afinal SQLite annotation to the feedback_info table. It holds the user id,
 * a description id, a submitted flag and the user's text, set through constructors or setters.
 */
package com.dalrotia.app.lock.data.bean.table;

import net.tsz.afinal.annotation.sqlite.Table;

@Table(name = "feedback_info")
public class Feedback {
	//id
	private int _id;
	//uid
	private int userId;
	//desc id
	private int descId;
	//是否提交
	private int isToast;
	//反馈者描述
	private String userDesc;
	
	public Feedback() {
		super();
	}
	
	/**
	 * Leaves descId and isToast at 0 and userDesc as given.
	 */
	public Feedback(int userId, String userDesc) {
		super();
		this.userId = userId;
		this.userDesc = userDesc;
	}

	public Feedback(int userId, int isToast, String userDesc) {
		super();
		this.userId = userId;
		this.isToast = isToast;
		this.userDesc = userDesc;
	}
	
	/**
	 * Only constructor that sets every field except _id, which stays 0 until set_id is called.
	 */
	public Feedback(int userId, int descId, int isToast, String userDesc) {
		super();
		this.userId = userId;
		this.descId = descId;
		this.isToast = isToast;
		this.userDesc = userDesc;
	}


	public int get_id() {
		return _id;
	}
	public void set_id(int _id) {
		this._id = _id;
	}
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public int getDescId() {
		return descId;
	}
	public void setDescId(int descId) {
		this.descId = descId;
	}
	public int getIsToast() {
		return isToast;
	}
	public void setIsToast(int isToast) {
		this.isToast = isToast;
	}
	public String getUserDesc() {
		return userDesc;
	}
	public void setUserDesc(String userDesc) {
		this.userDesc = userDesc;
	}
	@Override
	public String toString() {
		return "Feedback [userId=" + userId + ", userDesc=" + userDesc + "]";
	}

}
