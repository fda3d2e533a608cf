/*
 * Wraps BasePreferences around a named preferences store, using "manga_cache" unless the caller
 * supplies another name.
 */
package com.dalrotia.app.lock.data.cache;

import android.content.Context;

import com.dalrotia.app.lock.data.pref.BasePreferences;

public class CachePreferences extends BasePreferences{
	
	private static final String PREFERENCES_NAME = "manga_cache";
    
    public CachePreferences(Context context) {
        super(context, PREFERENCES_NAME);
    }
    
    /**
     * The caller's name replaces the default, so the data lands in a separate store.
     */
    public CachePreferences(Context context, String caheName) {
        super(context, caheName);
    }
}
