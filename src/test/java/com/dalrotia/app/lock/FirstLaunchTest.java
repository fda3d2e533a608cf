package com.dalrotia.app.lock;

import static org.junit.Assert.assertTrue;

import com.dalrotia.app.lock.ui.activity.MainActivity;
import com.dalrotia.app.lock.ui.activity.SplashActivity;
import com.dalrotia.app.lock.ui.activity.UserTagActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {

	@Before
	public void setUp() {
		JobSupport.server();
	}

	@Test
	public void splashOpensTheTagsThenMain() {
		final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		JobSupport.idleUntil(() -> splash.isFinishing());
		UserTagActivity tags = JobSupport.nextActivity(UserTagActivity.class);
		tags.findViewById(R.id.done).performClick();
		JobSupport.idleUntil(() -> tags.isFinishing());
		MainActivity main = JobSupport.nextActivity(MainActivity.class);
		assertTrue(main != null);
	}
}
