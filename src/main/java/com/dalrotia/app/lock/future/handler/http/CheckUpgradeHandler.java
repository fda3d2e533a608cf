/*
 * Converts the JSON reply into a CheckUpgradeResp and completes the future with only its data
 * field, so callers get the unwrapped payload.
 */
package com.dalrotia.app.lock.future.handler.http;

import android.content.Context;

import com.dalrotia.app.lock.data.bean.resp.CheckUpgradeResp;
import com.dalrotia.app.lock.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

/**
 * 检查升级
 */
public class CheckUpgradeHandler extends OuerHttpHandler {

    public CheckUpgradeHandler(Context context) {
        super(context);
    }

    @Override
    public void onHandle(HttpEvent evt) throws Exception {
        // The event data must be the raw response string; any other type fails this cast.
        String data = (String) evt.getData();
        CheckUpgradeResp resp = mGson.fromJson(data, CheckUpgradeResp.class);
        evt.getFuture().commitComplete(resp.getData());
    }

}
