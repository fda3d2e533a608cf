/*
 * Parses the JSON reply into a UserTagResp and completes the future with the full response object
 * rather than its data part, so the caller reads the tags from the wrapper itself.
 */
package com.dalrotia.app.lock.future.handler.http;

import android.content.Context;

import com.dalrotia.app.lock.data.bean.resp.UserTagResp;
import com.dalrotia.app.lock.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class UserTagHandler extends OuerHttpHandler {

    public UserTagHandler(Context context) {
        super(context);
    }

    @Override
    public void onHandle(HttpEvent evt) throws Exception {
        String data = (String) evt.getData();
        UserTagResp tagResp = mGson.fromJson(data, UserTagResp.class);
        evt.getFuture().commitComplete(tagResp);
    }

}
