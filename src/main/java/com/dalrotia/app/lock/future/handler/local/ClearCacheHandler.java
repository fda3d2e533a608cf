package com.dalrotia.app.lock.future.handler.local;

import android.content.Context;

import com.dalrotia.app.lock.OuerApplication;
import com.dalrotia.app.lock.future.base.OuerLocalHandler;
import com.torbeno.android.agnetty.future.local.LocalEvent;

/**
 * 清理缓存: the data caches and the image loader's memory and disk caches.
 */
public class ClearCacheHandler extends OuerLocalHandler {

	public ClearCacheHandler(Context context) {
		super(context);
	}

	@Override
	public void onHandle(LocalEvent evt) throws Exception {
		OuerApplication.mCacheFactory.clear();
		OuerApplication.mImageLoader.clearMemoryCache();
		OuerApplication.mImageLoader.clearDiskCache();
		evt.getFuture().commitComplete(null);
	}
}
