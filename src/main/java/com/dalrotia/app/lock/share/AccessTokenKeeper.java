package com.dalrotia.app.lock.share;

import android.content.Context;
import android.os.Bundle;

import com.dalrotia.app.lock.data.pref.BasePreferences;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Keeps the Weibo access token in the app's settings.
 */
public class AccessTokenKeeper {

	private static final String PREFERENCES_NAME = "manga";

	private static final String KEY_UID = "sina_uid";
	private static final String KEY_ACCESS_TOKEN = "sina_access_token";
	private static final String KEY_EXPIRES_IN = "sina_expires_in";

	public static void writeAccessToken(Context context, Oauth2AccessToken token) {
		BasePreferences pref = new BasePreferences(context, PREFERENCES_NAME);
		pref.putString(KEY_UID, token.getUid());
		pref.putString(KEY_ACCESS_TOKEN, token.getToken());
		pref.putString(KEY_EXPIRES_IN, token.getExpiresIn());
	}

	public static Oauth2AccessToken readAccessToken(Context context) {
		BasePreferences pref = new BasePreferences(context, PREFERENCES_NAME);
		Bundle values = new Bundle();
		values.putString("uid", pref.getString(KEY_UID, null));
		values.putString("access_token", pref.getString(KEY_ACCESS_TOKEN, null));
		values.putString("expires_in", pref.getString(KEY_EXPIRES_IN, null));
		return Oauth2AccessToken.parseAccessToken(values);
	}
}
