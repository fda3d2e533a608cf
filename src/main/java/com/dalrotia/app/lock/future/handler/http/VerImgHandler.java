/*
 * Parses the JSON reply into a VerImgResp and completes the future with its data string alone.
 */
package com.dalrotia.app.lock.future.handler.http;

import android.content.Context;

import com.dalrotia.app.lock.data.bean.resp.VerImgResp;
import com.dalrotia.app.lock.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class VerImgHandler extends OuerHttpHandler {

	public VerImgHandler(Context context) {
		super(context);
	}

	@Override
	public void onHandle(HttpEvent httpevent) throws Exception {
		String data = (String) httpevent.getData();
		VerImgResp resp = mGson.fromJson(data, VerImgResp.class);
		// Only this string reaches the future; the rest of the response is dropped.
		String ver = resp.getData();
		httpevent.getFuture().commitComplete(ver);
	}

}
