/*
 * Replacement of the Agnetty framework (outside code that cannot be had here): only the members
 * the app calls, written from its callers.
 */
package com.torbeno.android.agnetty.base.bean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of a request, in the order they were added; toString() gives them as
 * k=v&k2=v2 with URL-encoded values.
 */
public class BaseRequest extends BaseBean {

	private static final long serialVersionUID = 1L;

	private final LinkedHashMap<String, String> mParams = new LinkedHashMap<String, String>();

	protected void add(String key, String value) {
		mParams.put(key, value);
	}

	public Map<String, String> getParams() {
		return mParams;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			for (Map.Entry<String, String> e : mParams.entrySet()) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(e.getKey()).append('=');
				if (e.getValue() != null) {
					sb.append(URLEncoder.encode(e.getValue(), "UTF-8"));
				}
			}
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return sb.toString();
	}
}
