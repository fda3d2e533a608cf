/*
 * Replacement of the Agnetty framework (outside code that cannot be had here): only the members
 * the app calls, written from its callers.
 */
package com.torbeno.android.agnetty.future.http;

import android.content.Context;

import com.torbeno.android.agnetty.future.core.AgnettyException;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.event.ExceptionEvent;
import com.torbeno.android.agnetty.utils.NetworkUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * One HTTP exchange through HttpURLConnection. Without a network the listener hears
 * onNetUnavaiable and nothing is sent; otherwise onStart, then the handler's steps on a worker
 * thread. The url and body are what onEncode left (a byte[] event data is the body); the
 * properties are the request headers; an HTTP status of 400 or more is an AgnettyException with
 * that status, handed to the handler's onException.
 */
public class HttpFuture extends AgnettyFuture {

	private static final int TIMEOUT = 20000;

	private final String mMethod;
	protected String mUrl;
	protected Map<String, String> mProperties;

	protected HttpFuture(Context context, String method) {
		super(context);
		mMethod = method;
	}

	public String getUrl() {
		return mUrl;
	}

	public void setUrl(String url) {
		mUrl = url;
	}

	public String getRequestMothod() {
		return mMethod;
	}

	/**
	 * False, after telling the listener, when there is no network; else tells it the start.
	 */
	protected boolean start(boolean commitStart) {
		if (!NetworkUtil.isNetAvailable(mContext)) {
			commitNetUnavaiable(null);
			return false;
		}
		if (commitStart) {
			commitStart(null);
		}
		return true;
	}

	@Override
	protected void run() {
		if (!start(true)) {
			return;
		}
		HttpHandler handler;
		try {
			handler = newHandler();
		} catch (Exception e) {
			commitException(null, e);
			return;
		}
		HttpEvent evt = new HttpEvent(this, mData);
		try {
			if (handler.onEncode(evt) || handler.onCompress(evt) || isCanceled()) {
				return;
			}
			Object body = evt.getData();
			evt.setData(send(body instanceof byte[] ? (byte[]) body : null, null));
			if (isCanceled() || handler.onDecompress(evt) || handler.onDecode(evt)) {
				return;
			}
			handler.onHandle(evt);
		} catch (Exception e) {
			handler.onException(new ExceptionEvent(this, e));
		} finally {
			handler.onDispose();
		}
	}

	/**
	 * Sends the request and gives the whole response body.
	 */
	protected byte[] send(byte[] body, String contentType) throws IOException, AgnettyException {
		HttpURLConnection conn = connect(body, contentType);
		try {
			InputStream in = conn.getInputStream();
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
				return out.toByteArray();
			} finally {
				in.close();
			}
		} finally {
			conn.disconnect();
		}
	}

	/**
	 * Opens the exchange and checks its status; the caller reads and disconnects it.
	 */
	protected HttpURLConnection connect(byte[] body, String contentType) throws IOException, AgnettyException {
		HttpURLConnection conn = (HttpURLConnection) new URL(mUrl).openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		conn.setRequestMethod(mMethod);
		if (mProperties != null) {
			for (Map.Entry<String, String> e : mProperties.entrySet()) {
				conn.setRequestProperty(e.getKey(), e.getValue());
			}
		}
		if (contentType != null) {
			conn.setRequestProperty("Content-Type", contentType);
		}
		if (body != null) {
			conn.setDoOutput(true);
			conn.setFixedLengthStreamingMode(body.length);
			OutputStream out = conn.getOutputStream();
			try {
				out.write(body);
			} finally {
				out.close();
			}
		}
		int status = conn.getResponseCode();
		if (status >= 400) {
			conn.disconnect();
			throw new AgnettyException(status);
		}
		return conn;
	}

	public static class Builder extends AgnettyFuture.Builder<Builder> {

		public Builder(Context context, String method) {
			super(new HttpFuture(context, method));
		}

		public Builder setUrl(String url) {
			((HttpFuture) mFuture).mUrl = url;
			return this;
		}

		public Builder setProperties(Map<String, String> properties) {
			((HttpFuture) mFuture).mProperties = properties;
			return this;
		}
	}
}
