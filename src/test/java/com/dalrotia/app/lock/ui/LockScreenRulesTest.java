/*
 * Checks two lock-screen rules against the JobSupport server set up before each test. The first is
 * which news tabs the saved tag codes produce. The second is that an answer with no news, or no
 * detail, leaves the news list and the news detail on their retry views. The second test hosts the
 * news fragment in a bare FragmentActivity and calls switchResumeTabs itself.
 */
package com.dalrotia.app.lock.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dalrotia.app.lock.JobSupport;
import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.data.bean.base.LockMhInfo;
import com.dalrotia.app.lock.ui.activity.WebViewActivity;
import com.dalrotia.app.lock.ui.fragment.LockingNewsFragment;
import com.dalrotia.app.lock.ui.widget.LockingNewTabsPagerAdapter;
import com.dalrotia.app.lock.utils.SettingUtil;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules under the lock screen's news tabs and the news detail. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenRulesTest {

	@Before
	public void setUp() {
		JobSupport.server();
	}

	@Test
	public void savedTagCodesGiveTheTabsAfterTheRecommendedOne() {
		Context context = RuntimeEnvironment.getApplication();
		// Codes 2 and 9, separated by |, give two tabs after the recommended one at index 0, hence
		// a count of 3.
		SettingUtil.setSetting_userTags(context, "2|9");
		// Built with a null first argument; the test reads only the count, the titles and an
		// item's arguments.
		LockingNewTabsPagerAdapter tabs = new LockingNewTabsPagerAdapter(null, context);
		assertEquals(3, tabs.getCount());
		assertEquals("新闻", tabs.getPageTitle(0));
		assertEquals("科技", tabs.getPageTitle(2));
		// The tab's type reaches its fragment through the arguments bundle under "type".
		assertEquals("SPORTS", tabs.getItem(1).getArguments().getString("type"));
	}

	@Test
	public void anEmptyOrMissingAnswerShowsTheRetryView() {
		final LockingNewsFragment news = new LockingNewsFragment(new Handler());
		Bundle args = new Bundle();
		args.putString("type", "WEATHER"); // a type the server has no news of
		args.putInt("index", 1);
		news.setArguments(args);
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		// commitNow attaches the fragment and builds its views before switchResumeTabs runs.
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
		news.switchResumeTabs(); // as the tab strip does when the tab is chosen
		JobSupport.idleUntil(() -> news.findViewById(R.id.loadingRetryRoot).getVisibility() == View.VISIBLE);
		// The news header stays hidden when no news came back.
		assertEquals(View.GONE, news.findViewById(R.id.newsTop).getVisibility());

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
		// A detail item passed in the "news" extra; the test expects no page to come back for it.
		intent.putExtra("news", new Gson().fromJson("{\"id\":\"n999\",\"type\":\"NEWS\"}", LockMhInfo.class));
		final WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		JobSupport.idleUntil(() -> web.findViewById(R.id.loadingRetryRoot).getVisibility() == View.VISIBLE);
	}
}
