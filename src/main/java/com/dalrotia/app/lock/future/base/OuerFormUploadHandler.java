/*
 * Base for form-upload handlers. Encode appends the request parameters to the upload URL, and
 * compress and decompress pass data through. Decode reads the UTF-8 JSON reply and checks its
 * status: on success it leaves the JSON text in the event, and otherwise it commits a failure to
 * the future. Transport exceptions are committed to the future unchanged.
 */
package com.dalrotia.app.lock.future.base;

import android.content.Context;

import com.dalrotia.app.lock.constant.OuerCst;
import com.dalrotia.app.lock.utils.StringUtil;
import com.google.gson.Gson;
import com.torbeno.android.agnetty.base.bean.BaseRequest;
import com.torbeno.android.agnetty.base.bean.BaseResponse;
import com.torbeno.android.agnetty.future.core.AgnettyException;
import com.torbeno.android.agnetty.future.core.event.ExceptionEvent;
import com.torbeno.android.agnetty.future.upload.form.FormUploadEvent;
import com.torbeno.android.agnetty.future.upload.form.FormUploadFuture;
import com.torbeno.android.agnetty.future.upload.form.FormUploadHandler;
import com.torbeno.android.agnetty.utils.LogUtil;

public abstract class OuerFormUploadHandler extends FormUploadHandler {
	
	/**
	 * gson解析工具
	 */
	protected Gson mGson = new Gson();

	public OuerFormUploadHandler(Context context) {
		super(context);
	}
	
	@Override
	public boolean onEncode(FormUploadEvent evt) throws Exception {
		BaseRequest params = (BaseRequest) evt.getData();
		if (params != null) {
			String value = params.toString();
			if (StringUtil.isNotBlank(value)) {
				FormUploadFuture future = (FormUploadFuture) evt.getFuture();
				LogUtil.i(future.getName() + " url: " + future.getUrl() + "\n" + "onEncode: " + value);
				// Joins with & when the URL already has a query and with ? otherwise: '/up'
				// becomes '/up?a=1', and '/up?t=2' becomes '/up?t=2&a=1'.
				if(future.getUrl().contains("?")) {
					future.setUrl(future.getUrl() + "&" + value);
				} else {
					future.setUrl(future.getUrl() + "?" + value);
				}
			}	
		}
		// Returns false on every path, whether or not parameters were appended.
		return false;
	}

	@Override
	public boolean onCompress(FormUploadEvent evt) throws Exception {
		return false;
	}

	@Override
	public boolean onDecompress(FormUploadEvent evt) throws Exception {
		return false;
	}

	@Override
	public boolean onDecode(FormUploadEvent evt) throws Exception {
		String jsonResp = new String((byte[]) evt.getData(), "UTF-8");
		LogUtil.i(evt.getFuture().getName() + " onDecode: " + jsonResp);
		
		// Only the error code is read; an unauthorized code falls to the default case here, since
		// this handler sends no login broadcast.
		BaseResponse resp = mGson.fromJson(jsonResp, BaseResponse.class);
		int code = resp.getErrorCode();
		boolean isError = true;
		switch (code) {
		case OuerCst.STATUS_CODE.STATUS_OK:
			evt.setData(jsonResp);
			isError = false;
			break;
		case OuerCst.STATUS_CODE.STATUS_SYSTEM_ERROR:
			// Plain Exception whose message is the server's extra info; no code is kept.
			evt.getFuture().commitException(null, new Exception(resp.getMoreInfo()));
			break;
		default:
			// The extra info becomes the message, and the error text field stays null.
			OuerException oe = new OuerException(resp.getMoreInfo(), code);
			evt.getFuture().commitException(null, oe);
			break;
		}
		// True only when a failure was committed in one of the cases above.
		return isError;
	}

	@Override
	public void onException(ExceptionEvent evt) {
		Exception ex = evt.getException();
		if (ex instanceof AgnettyException) {
			AgnettyException aex = (AgnettyException) ex;
			// Every branch breaks without action, so all exceptions reach the future unchanged.
			switch (aex.getCode()) {
			// 用户未登录
			case OuerCst.STATUS_CODE.STATUS_UNAUTH:
				break;
			default:
				break;
			}
		}
		evt.getFuture().commitException(null, ex);
	}

	@Override
	public void onDispose() {
	}

}
