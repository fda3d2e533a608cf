/*
 * Replacement of the Agnetty framework (outside code that cannot be had here): only the members
 * the app calls, written from its callers.
 */
package com.torbeno.android.agnetty.future.upload.form;

import android.content.Context;

import com.torbeno.android.agnetty.base.bean.BaseRequest;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.event.ExceptionEvent;
import com.torbeno.android.agnetty.future.http.HttpFuture;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.UUID;

/**
 * A multipart/form-data POST of the request's fields and the files, run like an HTTP future:
 * no network gives onNetUnavaiable, else onStart and the handler's steps on a worker thread.
 */
public class FormUploadFuture extends HttpFuture {

	private FormUploadFile[] mFiles;

	private FormUploadFuture(Context context) {
		super(context, "POST");
	}

	@Override
	protected void run() {
		if (!start(true)) {
			return;
		}
		FormUploadHandler handler;
		try {
			handler = newHandler();
		} catch (Exception e) {
			commitException(null, e);
			return;
		}
		FormUploadEvent evt = new FormUploadEvent(this, mData);
		try {
			if (handler.onEncode(evt) || handler.onCompress(evt) || isCanceled()) {
				return;
			}
			String boundary = UUID.randomUUID().toString();
			byte[] body = multipart(boundary, evt.getData());
			evt.setData(send(body, "multipart/form-data; boundary=" + boundary));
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

	private byte[] multipart(String boundary, Object data) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (data instanceof BaseRequest) {
			for (Map.Entry<String, String> e : ((BaseRequest) data).getParams().entrySet()) {
				write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
						+ "\"\r\n\r\n" + (e.getValue() == null ? "" : e.getValue()) + "\r\n");
			}
		}
		if (mFiles != null) {
			for (FormUploadFile file : mFiles) {
				write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.getField()
						+ "\"; filename=\"" + file.getFileName() + "\"\r\nContent-Type: "
						+ file.getContentType() + "\r\n\r\n");
				InputStream in = new FileInputStream(file.getPath());
				try {
					byte[] buffer = new byte[8192];
					int n;
					while ((n = in.read(buffer)) != -1) {
						out.write(buffer, 0, n);
					}
				} finally {
					in.close();
				}
				write(out, "\r\n");
			}
		}
		write(out, "--" + boundary + "--\r\n");
		return out.toByteArray();
	}

	private static void write(ByteArrayOutputStream out, String text) throws IOException {
		out.write(text.getBytes("UTF-8"));
	}

	public static class Builder extends AgnettyFuture.Builder<Builder> {

		public Builder(Context context) {
			super(new FormUploadFuture(context));
		}

		public Builder setUrl(String url) {
			((FormUploadFuture) mFuture).mUrl = url;
			return this;
		}

		public Builder setProperties(Map<String, String> properties) {
			((FormUploadFuture) mFuture).mProperties = properties;
			return this;
		}

		public Builder setUploadFiles(FormUploadFile... files) {
			((FormUploadFuture) mFuture).mFiles = files;
			return this;
		}
	}
}
