/*
 * Parses the HTTP response text as JSON into a UserResp, using the Gson instance from the base
 * handler, and completes the future with the response's data part rather than the whole wrapper.
 */
package com.dalrotia.app.lock.future.handler.http;

import android.content.Context;

import com.dalrotia.app.lock.data.bean.resp.UserResp;
import com.dalrotia.app.lock.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class AnonymousHandler extends OuerHttpHandler {

    public AnonymousHandler(Context context) {
        super(context);
    }

    @Override
    public void onHandle(HttpEvent evt) throws Exception {
        String str = (String) evt.getData();
        UserResp userResp = mGson.fromJson(str, UserResp.class);
        evt.getFuture().commitComplete(userResp.getData());
    }

}
