package com.dalrotia.app.lock.data.cache;

import android.content.Context;

import com.torbeno.android.agnetty.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one instance of each cache class of DataCacheImpl.
 */
public class CacheFactory {

	private final Context mContext;
	private final Map<Class<?>, DataCache<?>> mCaches = new HashMap<Class<?>, DataCache<?>>();

	public CacheFactory(Context context) {
		mContext = context;
	}

	/** The cache of that class, built on the first call; null if it cannot be built. */
	@SuppressWarnings("unchecked")
	public synchronized <T extends DataCache<?>> T getCache(Class<T> clazz) {
		DataCache<?> cache = mCaches.get(clazz);
		if (cache == null) {
			try {
				cache = clazz.getConstructor(Context.class).newInstance(mContext);
			} catch (Exception e) {
				LogUtil.e("cache " + clazz.getName() + " cannot be built: " + e);
				return null;
			}
			mCaches.put(clazz, cache);
		}
		return (T) cache;
	}

	/** Empties every cache of DataCacheImpl, in memory and on disk, asked for yet or not. */
	@SuppressWarnings("unchecked")
	public synchronized void clear() {
		for (Class<?> clazz : DataCacheImpl.class.getDeclaredClasses()) {
			if (DataCache.class.isAssignableFrom(clazz)) {
				getCache((Class<DataCache<?>>) clazz);
			}
		}
		for (DataCache<?> cache : mCaches.values()) {
			cache.clear();
		}
	}
}
