package com.dalrotia.app.lock.data.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.text.format.DateUtils;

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
	public void coverListIsReadBackExpiresAfterItsTimeAndIsGoneAfterClear() {
		Context context = RuntimeEnvironment.getApplication();
		ArrayList<LockingCoverInfo> covers = new Gson().fromJson("[{\"bigImg\":\"http://127.0.0.1/c1.png\"}]",
				new TypeToken<ArrayList<LockingCoverInfo>>() {}.getType());
		CacheFactory factory = new CacheFactory(context);
		DataCache<ArrayList<LockingCoverInfo>> dc = factory.getCache(DataCacheImpl.LockingCoverCache.class);
		assertSame(dc, factory.getCache(DataCacheImpl.LockingCoverCache.class));
		dc.save(covers, System.currentTimeMillis() + DateUtils.HOUR_IN_MILLIS * 6);

		// A new process reads the list back from disk, as covers and not as maps.
		DataCache<ArrayList<LockingCoverInfo>> again = new CacheFactory(context)
				.getCache(DataCacheImpl.LockingCoverCache.class);
		assertEquals("http://127.0.0.1/c1.png", again.getData().get(0).getBigImg());
		assertFalse(again.hasExpired());
		again.save(covers, System.currentTimeMillis() - 1);
		assertTrue(again.hasExpired());

		// The splash clears the caches after an upgrade before any of them was asked for.
		new CacheFactory(context).clear();
		assertNull(new CacheFactory(context).getCache(DataCacheImpl.LockingCoverCache.class).getData());
	}
}
