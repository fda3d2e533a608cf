/*
 * Parses the share-text response, passes its per-channel share entries to DBServer for storage in
 * the local database, and then completes the future with the response's data. Because the sync
 * call comes first, listeners are notified only after syncShareContent has returned.
 */
package com.dalrotia.app.lock.future.handler.http;

import android.content.Context;

import com.dalrotia.app.lock.data.bean.base.ShareContent;
import com.dalrotia.app.lock.data.bean.resp.GetShareDefaultResp;
import com.dalrotia.app.lock.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

import java.util.List;

import net.tsz.afinal.DBServer;

/**
 * 获取分享的文案
 */
public class GetShareDefaultHandler extends OuerHttpHandler {

    public GetShareDefaultHandler(Context context) {
        super(context);
    }

    @Override
    public void onHandle(HttpEvent evt) throws Exception {
        String data = (String) evt.getData();
        GetShareDefaultResp resp = mGson.fromJson(data, GetShareDefaultResp.class);
        // When the response has no data, the sync is skipped, but the future still completes, with
        // null.
        if (resp.getData() != null) {
            List<ShareContent> lists = resp.getData().getChannelShareUrl();
            DBServer.getInstance().syncShareContent(lists);
        }
        evt.getFuture().commitComplete(resp.getData());
    }

}
