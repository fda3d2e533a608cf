/*
 * Opens the lock screen through OuerDispatcher.goLockActivity against the JobSupport server and
 * checks what it shows and does. That covers covers, news tabs and weather, unlocking, first-run
 * guides, paging of covers and news, and the detail pages a tap opens. setUp waits until the cover
 * pager holds its first 6 items and the recommended list 12 rows, so every test starts from loaded
 * data. mPages exposes the cover and tabs fragments, whose fields the tests read and whose
 * callbacks they call as the real widgets would.
 */
package com.dalrotia.app.lock.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.amap.api.location.LocationManagerProxy;
import com.dalrotia.app.lock.JobSupport;
import com.dalrotia.app.lock.OuerApplication;
import com.dalrotia.app.lock.OuerDispatcher;
import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.data.bean.base.LockingCoverInfo;
import com.dalrotia.app.lock.ui.activity.LockingSwitchActivity;
import com.dalrotia.app.lock.ui.activity.WebViewActivity;
import com.dalrotia.app.lock.ui.dialog.LockCoverDetailsGuideDialog;
import com.dalrotia.app.lock.ui.dialog.LockCoverGuideDialog;
import com.dalrotia.app.lock.ui.dialog.UnlockGuideDialog;
import com.dalrotia.app.lock.ui.dialog.lockSlideUnlockDialog;
import com.dalrotia.app.lock.ui.fragment.BaseLockingNewsFragment;
import com.dalrotia.app.lock.ui.fragment.BaseLockingVerticalViewpager;
import com.dalrotia.app.lock.ui.fragment.LockingRecNewsFragment;
import com.dalrotia.app.lock.ui.widget.LockingSwitchPagerAdapter;
import com.dalrotia.app.lock.ui.widget.xlistview.XListView;
import com.dalrotia.app.lock.utils.SettingUtil;
import com.jokes.ext.VerticalViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.Arrays;

/** J4 and J5: the lock screen from OuerDispatcher.goLockActivity, and the news detail it opens. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

	private LockingSwitchActivity mLock;
	private LockingSwitchPagerAdapter mPages;

	@Before
	public void setUp() {
		JobSupport.server();
		// Weather given to the location layer and read back by the weather label; tearDown clears
		// it so later tests do not inherit it.
		LocationManagerProxy.setLiveWeather("北京", "小雨", "18");
		OuerDispatcher.goLockActivity(RuntimeEnvironment.getApplication());
		// The activity the dispatcher started, as JobSupport reports it.
		mLock = JobSupport.nextActivity(LockingSwitchActivity.class);
		mPages = (LockingSwitchPagerAdapter) ((ViewPager) mLock.findViewById(R.id.viewpager)).getAdapter();
		JobSupport.idleUntil(() -> mPages.mCoverFrg.mBasePagerAdapter.getCount() == 6
				&& recommended().mNewspager.getCount() == 12);
	}

	@After
	public void tearDown() {
		LocationManagerProxy.setLiveWeather(null, null, null);
	}

	private LockingRecNewsFragment recommended() {
		return mPages.mTabsFrg.mNewTabsPagerAdapter.mRecommendFrg;
	}

	@Test
	public void lockScreenShowsCoversNewsAndWeatherAndUnlocks() {
		ViewPager pager = (ViewPager) mLock.findViewById(R.id.viewpager);
		// The outer pager opens on item 1; the tests below show that item 0 unlocks and item 2 is
		// the news page.
		assertEquals(1, pager.getCurrentItem());
		assertEquals("c01", mPages.mCoverFrg.mBasePagerAdapter.getItemByPosition(0).getId());
		assertEquals(11, mPages.mTabsFrg.mNewTabsPagerAdapter.getCount());
		TextView banner = (TextView) recommended().findViewById(R.id.locking_news_bottom_title);
		assertEquals("猫咪学会了开冰箱门", banner.getText().toString());
		// The "18" given in setUp, shown with a space and ℃.
		assertEquals("18 ℃", ((TextView) mLock.findViewById(R.id.weather_flag)).getText().toString());
		// Time as hours:minutes, with any number of hour digits and two minute digits.
		assertTrue(((TextView) mLock.findViewById(R.id.id_time)).getText().toString().matches("\\d+:\\d\\d"));

		mLock.onPageScrollStateChanged(ViewPager.SCROLL_STATE_DRAGGING); // a drag from the covers
		assertEquals("清晨的湖面", banner.getText().toString());

		((ViewPager) mPages.mTabsFrg.findViewById(R.id.news_digest_viewpager)).setCurrentItem(1, false);
		// Settling on tab 1 starts that tab's first load, which gives 5 rows.
		mPages.mTabsFrg.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE); // tab 1 settles
		final BaseLockingNewsFragment<?> society = mPages.mTabsFrg.mNewTabsPagerAdapter.mNewsFrgList.get(1);
		JobSupport.idleUntil(() -> society.mNewspager.getCount() == 5);
		banner = (TextView) society.findViewById(R.id.locking_news_bottom_title);
		assertEquals("社区图书角正式开放", banner.getText().toString());

		pager.setCurrentItem(0, false);
		// Moving to item 0 unlocks, so the activity finishes.
		JobSupport.idleUntil(() -> mLock.isFinishing());
	}

	@Test
	public void firstRunGuidesShowOnceAndClearTheirFlags() {
		// On a first run, the cover guide is the latest dialog right after setUp.
		Dialog coverGuide = ShadowDialog.getLatestDialog();
		assertTrue(coverGuide instanceof LockCoverGuideDialog);

		((ViewPager) mLock.findViewById(R.id.viewpager)).setCurrentItem(2, false);
		mLock.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE); // settled on the news page
		Dialog unlockGuide = ShadowDialog.getLatestDialog();
		assertTrue(unlockGuide instanceof UnlockGuideDialog);
		unlockGuide.findViewById(R.id.unlockIKnow).performClick();
		assertFalse(SettingUtil.getSetting_UnlockFirst(mLock));
		mLock.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
		// A second settle shows no new dialog now that the unlock flag is off.
		assertSame(unlockGuide, ShadowDialog.getLatestDialog());

		// Last, with no idling after it: the detail guide's animation loop never lets the looper rest.
		coverGuide.findViewById(R.id.coverNextStep).performClick();
		Dialog guide = ShadowDialog.getLatestDialog();
		assertTrue(guide instanceof lockSlideUnlockDialog);
		// The slide guide's next step leads to the details guide; touching the details guide's
		// container clears the cover flag.
		guide.findViewById(R.id.coverNextStep).performClick();
		guide = ShadowDialog.getLatestDialog();
		assertTrue(guide instanceof LockCoverDetailsGuideDialog);
		guide.findViewById(R.id.CovertouchContainer).performClick();
		assertFalse(SettingUtil.getSetting_CoverFirst(mLock));
	}

	@Test
	public void reachingMidCoversOrPullingUpTheListLoadsTheNextPage() {
		final VerticalViewPager covers = (VerticalViewPager) mLock.findViewById(R.id.verticalViewPager);
		// A smooth scroll to item 3 of the 6, which asks for the next page.
		covers.setCurrentItem(3, true);
		JobSupport.idleUntil(() -> {
			covers.computeScroll(); // the settling a drawn pager would do
			return mPages.mCoverFrg.mBasePagerAdapter.getCount() == 12;
		});
		// Item 6, the first of the second page, is c07.
		assertEquals("c07", mPages.mCoverFrg.mBasePagerAdapter.getItemByPosition(6).getId());

		// Pulling up adds the next 12 rows, and a refresh then goes back to the first page alone.
		recommended().onLoadMore();
		JobSupport.idleUntil(() -> recommended().mNewspager.getCount() == 24);
		recommended().onRefresh();
		JobSupport.idleUntil(() -> recommended().mNewspager.getCount() == 12);
	}

	@Test
	public void aFailedCoverPictureHoldsNoPageBackAndABounceAsksForNoPage() throws Exception {
		final VerticalViewPager covers = (VerticalViewPager) mLock.findViewById(R.id.verticalViewPager);
		// Both image caches are emptied so that c09's picture must be fetched, and the fetch
		// fails.
		OuerApplication.mImageLoader.clearMemoryCache();
		OuerApplication.mImageLoader.clearDiskCache();
		// c09's picture is unreachable only inside this block; the pattern escapes the dot for the
		// regex.
		try (AutoCloseable down = JobSupport.unreachable("/img/c09\\.png")) {
			settle(covers, 3);
			JobSupport.idleUntil(() -> mPages.mCoverFrg.mBasePagerAdapter.getCount() == 12);
		}
		settle(covers, 2);
		settle(covers, 3); // back one and forward again onto the item that asked for page 1
		// mPageNum is private, so it is read by reflection; it must still be 1 after the revisit.
		Field pageNum = BaseLockingVerticalViewpager.class.getDeclaredField("mPageNum");
		pageNum.setAccessible(true);
		assertEquals(1, pageNum.getInt(mPages.mCoverFrg));
	}

	/** Moves the covers to the item and lets the pager settle there, as a drawn pager would. */
	private static void settle(final VerticalViewPager covers, int item) {
		// A one-element array so that the listener can change a value the wait below reads.
		final boolean[] idle = {false};
		ViewPager.SimpleOnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {
				// Keeps only the latest state, so idle means the scroll has ended, not merely
				// started.
				idle[0] = state == ViewPager.SCROLL_STATE_IDLE;
			}
		};
		covers.addOnPageChangeListener(listener);
		covers.setCurrentItem(item, true);
		JobSupport.idleUntil(() -> {
			covers.computeScroll();
			return idle[0];
		});
		// Removed so that the next settle starts without this listener.
		covers.removeOnPageChangeListener(listener);
	}

	@Test
	public void aLoadMorePastTheEndKeepsTheBannerOverTheRows() {
		((ViewPager) mPages.mTabsFrg.findViewById(R.id.news_digest_viewpager)).setCurrentItem(1, false);
		mPages.mTabsFrg.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
		final BaseLockingNewsFragment<?> society = mPages.mTabsFrg.mNewTabsPagerAdapter.mNewsFrgList.get(1);
		JobSupport.idleUntil(() -> society.mNewspager.getCount() == 5);
		final LockingRecNewsFragment rec = recommended();
		// Four loads of 12 rows and then only 6 more, so 66 is the last count the recommended list
		// reaches.
		for (final int rows : new int[] {24, 36, 48, 60, 66}) {
			rec.onLoadMore();
			JobSupport.idleUntil(() -> rec.mNewspager.getCount() == rows);
		}
		for (final BaseLockingNewsFragment<?> tab : Arrays.asList(society, rec)) {
			tab.isSlideAlreadyReq = true; // as the request's start marks it; its answer clears it
			tab.onLoadMore(); // the page after the last
			JobSupport.idleUntil(() -> !tab.isSlideAlreadyReq);
			// The banner row stays visible after the load past the end.
			assertEquals(View.VISIBLE, tab.findViewById(R.id.newsTop).getVisibility());
		}
	}

	@Test
	public void tappedCoverAndNewsRowShowTheirPages() {
		((View) mLock.findViewById(R.id.coverBg).getParent()).performClick();
		// The cover click started WebViewActivity with the cover as its "news" extra.
		WebViewActivity web = JobSupport.nextActivity(WebViewActivity.class);
		LockingCoverInfo cover = (LockingCoverInfo) web.getIntent().getSerializableExtra("news");
		String html = shownHtml(web);
		// The cover page writes its title class in double quotes.
		assertTrue(html, html.contains("common.css") && html.contains("<p class=\"title\">" + cover.getTitle() + "</p>"));

		XListView list = (XListView) recommended().findViewById(R.id.public_xlistview);
		list.performItemClick(null, 1, 0); // row 1: the first item under the banner
		html = shownHtml(JobSupport.nextActivity(WebViewActivity.class));
		// The news row's page writes its class in single quotes, so each check matches only its
		// own page's markup.
		assertTrue(html, html.contains("common.css") && html.contains("<p class='title'>城市马拉松周末开跑</p>"));
	}

	private String shownHtml(WebViewActivity web) {
		final ShadowWebView shadow = shadowOf((WebView) web.findViewById(R.id.new_webview));
		// Waits until data has been loaded into the web view, then returns that data.
		JobSupport.idleUntil(() -> shadow.getLastLoadDataWithBaseURL() != null);
		return shadow.getLastLoadDataWithBaseURL().data;
	}
}
