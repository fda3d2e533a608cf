/*
 * Deserializes the JSON reply into a LockingRecommendNewsResp and completes the future with that
 * whole object, leaving the unwrapping to the caller.
 */
package com.dalrotia.app.lock.future.handler.http;

import android.content.Context;

import com.dalrotia.app.lock.data.bean.resp.LockingRecommendNewsResp;
import com.dalrotia.app.lock.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

/**
 * 锁屏的详情页
 *
 */
public class NewsDetailHandler extends OuerHttpHandler {

    public NewsDetailHandler(Context context) {
        super(context);
    }

    @Override
    public void onHandle(HttpEvent evt) throws Exception {
        String data = (String) evt.getData();
        LockingRecommendNewsResp resp = mGson.fromJson(data, LockingRecommendNewsResp.class);
        evt.getFuture().commitComplete(resp);
    }

}
