/*
 * Parses the JSON reply into a LockingCoverResp and, unlike the handlers that unwrap getData(),
 * completes the future with the entire response object, so the caller sees every field it holds.
 */
package com.dalrotia.app.lock.future.handler.http;

import android.content.Context;

import com.dalrotia.app.lock.data.bean.resp.LockingCoverResp;
import com.dalrotia.app.lock.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class CoverNewsHandler extends OuerHttpHandler {

    public CoverNewsHandler(Context context) {
        super(context);
    }

    @Override
    public void onHandle(HttpEvent evt) throws Exception {
        String data = (String) evt.getData();
        LockingCoverResp resp = mGson.fromJson(data, LockingCoverResp.class);
        evt.getFuture().commitComplete(resp);
    }

}
