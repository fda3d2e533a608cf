package com.dalrotia.app.lock.data.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * A cache kept in its own preferences file, named by the cache, as Gson text read back in the
 * given type; the value is also held in memory once read. The expiry is the time in millis after
 * which the value counts as expired, 0 for never.
 */
public class DataCache<T> implements Cache<T> {

	private static final String KEY_DATA = "data";
	private static final String KEY_EXPIRED = "expired";
	private static final String KEY_ETAG = "etag";

	private final Context mContext;
	private final String mName;
	private final Type mType;
	private final CachePreferences mPreferences;
	private final Gson mGson = new Gson();

	private boolean mLoaded;
	private T mData;
	private long mExpired;
	private String mEtag;

	public DataCache(Context context, String name, Type type) {
		mContext = context;
		mName = name;
		mType = type;
		mPreferences = new CachePreferences(context, name);
	}

	@Override
	public void save(T t) {
		save(t, 0, null);
	}

	@Override
	public void save(T t, long cacheTime) {
		save(t, cacheTime, null);
	}

	@Override
	public void save(T t, String tag) {
		save(t, 0, tag);
	}

	@Override
	public synchronized void save(T t, long cacheTime, String tag) {
		mPreferences.putString(KEY_DATA, mGson.toJson(t, mType));
		mPreferences.putLong(KEY_EXPIRED, cacheTime);
		mPreferences.putString(KEY_ETAG, tag);
		mData = t;
		mExpired = cacheTime;
		mEtag = tag;
		mLoaded = true;
	}

	@Override
	public synchronized String getEtag() {
		load();
		return mEtag;
	}

	@Override
	public synchronized T getData() {
		load();
		return mData;
	}

	@Override
	public synchronized long getExpired() {
		load();
		return mExpired;
	}

	@Override
	public synchronized boolean hasExpired() {
		load();
		return mExpired > 0 && System.currentTimeMillis() > mExpired;
	}

	@Override
	public synchronized void clear() {
		clearInDisk();
		clearInMemory();
	}

	/** The next read takes the value from disk again. */
	@Override
	public synchronized void clearInMemory() {
		mLoaded = false;
		mData = null;
		mExpired = 0;
		mEtag = null;
	}

	@Override
	public synchronized void clearInDisk() {
		mPreferences.remove(KEY_DATA);
		mPreferences.remove(KEY_EXPIRED);
		mPreferences.remove(KEY_ETAG);
	}

	@Override
	public void registerCacheChangedListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
		mContext.getSharedPreferences(mName, Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(listener);
	}

	@Override
	public void unregisterCacheChangedListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
		mContext.getSharedPreferences(mName, Context.MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(listener);
	}

	/** Reads the value from disk once. */
	private void load() {
		if (!mLoaded) {
			String json = mPreferences.getString(KEY_DATA, null);
			mData = json == null ? null : mGson.<T>fromJson(json, mType);
			mExpired = mPreferences.getLong(KEY_EXPIRED, 0);
			mEtag = mPreferences.getString(KEY_ETAG, null);
			mLoaded = true;
		}
	}
}
