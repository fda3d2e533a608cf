/*
 * Checks the main screen's card deck, drawer and menus. topCardImage() identifies the card on top
 * by the resource its guide image came from. opened() turns the main activity's next requested
 * start into a class, so each click is followed by exactly one opened() call to keep the queue in
 * step. One test runs with no stored user; the other stores a user and marks login and guide as
 * done.
 */
package com.dalrotia.app.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrotia.app.lock.data.bean.table.User;
import com.dalrotia.app.lock.ui.activity.AboutActivity;
import com.dalrotia.app.lock.ui.activity.FeedbackActivity;
import com.dalrotia.app.lock.ui.activity.LockingSwitchActivity;
import com.dalrotia.app.lock.ui.activity.LoginActivity;
import com.dalrotia.app.lock.ui.activity.MainActivity;
import com.dalrotia.app.lock.ui.activity.SettingActivity;
import com.dalrotia.app.lock.ui.activity.UpdatePassActivity;
import com.dalrotia.app.lock.ui.activity.WebActsActivity;
import com.dalrotia.app.lock.ui.dialog.MainSettingPermissionDialog;
import com.dalrotia.app.lock.ui.dialog.ShareDialog;
import com.dalrotia.app.lock.ui.widget.cardview.SwipeFlingAdapterView;
import com.dalrotia.app.lock.utils.SettingUtil;

import net.tsz.afinal.DBServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@Before
	public void setUp() {
		JobSupport.server();
	}

	private int topCardImage(SwipeFlingAdapterView deck) {
		// The card on top is the deck's last child.
		View top = deck.getChildAt(deck.getChildCount() - 1);
		// getCreatedFromResId() gives the drawable's resource id, so cards are compared by image
		// rather than by position.
		return shadowOf(((ImageView) top.findViewById(R.id.guideImg)).getDrawable()).getCreatedFromResId();
	}

	private Class<?> opened(Activity main) {
		Intent intent = shadowOf(main).getNextStartedActivity();
		// Returns null when nothing was started or when the intent names no component, as with an
		// implicit intent; otherwise it returns the named class.
		return intent == null ? null : intent.getComponent() == null ? null : classOf(intent);
	}

	private Class<?> classOf(Intent intent) {
		try {
			return Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			// A class name that cannot be loaded fails the test instead of surfacing as a checked
			// exception.
			throw new AssertionError(e);
		}
	}

	@Test
	public void deckDrawerAndMenusOpenTheirScreens() {
		// Deleting any stored user puts the drawer in its signed-out state.
		DBServer.getInstance().delUser();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// first run: the guide and the permission dialog
		assertTrue(ShadowDialog.getLatestDialog() instanceof MainSettingPermissionDialog);
		assertEquals(View.VISIBLE, main.findViewById(R.id.id_login_view).getVisibility());

		SwipeFlingAdapterView deck = (SwipeFlingAdapterView) main.findViewById(R.id.frame);
		assertEquals(R.drawable.activity_main_home_1, topCardImage(deck));
		long t = SystemClock.uptimeMillis();
		// A drag of 200 px right and 10 px down over 100 ms is sent as down, move and up. The wait
		// below then expects the second guide image on top.
		deck.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		deck.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 300, 110, 0));
		deck.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 300, 110, 0));
		JobSupport.idleUntil(() -> topCardImage(deck) == R.drawable.activity_main_home_2);

		// The Now button on the new top card opens the lock screen.
		deck.getChildAt(deck.getChildCount() - 1).findViewById(R.id.Now).performClick();
		assertEquals(LockingSwitchActivity.class, opened(main));

		// entries[i] must open screens[i], so the two arrays keep the same length and order.
		int[] entries = { R.id.id_person, R.id.id_about, R.id.id_acts };
		Class<?>[] screens = { LoginActivity.class, AboutActivity.class, WebActsActivity.class };
		for (int i = 0; i < entries.length; i++) {
			main.findViewById(entries[i]).performClick();
			assertEquals(screens[i], opened(main));
		}
		main.findViewById(R.id.id_right).performClick();
		// Settings sits in the popup that the right-hand button opens, so it is found through the
		// latest popup window.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.id_set).performClick();
		assertEquals(SettingActivity.class, opened(main));

		main.findViewById(R.id.id_share).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
	}

	@Test
	public void signedInDrawerShowsTheStoredUser() {
		// A stored user plus the login flag make the drawer show that user's details.
		User user = new User();
		user.setId("42");
		user.setNickName("小明");
		user.setSex("1");
		user.setBirthday("1990");
		DBServer.getInstance().saveUser(user);
		SettingUtil.setSetting_islogin(RuntimeEnvironment.getApplication(), true);
		// With the guide marked done, no first-run dialog appears, which the null-dialog check
		// below relies on.
		SettingUtil.setSetting_firstGuide(RuntimeEnvironment.getApplication(), false);

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("小明", ((TextView) main.findViewById(R.id.id_login_name)).getText().toString());
		// The stored sex code "1" must be shown as its label, not as the raw code.
		assertEquals("男", ((TextView) main.findViewById(R.id.id_login_sex)).getText().toString());
		assertEquals("1990", ((TextView) main.findViewById(R.id.id_login_year)).getText().toString());
		assertEquals(View.GONE, main.findViewById(R.id.id_login_view).getVisibility());
		main.findViewById(R.id.id_update_pwd).performClick();
		assertEquals(UpdatePassActivity.class, opened(main));
		main.findViewById(R.id.id_feedback).performClick();
		assertEquals(FeedbackActivity.class, opened(main));
		assertNull(ShadowDialog.getLatestDialog());
		// The user is removed at the end so it does not reach later tests, but only when every
		// assertion before this line has passed.
		DBServer.getInstance().delUser();
	}
}
