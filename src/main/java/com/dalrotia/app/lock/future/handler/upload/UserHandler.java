/*
 * Processes a user-profile response. It parses a UserResp, reduces the birthday to a year, and
 * publishes the user as OuerApplication.mUser. It also stores the user id and any phone number in
 * settings, fills in a default sex, saves the user through DBServer and completes the future with
 * the user. When the response carries no user, none of this state is touched and the future
 * completes with null.
 */
package com.dalrotia.app.lock.future.handler.upload;

import android.content.Context;
import android.text.TextUtils;

import com.dalrotia.app.lock.OuerApplication;
import com.dalrotia.app.lock.data.bean.resp.UserResp;
import com.dalrotia.app.lock.data.bean.table.User;
import com.dalrotia.app.lock.future.base.OuerHttpHandler;
import com.dalrotia.app.lock.utils.SettingUtil;
import com.torbeno.android.agnetty.future.http.HttpEvent;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.tsz.afinal.DBServer;

public class UserHandler extends OuerHttpHandler {
	
	public UserHandler(Context context) {
		super(context);
	}

	@Override
	public void onHandle(HttpEvent evt) throws Exception {
		String data = (String) evt.getData();
		UserResp respone = mGson.fromJson(data, UserResp.class);

		User user = respone.getData();
		String birthday = null;
		if (user != null) {
			if (!TextUtils.isEmpty(user.getBirthday())) {
				// birthday arrives as epoch millis; keep only the year
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
				// Long.valueOf throws NumberFormatException if the birthday is not a plain number.
				// The year comes from the default time zone, so a value of 0 gives 1970 in UTC but
				// 1969 in a zone behind UTC.
				Date date = new Date(Long.valueOf(user.getBirthday()));
				birthday = sdf.format(date);
				user.setBirthday(birthday);
			} else {
				// With an empty birthday, both branches still leave a year string in the field.
				user.setBirthday("1970");
			}
			// mUser holds the same object reference, so the sex default set below is visible
			// through mUser as well.
			OuerApplication.mUser = user;
			SettingUtil.setSetting_userId(mContext, user.getId());
			if (!TextUtils.isEmpty(user.getPhone())) {
				SettingUtil.setSetting_regPhone(mContext, user.getPhone());
			}
			if (TextUtils.isEmpty(user.getSex())) {
				// An empty sex defaults to "1" (男) before the user is saved.
				user.setSex("1");
			}

			DBServer server = DBServer.getInstance();
			// The save comes after the birthday and sex are adjusted, so the stored row holds the
			// normalised values.
			server.saveUser(user);
		}
		evt.getFuture().commitComplete(user);
	}
}
