/*
 * Plain stand-in for the Weibo SDK (an outside sign-in and share service that is not rebuilt):
 * authorisation ends in onCancel and no share response ever arrives.
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

public class Oauth2AccessToken {

	private String uid;
	private String token;
	private String expiresIn;

	/**
	 * Reads "uid", "access_token" and "expires_in" (the expiry time in milliseconds).
	 */
	public static Oauth2AccessToken parseAccessToken(Bundle values) {
		Oauth2AccessToken t = new Oauth2AccessToken();
		t.uid = values.getString("uid");
		t.token = values.getString("access_token");
		t.expiresIn = values.getString("expires_in");
		return t;
	}

	public boolean isSessionValid() {
		try {
			return !TextUtils.isEmpty(token) && Long.parseLong(expiresIn) > System.currentTimeMillis();
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public String getUid() {
		return uid;
	}

	public String getToken() {
		return token;
	}

	public String getExpiresIn() {
		return expiresIn;
	}
}
