/*
 * Base for JSON-over-HTTP handlers. Encode puts the request parameters in the POST body or the
 * query string, and decode checks the response status. On success decode leaves the JSON text in
 * the event, and otherwise it commits a failure to the future. An unauthorized status, whether
 * from a decoded reply or from a transport exception, can send the login broadcast before the
 * failure is committed.
 */
package com.dalrotia.app.lock.future.base;

import android.content.Context;

import com.dalrotia.app.lock.OuerDispatcher;
import com.dalrotia.app.lock.constant.OuerCst;
import com.dalrotia.app.lock.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torbeno.android.agnetty.base.bean.BaseRequest;
import com.torbeno.android.agnetty.base.bean.BaseResponse;
import com.torbeno.android.agnetty.future.core.AgnettyException;
import com.torbeno.android.agnetty.future.core.event.ExceptionEvent;
import com.torbeno.android.agnetty.future.http.HttpEvent;
import com.torbeno.android.agnetty.future.http.HttpFuture;
import com.torbeno.android.agnetty.future.http.HttpHandler;
import com.torbeno.android.agnetty.utils.LogUtil;

public abstract class OuerHttpHandler extends HttpHandler {
	
	/**
	 * gson解析工具
	 */
	protected Gson mGson = new GsonBuilder()
			.setDateFormat("yyyy-MM-dd HH:mm:ss").create();

	public OuerHttpHandler(Context context) {
		super(context);
	}

	@Override
	public boolean onEncode(HttpEvent evt) throws Exception {
		BaseRequest params = (BaseRequest) evt.getData();
		if (params != null) {
			String value = params.toString();
			// 如果请求参数不为空
			if (StringUtil.isNotBlank(value)) {
				HttpFuture future = (HttpFuture) evt.getFuture();
				LogUtil.i(future.getName() + " url: " + future.getUrl() + "\n" + "onEncode: " + value);
				// The test is exact and case-sensitive: only 'POST' puts the UTF-8 bytes in the
				// body and leaves the URL alone, while any other method, including 'post', goes to
				// the query string.
				if (future.getRequestMothod().equals("POST")) {
					evt.setData(value.getBytes("UTF-8"));
				} else {
					// Extends an existing query with &, else starts one: '/list' becomes
					// '/list?a=1', and '/list?p=2' becomes '/list?p=2&a=1'.
					if(future.getUrl().contains("?")) {
						future.setUrl(future.getUrl() + "&" + value);
					} else {
						future.setUrl(future.getUrl() + "?" + value);
					}
				}
			} else {
				/*
				 * 如果请求参数为空,直接置为空
				 */
				HttpFuture future = (HttpFuture) evt.getFuture();
				LogUtil.i(future.getName() + " url: " + future.getUrl());
				// Blank parameters leave the URL unchanged and clear the event data.
				evt.setData(null);
			}
		} else {
			/*
			 * 如果请求参数为空,直接置为空
			 */
			HttpFuture future = (HttpFuture) evt.getFuture();
			LogUtil.i(future.getName() + " url: " + future.getUrl());
			evt.setData(null);
		}
		return false;
	}

	@Override
	public boolean onCompress(HttpEvent evt) throws Exception {
		return false;
	}

	@Override
	public boolean onDecompress(HttpEvent evt) throws Exception {
		return false;
	}

	@Override
	public boolean onDecode(HttpEvent evt) throws Exception {
		String jsonResp = new String((byte[]) evt.getData(), "UTF-8");
		LogUtil.i(evt.getFuture().getName() + " onDecode: " + jsonResp);
		
		// An empty reply makes Gson return null, so the next line then throws NullPointerException
		// out of onDecode.
		BaseResponse resp = mGson.fromJson(jsonResp, BaseResponse.class);
		int code = resp.getErrorCode();
		boolean isError = true;
		switch (code) {
		case OuerCst.STATUS_CODE.STATUS_OK:
			// Success swaps the bytes for the JSON text, so later steps get a String.
			evt.setData(jsonResp);
			isError = false;
			break;
		// 401 without extra info fails the future as a bad login; with extra info it sends the
		// login broadcast, then fails the future with the server's error.
		case OuerCst.STATUS_CODE.STATUS_UNAUTH:
			if (resp.getMoreInfo() == null) {
				OuerException oe = new OuerException("账号或密码错误",
						code);
				evt.getFuture().commitException(null, oe);
			} else {
				OuerDispatcher
						.sendLoginBroadcast(mContext, true);
				evt.getFuture().commitException(null, new OuerException(resp.getError(), code,
						resp.getError(), resp.getMoreInfo()));
			}
			break;
		case OuerCst.STATUS_CODE.STATUS_SYSTEM_ERROR:
			// Only the extra info survives, as the message; the code is dropped.
			evt.getFuture().commitException(null,
					new Exception(resp.getMoreInfo()));
			break;
		default:
			// The error text serves as both message and error field, with the code and extra info
			// attached.
			OuerException oe = new OuerException(resp.getError(), code,
					resp.getError(), resp.getMoreInfo());
			evt.getFuture().commitException(null, oe);
			break;
		}
		// True exactly when a failure was committed above.
		return isError;
	}

	@Override
	public void onException(ExceptionEvent evt) {
		Exception ex = evt.getException();
		// Only an AgnettyException with the unauthorized code sends the broadcast; every exception
		// is then committed unchanged.
		if (ex instanceof AgnettyException) {
			AgnettyException aex = (AgnettyException) ex;
			switch (aex.getCode()) {
			// 用户未登录
			case OuerCst.STATUS_CODE.STATUS_UNAUTH:
				// 发送广播请求重新登录
				OuerDispatcher
						.sendLoginBroadcast(mContext, true);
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
