/*
 * Future listener that, after the base handling of an unavailable network, shows a toast with the
 * common network-unavailable message, using the context saved here.
 */
package com.dalrotia.app.lock.future.base;

import android.content.Context;

import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.utils.OuerUtil;
import com.torbeno.android.agnetty.future.core.AgnettyFutureListener;
import com.torbeno.android.agnetty.future.core.AgnettyResult;

public class OuerFutureListener extends AgnettyFutureListener {

	public OuerFutureListener(Context context) {
		mContext = context;
	}

	@Override
	public void onNetUnavaiable(AgnettyResult result) {
		// Base behaviour runs first, so the toast follows it.
		super.onNetUnavaiable(result);
		OuerUtil.toast(mContext, R.string.common_network_unavaiable);
	}

}
