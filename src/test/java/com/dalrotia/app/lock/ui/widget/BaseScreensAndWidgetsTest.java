/*
 * Robolectric tests for the bar and overlay rules of the base screens and for the tab, pager and
 * guide widgets. Each test builds its own activities, so no test depends on another's screens. The
 * menu test hides and re-shows the three right-side menus twice on an activity, a TopScreen and a
 * fragment, then counts the bar's items. The tab test traces selection through inserts and
 * removals, and the news test drives the pager adapter's handler by direct calls. The overlay and
 * guide tests read Robolectric's shadows: the window manager's added views through overlays, the
 * application's registered receivers and the main looper's queue.
 */
package com.dalrotia.app.lock.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dalrotia.app.lock.JobSupport;
import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.ui.activity.IPConfigActivity;
import com.dalrotia.app.lock.ui.activity.SettingPermissionActivity;
import com.dalrotia.app.lock.ui.base.BaseSettingPermissionDialog;
import com.dalrotia.app.lock.ui.base.BaseTopFragmentActivity;
import com.dalrotia.app.lock.ui.dialog.MainSettingPermissionDialog;
import com.dalrotia.app.lock.ui.fragment.SpecialSettingForMiuiFragment;
import com.dalrotia.app.lock.ui.widget.actionbar.ActionBar;
import com.dalrotia.app.lock.ui.widget.actionbar.MenuTab;
import com.dalrotia.app.lock.ui.widget.actionbar.TabView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The rules of the base screens' bars and overlays and of the tab and guide widgets. */
@RunWith(RobolectricTestRunner.class)
public class BaseScreensAndWidgetsTest {

	/** A bare screen on the fragment-activity bar base. */
	public static class TopScreen extends BaseTopFragmentActivity {
		/**
		 * The three hooks stay empty, so everything on this screen comes from
		 * BaseTopFragmentActivity itself. The menu test relies on that base alone putting the
		 * base_top_id_actionbar bar in place.
		 */
		@Override
		protected void initTop() {
		}

		@Override
		protected void initLayout() {
		}

		@Override
		protected void initViews() {
		}
	}

	@Before
	public void setUp() {
		JobSupport.server();
	}

	@Test
	public void rightMenusHiddenThenShownAreInTheBarAgain() {
		IPConfigActivity top = Robolectric.buildActivity(IPConfigActivity.class).setup().get();
		TopScreen fragmentTop = Robolectric.buildActivity(TopScreen.class).setup().get();
		SpecialSettingForMiuiFragment fragment = new SpecialSettingForMiuiFragment();
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		// commitNow attaches the fragment synchronously. Its view and bar therefore exist before
		// the hide and show calls, and getView() is not null when the bar is counted.
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		int img = R.drawable.leftarrow;
		for (int round = 0; round < 2; round++) { // the second round hides the shown menus first
			top.hideRightTxt(); top.hideRightImg(); top.hideRightImg2();
			top.showRightTxt("a", null); top.showRightImg(img, null); top.showRightImg2(img, null);
			fragmentTop.hideRightTxt(); fragmentTop.hideRightImg(); fragmentTop.hideRightImg2();
			fragmentTop.showRightTxt("a", null); fragmentTop.showRightImg(img, null); fragmentTop.showRightImg2(img, null);
			fragment.hideRightTxt(); fragment.hideRightImg(); fragment.hideRightImg2();
			fragment.showRightTxt("a", null); fragment.showRightImg(img, null); fragment.showRightImg2(img, null);
		}
		// Each round ends with one show per menu. A bar that added a new item on every show would
		// hold six after the two rounds, not three.
		assertEquals(3, ((ActionBar) top.findViewById(R.id.base_top_id_actionbar)).getMenuCount());
		assertEquals(3, ((ActionBar) fragmentTop.findViewById(R.id.base_top_id_actionbar)).getMenuCount());
		assertEquals(3, ((ActionBar) fragment.getView().findViewById(R.id.base_top_id_actionbar)).getMenuCount());
	}

	@Test
	public void tabSelectionFollowsItsTabWhenTabsAreAddedOrRemoved() {
		Context context = Robolectric.buildActivity(Activity.class).setup().get();
		TabView strip = new TabView(context);
		MenuTab menuTab = new MenuTab(context);
		View a = new View(context), b = new View(context), c = new View(context);
		// Tabs in order: menuTab's view at 0, a at 1, b at 2 and selected. Inserting c at 0 shifts
		// them to c, menuTab, a, b.
		strip.addTab(menuTab.getView(), null);
		strip.addTab(a, null);
		strip.addTab(b, null, true);
		strip.addTab(c, null, 0); // before the selected tab, which moves to 3
		assertEquals(3, strip.getCurrentTabIndex());
		a.performClick(); // added at 1, now at 2
		assertTrue(a.isSelected() && !b.isSelected());
		// Removing menuTab and then index 0 (c) leaves a at 0 and b at 1. The clicks check that
		// selection follows the clicked view after the indexes shifted.
		strip.removeTab(menuTab);
		strip.removeTabAt(0);
		b.performClick();
		assertTrue(b.isSelected() && !a.isSelected());
		strip.removeTabAt(1); // the selected tab goes
		// Only a remains, and a click must still select it even though the removed tab held the
		// selection.
		a.performClick();
		assertTrue(a.isSelected());

		ActionBar bar = new ActionBar(context);
		MenuTab first = new MenuTab(context), second = new MenuTab(context), last = new MenuTab(context);
		// Order is first, second, last, with last selected at 2. Removing first moves last to 1,
		// and clicking second makes the index 0.
		bar.addTab(first);
		bar.addTab(second);
		bar.addTab(last, true);
		bar.removeTab(first);
		second.getView().performClick();
		assertEquals(0, bar.getCurrentTabIndex());
		// Inserting first at 0 pushes the selected second from 0 to 1, so the index must follow
		// the tab rather than stay at 0.
		bar.addTab(first, 0);
		assertEquals(1, bar.getCurrentTabIndex());
	}

	@Test
	public void orderedNewsLoadAsksTheNextTabThatHasNoDataAndNoRequest() {
		LockingNewTabsPagerAdapter tabs = new LockingNewTabsPagerAdapter(null, RuntimeEnvironment.getApplication());
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		for (int i = 0; i < 3; i++) {
			// Only pages 1 and 2 are committed, with commitNow, so they have gone through their
			// fragment lifecycle before their fields are read below. Page 0 is fetched but never
			// attached.
			android.support.v4.app.Fragment page = tabs.getItem(i);
			if (i > 0) {
				host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
			}
		}
		tabs.mNewsFrgList.get(1).isSlideAlreadyReq = true;
		tabs.mNewsFrgList.get(2).isSlideAlreadyReq = true;
		// handleMessage is called directly rather than sent. It runs at once with both flags set,
		// before the next lines clear them.
		tabs.mHandler.handleMessage(Message.obtain(tabs.mHandler, 1)); // every later tab already asked
		tabs.mNewsFrgList.get(1).isSlideAlreadyReq = false;
		tabs.mNewsFrgList.get(2).isSlideAlreadyReq = false;
		// With the flags cleared, tab 1 is loaded through its own switchResumeTabs. When the next
		// message is handled, tab 1 has data and only tab 2 is left with neither data nor request.
		tabs.mNewsFrgList.get(1).switchResumeTabs();
		JobSupport.idleUntil(() -> tabs.mNewsFrgList.get(1).mNewspager.getCount() > 0);
		tabs.mHandler.handleMessage(Message.obtain(tabs.mHandler, 1)); // tab 1 has data, tab 2 is next
		JobSupport.idleUntil(() -> tabs.mNewsFrgList.get(2).mNewspager.getCount() > 0);
	}

	@Test
	public void permissionOverlayIsShownOnceClosedOnceAndItsDialogReceiverGoesWithIt() {
		SettingPermissionActivity screen = Robolectric.buildActivity(SettingPermissionActivity.class).setup().get();
		// Two clicks in a row must still leave one overlay window: the count below is 1, not 2.
		screen.findViewById(R.id.specialSettingforOther).performClick();
		screen.findViewById(R.id.specialSettingforOther).performClick();
		// idleFor runs the main-looper tasks due within the next 500 ms. An overlay added by a
		// posted or delayed task is then in the window list before it is counted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(1, overlays(screen).size());
		overlays(screen).get(0).findViewById(R.id.settingOk).performClick();
		// ACTION_CLOSE_SYSTEM_DIALOGS with reason homekey is the broadcast Android sends when the
		// home key is pressed. The same intent is reused for the dialog part below.
		Intent home = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey");
		screen.sendBroadcast(home); // the overlay is already closed
		// idle runs the broadcast's delivery on the main looper before the window list is read
		// again.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(overlays(screen).isEmpty());

		MainSettingPermissionDialog dialog = new MainSettingPermissionDialog(screen);
		dialog.show();
		dialog.findViewById(R.id.settingGoToSetting).performClick(); // dismisses, then asks
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		screen.sendBroadcast(home);
		shadowOf(Looper.getMainLooper()).idle();
		// getReceiversForIntent lists the receivers still registered on the application for this
		// intent. None may be the dialog's HomeWatcherReceiver once the dialog has been dismissed;
		// an empty list passes.
		for (BroadcastReceiver receiver : shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(home)) {
			assertFalse(receiver instanceof BaseSettingPermissionDialog.HomeWatcherReceiver);
		}
	}

	@Test
	public void guideAnimationStopsOnceTheGuideLeavesItsWindow() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ViewGroup content = (ViewGroup) host.findViewById(android.R.id.content);
		LockDetailGuideTouchGroup guide = new LockDetailGuideTouchGroup(host);
		content.addView(guide);
		content.removeView(guide); // no idling in between: the shown guide's loop never lets the looper rest
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// Each pass runs one queued task. A guide that kept reposting its animation would never
		// let the queue empty, and the 1000-task cap ends the loop so the assertion fails instead
		// of the test hanging.
		for (int i = 0; i < 1000 && !looper.isIdle(); i++) {
			looper.runOneTask();
		}
		assertTrue(looper.isIdle());
	}

	/**
	 * Collects the views added through the screen's WindowManager, as Robolectric's shadow records
	 * them. Only views holding a settingOk button are kept, so other windows are not counted.
	 */
	private static List<View> overlays(Activity screen) {
		List<View> overlays = new ArrayList<View>();
		WindowManager wm = (WindowManager) screen.getSystemService(Context.WINDOW_SERVICE);
		for (View view : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
			if (view.findViewById(R.id.settingOk) != null) {
				overlays.add(view);
			}
		}
		return overlays;
	}
}
