/*
 * Deserializes the JSON reply into a GetTaskDetailResp and completes the future with only its data
 * part.
 */
package com.dalrotia.app.lock.future.handler.http;

import android.content.Context;

import com.dalrotia.app.lock.data.bean.resp.GetTaskDetailResp;
import com.dalrotia.app.lock.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class GetTaskDetailHandler extends OuerHttpHandler {

    public GetTaskDetailHandler(Context context) {
        super(context);
    }

    @Override
    public void onHandle(HttpEvent evt) throws Exception {
        String data = (String) evt.getData();
        GetTaskDetailResp resp = mGson.fromJson(data, GetTaskDetailResp.class);
        // Listeners get the unwrapped data, not the GetTaskDetailResp wrapper.
        evt.getFuture().commitComplete(resp.getData());
    }

}
