/*
 * Handles the reply to a form upload of an avatar: the response text is parsed into an
 * UploadAvatarResp and the whole object is passed to the future. The compress, decompress and
 * encode hooks each return false, and the exception and dispose hooks are empty.
 */
package com.dalrotia.app.lock.future.handler.upload;

import android.content.Context;

import com.dalrotia.app.lock.data.bean.resp.UploadAvatarResp;
import com.dalrotia.app.lock.future.base.OuerFormUploadHandler;
import com.google.gson.Gson;
import com.torbeno.android.agnetty.future.core.event.ExceptionEvent;
import com.torbeno.android.agnetty.future.upload.form.FormUploadEvent;

public class UploadAvatarHandler extends OuerFormUploadHandler {
	/**
	 * Each handler instance creates its own Gson, which only onHandle uses.
	 */
	protected Gson mGson = new Gson();
	public UploadAvatarHandler(Context context) {
		super(context);
	}

	@Override
	public void onHandle(FormUploadEvent evt) throws Exception {
		String str = (String) evt.getData();
		UploadAvatarResp resp = mGson.fromJson(str, UploadAvatarResp.class);
		evt.getFuture().commitComplete(resp);
	}

	@Override
	public boolean onCompress(FormUploadEvent evt) throws Exception {
		// Returning false means this hook performs no compression of its own.
		return false;
	}

	@Override
	public boolean onDecompress(FormUploadEvent evt) throws Exception {
		return false;
	}

	@Override
	public boolean onEncode(FormUploadEvent evt) throws Exception {
		return false;
	}

	@Override
	public void onException(ExceptionEvent evt) {
		
	}

	@Override
	public void onDispose() {
		
	}

}
