/*
 * Follows the app's first start. splashToTags() lets the splash finish and expects the tag screen
 * next. One test picks two tags and confirms, and the other skips. Both check what SettingUtil
 * stored afterwards and which activity was requested next, reading each intent in order through
 * JobSupport.nextActivity().
 */
package com.dalrotia.app.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Build;
import android.widget.GridView;

import com.dalrotia.app.lock.ui.activity.LockingSwitchActivity;
import com.dalrotia.app.lock.ui.activity.MainActivity;
import com.dalrotia.app.lock.ui.activity.MiuiGuideActivity;
import com.dalrotia.app.lock.ui.activity.SplashActivity;
import com.dalrotia.app.lock.ui.activity.UserTagActivity;
import com.dalrotia.app.lock.utils.SettingUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {

	private Application mApp;

	@Before
	public void setUp() {
		// Called only for its effect: the app's URLs must name the server before any activity is
		// built.
		JobSupport.server();
		mApp = RuntimeEnvironment.getApplication();
	}

	private UserTagActivity splashToTags() {
		final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// The splash finishes itself after its own delay, so the looper runs until that happens
		// rather than for a fixed time.
		JobSupport.idleUntil(() -> splash.isFinishing());
		return JobSupport.nextActivity(UserTagActivity.class);
	}

	@Test
	public void chosenTagsAreSentAndSavedThenTheMainScreenOpensTheLock() {
		final UserTagActivity tags = splashToTags();
		GridView grid = (GridView) tags.findViewById(R.id.peopleTag);
		grid.getChildAt(0).findViewById(R.id.tag).performClick(); // 娱乐
		grid.getChildAt(1).findViewById(R.id.tag).performClick(); // 历史
		tags.findViewById(R.id.done).performClick();
		// Done sends the tags over the network, so the screen finishes only after the reply has
		// been handled.
		JobSupport.idleUntil(() -> tags.isFinishing());

		// The two chosen tags are stored as one string with a bar between them.
		assertEquals("3|6", SettingUtil.getSetting_userTags(mApp));
		assertFalse(SettingUtil.getSetting_firstApp(mApp));
		MainActivity main = JobSupport.nextActivity(MainActivity.class);
		// MainActivity requests the lock screen itself at start, and that request is read from the
		// main activity's shadow.
		assertEquals(LockingSwitchActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// a later launch goes straight to the main screen
		final SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// With the first-launch flag now false, the splash skips the tag screen.
		JobSupport.idleUntil(() -> again.isFinishing());
		JobSupport.nextActivity(MainActivity.class);
	}

	@Test
	public void skipSavesOnlyTheFlagAndAXiaomiGetsItsGuide() {
		String manufacturer = Build.MANUFACTURER;
		// MANUFACTURER is a static field seen by later tests, so the finally block puts it back
		// even when an assertion fails.
		ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
		try {
			UserTagActivity tags = splashToTags();
			tags.findViewById(R.id.skip).performClick();
			// Skip finishes at once with no network round trip, so no looper run is needed, and
			// the tags stay unset.
			assertTrue(tags.isFinishing());
			assertFalse(SettingUtil.getSetting_firstApp(mApp));
			assertNull(SettingUtil.getSetting_userTags(mApp));
			JobSupport.nextActivity(MiuiGuideActivity.class);
		} finally {
			ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", manufacturer);
		}
	}
}
