/*
 * Generic contract for one cached value of type T that can be saved with an optional lifetime and
 * tag, read back with its etag, checked for expiry, and cleared from memory, disk or both, with
 * SharedPreferences listeners for changes.
 */
package com.dalrotia.app.lock.data.cache;

import android.content.SharedPreferences;

public interface Cache<T> {

	public void save(T t);
	
	public void save(T t, long cacheTime);
	
	public void save(T t, String tag);
	
	public void save(T t, long cacheTime, String tag);
	
	public String getEtag();
	
	public T getData();
	
	public long getExpired();
	
	public boolean hasExpired();
	
	public void clear();
	
	public void clearInMemory();
	
	public void clearInDisk();
	
    public void registerCacheChangedListener(SharedPreferences.OnSharedPreferenceChangeListener listener);
    
    public void unregisterCacheChangedListener(SharedPreferences.OnSharedPreferenceChangeListener listener);
}
