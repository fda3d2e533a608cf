/*
 * Parses the JSON reply into a LockMhsResp and completes the future with its list of LockMhInfo
 * items.
 */
package com.dalrotia.app.lock.future.handler.http;

import android.content.Context;

import com.dalrotia.app.lock.data.bean.base.LockMhInfo;
import com.dalrotia.app.lock.data.bean.resp.LockMhsResp;
import com.dalrotia.app.lock.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

import java.util.ArrayList;

public class LockNewsHandler extends OuerHttpHandler {

	public LockNewsHandler(Context context) {
		super(context);
	}

	@Override
	public void onHandle(HttpEvent evt) throws Exception {
	    String data = (String) evt.getData();
        LockMhsResp resp = mGson.fromJson(data, LockMhsResp.class);
        // The list is passed on exactly as getData() returns it, so an empty or null list reaches
        // the future unchanged.
        ArrayList<LockMhInfo> articles = resp.getData();
        evt.getFuture().commitComplete(articles);
	}

}
