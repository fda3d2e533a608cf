/*
 * Deserializes the JSON reply into an InvertScoreResp and completes the future with the value of
 * its getData() alone.
 */
package com.dalrotia.app.lock.future.handler.http;

import android.content.Context;

import com.dalrotia.app.lock.data.bean.resp.InvertScoreResp;
import com.dalrotia.app.lock.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class GetInvertScoreHandler extends OuerHttpHandler {

    public GetInvertScoreHandler(Context context) {
        super(context);
    }

    @Override
    public void onHandle(HttpEvent evt) throws Exception {
        String data = (String) evt.getData();
        InvertScoreResp resp = mGson.fromJson(data, InvertScoreResp.class);
        // Callers receive the unwrapped data, not the InvertScoreResp envelope.
        evt.getFuture().commitComplete(resp.getData());
    }

}
