/*
 * Checks that the locking-cover cache stores its list in a form that reads back as typed
 * LockingCoverInfo objects, and that CacheFactory.clear() empties it even on a factory that never
 * fetched that cache. Each step uses a fresh CacheFactory, so a value can reach the next step only
 * through what the cache stored.
 */
package com.dalrotia.app.lock.data.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.dalrotia.app.lock.data.bean.base.LockingCoverInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheFactoryTest {

	@Test
	public void coverListIsReadBackAsCoversAndClearedOnAVersionChangeBeforeBeingAskedFor() {
		Context context = RuntimeEnvironment.getApplication();
		// The TypeToken keeps the element type, so the saved list holds LockingCoverInfo objects,
		// not maps.
		ArrayList<LockingCoverInfo> covers = new Gson().fromJson("[{\"bigImg\":\"http://127.0.0.1/c1.png\"}]",
				new TypeToken<ArrayList<LockingCoverInfo>>() {}.getType());
		new CacheFactory(context).getCache(DataCacheImpl.LockingCoverCache.class).save(covers);

		// A new process reads the list back from disk, as covers and not as maps.
		assertEquals("http://127.0.0.1/c1.png", new CacheFactory(context)
				.getCache(DataCacheImpl.LockingCoverCache.class).getData().get(0).getBigImg());

		// The splash clears the caches after an upgrade before any of them was asked for.
		new CacheFactory(context).clear();
		// Null after clear: the next factory finds nothing stored.
		assertNull(new CacheFactory(context).getCache(DataCacheImpl.LockingCoverCache.class).getData());
	}
}
