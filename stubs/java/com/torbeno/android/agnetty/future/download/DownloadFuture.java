/*
 * Replacement of the Agnetty framework (outside code that cannot be had here): only the members
 * the app calls, written from its callers.
 */
package com.torbeno.android.agnetty.future.download;

import android.content.Context;

import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.event.ExceptionEvent;
import com.torbeno.android.agnetty.future.http.HttpFuture;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * Writes the bytes of a GET of the url to the path, telling its handler the start, each new
 * percent and the end. Without a handler class a default one passes these on to the listener.
 * Without a network the listener hears onNetUnavaiable and nothing is fetched.
 */
public class DownloadFuture extends HttpFuture {

	private String mPath;

	private DownloadFuture(Context context) {
		super(context, "GET");
	}

	@Override
	protected void run() {
		if (!start(false)) {
			return;
		}
		DownloadHandler handler;
		try {
			handler = mHandlerClass != null ? (DownloadHandler) newHandler() : new DefaultHandler(mContext);
		} catch (Exception e) {
			commitException(null, e);
			return;
		}
		try {
			handler.onHandle(new DownloadEvent(this, 1, null));
			HttpURLConnection conn = connect(null, null);
			try {
				long length = conn.getContentLengthLong();
				File file = new File(mPath);
				if (file.getParentFile() != null) {
					file.getParentFile().mkdirs();
				}
				InputStream in = conn.getInputStream();
				OutputStream out = new FileOutputStream(file);
				try {
					byte[] buffer = new byte[8192];
					long done = 0;
					int percent = -1;
					int n;
					while ((n = in.read(buffer)) != -1) {
						if (isCanceled()) {
							return;
						}
						out.write(buffer, 0, n);
						done += n;
						if (length > 0 && (int) (done * 100 / length) != percent) {
							percent = (int) (done * 100 / length);
							handler.onHandle(new DownloadEvent(this, 2, percent));
						}
					}
				} finally {
					out.close();
					in.close();
				}
			} finally {
				conn.disconnect();
			}
			handler.onHandle(new DownloadEvent(this, 3, mPath));
		} catch (Exception e) {
			handler.onException(new ExceptionEvent(this, e));
		} finally {
			handler.onDispose();
		}
	}

	/**
	 * Hands each step of the download to the listener.
	 */
	private static class DefaultHandler extends DownloadHandler {

		DefaultHandler(Context context) {
			super(context);
		}

		@Override
		public void onHandle(DownloadEvent evt) throws Exception {
			switch (evt.getStatus()) {
			case 1:
				evt.getFuture().commitStart(null);
				break;
			case 2:
				evt.getFuture().commitProgress(null, (Integer) evt.getData());
				break;
			default:
				evt.getFuture().commitComplete(evt.getData());
				break;
			}
		}

		@Override
		public void onException(ExceptionEvent evt) {
			evt.getFuture().commitException(null, evt.getException());
		}

		@Override
		public void onDispose() {
		}
	}

	public static class Builder extends AgnettyFuture.Builder<Builder> {

		public Builder(Context context) {
			super(new DownloadFuture(context));
		}

		public Builder setUrl(String url) {
			((DownloadFuture) mFuture).mUrl = url;
			return this;
		}

		public Builder setPath(String path) {
			((DownloadFuture) mFuture).mPath = path;
			return this;
		}

		/**
		 * The one mode here is a whole download in one stream, whatever the mode given.
		 */
		public Builder setDownloadMode(int mode) {
			return this;
		}

		public Builder setProperties(Map<String, String> properties) {
			((DownloadFuture) mFuture).mProperties = properties;
			return this;
		}
	}
}
