/*
 * Checks app rules under Robolectric, one per test: the feedback screen keeps its welcome row and
 * ignores a send with no text, the update service reports a failed download and shows progress for
 * a large file, the help list has a group count for each manufacturer, and the stub class loader
 * swaps in the plugin class. setUp calls JobSupport.server() and takes the application that every
 * test reads strings and services from. Tests that wait on background work idle through
 * JobSupport.idleUntil until their condition holds.
 */
package com.dalrotia.app.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrotia.app.lock.constant.OuerCst;
import com.dalrotia.app.lock.data.bean.table.Feedback;
import com.dalrotia.app.lock.plugin.core.PluginActivity;
import com.dalrotia.app.lock.plugin.core.StubClassLoader;
import com.dalrotia.app.lock.system.service.UpdateApkService;
import com.dalrotia.app.lock.ui.activity.FeedbackActivity;
import com.dalrotia.app.lock.ui.activity.HelpActivity;
import com.sun.net.httpserver.HttpServer;

import net.tsz.afinal.DBServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

/** The rules and error paths jobs J12 to J18 rest on. */
@RunWith(RobolectricTestRunner.class)
public class MiscRulesTest {

	private Application app;

	@Before
	public void setUp() {
		// Called before any screen or service is opened, so its setup is in place for every test.
		JobSupport.server();
		app = RuntimeEnvironment.getApplication();
	}

	@Test
	public void feedbackKeepsTheWelcomeRowAndSendsNoEmptyText() {
		// The welcome row is added only when none exists, so reruns against the same database do
		// not stack duplicates.
		if (!DBServer.getInstance().feedbToastIsExist()) {
			DBServer.getInstance().saveFeedback(new Feedback(1, 1, 1, "welcome"));
		}
		FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		ListView list = (ListView) feedback.findViewById(R.id.feedbLv);
		int count = list.getCount(), welcome = 0;
		// Walks the rows from position 0 until it reaches one with user id 1, giving the welcome
		// row's position.
		while (((Feedback) list.getAdapter().getItem(welcome)).getUserId() != 1) {
			welcome++;
		}
		// The long click on the welcome row must be consumed (true), and the count check below
		// shows it removed nothing.
		assertTrue(feedback.onItemLongClick(list, null, welcome, 0));
		// The send button is pressed with the text box left empty.
		feedback.findViewById(R.id.sendBtn).performClick();
		JobSupport.idleUntil(() -> true);
		// An unchanged count, with the welcome row still stored, shows that the empty send added
		// no row and the long click deleted nothing.
		assertEquals(count, list.getCount());
		assertTrue(DBServer.getInstance().feedbToastIsExist());
	}

	@Test
	public void failedUpdateDownloadIsReportedAndNothingOffered() {
		Intent intent = new Intent(app, UpdateApkService.class)
				.putExtra(UpdateApkService.UPDATEURL, OuerCst.OUER_API_URL + "/apk/missing.apk");
		// startCommand(0, 1) passes no flags and start id 1; the URL is under the app's API base.
		Robolectric.buildService(UpdateApkService.class, intent).create().startCommand(0, 1);
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Waits for the first notification to appear; the next lines read it as the failure
		// notice.
		JobSupport.idleUntil(() -> !shadowOf(nm).getAllNotifications().isEmpty());
		assertEquals(UpdateApkService.DOWN_FAIL, UpdateApkService.getDownStatue());
		assertEquals(app.getString(R.string.common_download_fail),
				shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentTitle());
		// No activity was launched after the failure.
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	/**
	 * A second progress step shows in the download notification, and a download past 2^31 / 100
	 * bytes shows its share (the server sends the last bytes slowly until the test has seen it).
	 */
	@Test
	public void updateProgressShowsInItsNotification() throws Exception {
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		String downing = app.getString(R.string.common_downing);
		// Two steps in a row: the second must replace the first's text, so the notification shows
		// 50%, not 10%.
		UpdateApkService.NotifDownMMBar(app, 10);
		UpdateApkService.NotifDownMMBar(app, 50);
		assertEquals(downing + "50%", progress(shadowOf(nm).getNotification(1)));
		// The bar is cleared before the real download below.
		UpdateApkService.RemoveNotifMMBar();

		// 22,000,000 × 100 = 2,200,000,000, which is above the int maximum of 2,147,483,647, so
		// the share must still read 98 or 99% at a size where a bytes-times-100 product in int no
		// longer fits.
		int size = 22000000;
		AtomicBoolean seen = new AtomicBoolean();
		HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		http.createContext("/big.apk", ex -> {
			// The declared length gives the client the total it needs to work out the share.
			ex.sendResponseHeaders(200, size);
			OutputStream out = ex.getResponseBody();
			for (int sent = 0; sent < size; sent += 10000) {
				out.write(new byte[10000]);
				out.flush();
				// Throttling begins once 21,620,000 bytes are out (about 98.3%). Each later
				// 10,000-byte chunk waits 250 ms until seen is set, and the 39 remaining chunks
				// cap the wait near 9.75 s.
				if (sent > 21600000 && !seen.get()) {
					LockSupport.parkNanos(250000000);
				}
			}
			out.close();
		});
		http.start();
		try {
			Intent intent = new Intent(app, UpdateApkService.class)
					.putExtra(UpdateApkService.UPDATEURL, "http://127.0.0.1:" + http.getAddress().getPort() + "/big.apk");
			Robolectric.buildService(UpdateApkService.class, intent).create().startCommand(0, 1);
			// The regex accepts 98% or 99%, the shares that show while the tail of the stream is
			// throttled.
			JobSupport.idleUntil(() -> progress(shadowOf(nm).getNotification(1011)).matches(downing + "9[89]%"));
			// Releases the throttled chunks so the download can reach its end.
			seen.set(true);
			JobSupport.idleUntil(() -> UpdateApkService.getDownStatue() == UpdateApkService.DOWN_END);
		} finally {
			// Set again in finally so that a failed wait does not leave the handler parking chunk
			// after chunk before stop.
			seen.set(true);
			http.stop(0);
		}
	}

	/** The progress text of the notification, "" when it is none or not a progress one. */
	private String progress(Notification notification) {
		// A missing notification, or one without a custom content view, gives "" so the idle
		// conditions keep waiting.
		if (notification == null || notification.contentView == null) {
			return "";
		}
		// Inflates the remote view into a throwaway FrameLayout parent to read its down_tx text.
		TextView text = (TextView) notification.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.down_tx);
		return text == null ? "" : text.getText().toString();
	}

	@Test
	public void helpTitlesMatchEachVendorList() {
		// Three manufacturer strings, each paired by index with the group count the help list must
		// show for it.
		String[] vendors = {"Xiaomi", "Meizu", "HUAWEI"};
		int[] groups = {4, 5, 5};
		for (int i = 0; i < vendors.length; i++) {
			// The manufacturer is set before the activity is built, so the activity picks the list
			// for that value.
			ShadowBuild.setManufacturer(vendors[i]);
			HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
			ExpandableListView view = (ExpandableListView) help.findViewById(R.id.troubleShooting);
			ExpandableListAdapter adapter = view.getExpandableListAdapter();
			assertEquals(groups[i], adapter.getGroupCount());
			for (int g = 0; g < groups[i]; g++) {
				// Inflates the last child of every group; the test fails if any of these throws.
				adapter.getChildView(g, adapter.getChildrenCount(g) - 1, true, null, view);
			}
		}
	}

	@Test
	public void stubLoaderLoadsThePluginClassForTheRegisteredPluginActivity() throws Exception {
		// An empty subclass of the test's own loader is registered under the key
		// "com.example.rules".
		StubClassLoader.addClassLoader("com.example.rules", new ClassLoader(getClass().getClassLoader()) {
		});
		// Maps that key to StringBuilder, so a request for the plugin activity's name resolves to
		// StringBuilder.
		StubClassLoader.setStubInfo("com.example.rules", StringBuilder.class.getName());
		StubClassLoader loader = new StubClassLoader(getClass().getClassLoader());
		// The stub name gives the mapped class, while any other name, Feedback here, loads as the
		// parent would.
		assertEquals(StringBuilder.class, loader.loadClass(PluginActivity.class.getName()));
		assertEquals(Feedback.class, loader.loadClass(Feedback.class.getName()));
	}
}
