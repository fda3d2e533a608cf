/*
 * Builds LockPersistentService by hand and sends it the screen-off broadcast. With the lock
 * setting on, a lock screen is requested; with it off, nothing is. The first test also waits for
 * the service's delayed fetch to fill the cover cache taken from OuerApplication's cache factory.
 */
package com.dalrotia.app.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dalrotia.app.lock.data.cache.DataCacheImpl;
import com.dalrotia.app.lock.system.service.LockPersistentService;
import com.dalrotia.app.lock.ui.activity.LockingSwitchActivity;
import com.dalrotia.app.lock.utils.SettingUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {

	private Application mApp;

	@Before
	public void setUp() {
		JobSupport.server();
		mApp = RuntimeEnvironment.getApplication();
	}

	@Test
	public void serviceRunsInFrontOpensTheLockOnScreenOffAndFillsTheCoverCache() {
		final DataCacheImpl.LockingCoverCache cache = OuerApplication.mCacheFactory
				.getCache(DataCacheImpl.LockingCoverCache.class);
		// Cleared first, so the later wait sees the service's own fill and not data left by an
		// earlier test.
		cache.clear();
		LockPersistentService service = Robolectric.buildService(LockPersistentService.class).create().get();
		// create() alone must already put the service in the foreground with a notification.
		assertNotNull(shadowOf(service).getLastForegroundNotification());

		mApp.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// A condition that is true at once still idles the looper for one 50 ms step, which
		// delivers the broadcast.
		JobSupport.idleUntil(() -> true);
		Intent lock = shadowOf(mApp).getNextStartedActivity();
		assertEquals(LockingSwitchActivity.class.getName(), lock.getComponent().getClassName());

		// 3 s after start the empty cover cache is filled from the server
		JobSupport.idleUntil(() -> cache.getData() != null && cache.getData().size() == 6);
	}

	@Test
	public void screenOffWithTheLockTurnedOffOpensNothing() {
		// Set before the service exists, so the lock stays off for the whole test.
		SettingUtil.setSetting_lockOpenState(mApp, false);
		Robolectric.buildService(LockPersistentService.class).create();
		mApp.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		JobSupport.idleUntil(() -> true);
		assertNull(shadowOf(mApp).getNextStartedActivity());
	}
}
