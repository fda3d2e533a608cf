/*
 * Decodes the JSON response text into a StringResp and completes the future with only its data
 * value, so callers receive the unwrapped payload instead of the response envelope.
 */
package com.dalrotia.app.lock.future.handler.http;

import android.content.Context;

import com.dalrotia.app.lock.data.bean.resp.StringResp;
import com.dalrotia.app.lock.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class BaseHandler extends OuerHttpHandler {

    public BaseHandler(Context context) {
        super(context);
    }

    @Override
    public void onHandle(HttpEvent evt) throws Exception {
        String data = (String) evt.getData();
        StringResp resp = mGson.fromJson(data, StringResp.class);
        evt.getFuture().commitComplete(resp.getData());
    }

}
