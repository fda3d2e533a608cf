/*
 * Reads the response text as JSON into a StringResp and completes the future with its data value;
 * the parsing path is the same as BaseHandler's and uses the base handler's mGson.
 */
package com.dalrotia.app.lock.future.handler.http;

import android.content.Context;

import com.dalrotia.app.lock.data.bean.resp.StringResp;
import com.dalrotia.app.lock.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class GetCodeHandler extends OuerHttpHandler {

    public GetCodeHandler(Context context) {
        super(context);
    }

    @Override
    public void onHandle(HttpEvent evt) throws Exception {
        String data = (String) evt.getData();
        StringResp resp = mGson.fromJson(data, StringResp.class);
        evt.getFuture().commitComplete(resp.getData());
    }

}
