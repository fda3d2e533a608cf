/*
 * Runs the remaining jobs, one per test, each starting from the screen or call a user would start
 * from, against the server replacement set up in setUp(). main() builds a fresh MainActivity each
 * time. nextIntent() takes the next activity start from the app-wide queue, so tests read starts
 * in the order the app made them. Some tests change state that outlives them, such as the
 * manufacturer, OuerCst's URLs and debug flag, and the stored user.
 */
package com.dalrotia.app.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrotia.app.lock.constant.OuerCst;
import com.dalrotia.app.lock.data.bean.table.Feedback;
import com.dalrotia.app.lock.data.bean.table.User;
import com.dalrotia.app.lock.future.base.OuerFutureListener;
import com.dalrotia.app.lock.plugin.core.PluginActivity;
import com.dalrotia.app.lock.system.plugin.PluginManager;
import com.dalrotia.app.lock.system.service.UpdateApkService;
import com.dalrotia.app.lock.ui.activity.AboutActivity;
import com.dalrotia.app.lock.ui.activity.CommQuestActivity;
import com.dalrotia.app.lock.ui.activity.FeedbackActivity;
import com.dalrotia.app.lock.ui.activity.HelpActivity;
import com.dalrotia.app.lock.ui.activity.IPConfigActivity;
import com.dalrotia.app.lock.ui.activity.MainActivity;
import com.dalrotia.app.lock.ui.activity.RegActivity;
import com.dalrotia.app.lock.ui.activity.SettingActivity;
import com.dalrotia.app.lock.ui.activity.SpecialSettingForMiui;
import com.dalrotia.app.lock.ui.activity.SplashActivity;
import com.dalrotia.app.lock.ui.activity.WebActsActivity;
import com.dalrotia.app.lock.ui.dialog.NewVersionDialog;
import com.dalrotia.app.lock.ui.dialog.QrCodeDialog;
import com.dalrotia.app.lock.ui.dialog.SelTimeDialog;
import com.dalrotia.app.lock.ui.dialog.UpgradeAppDialog;
import com.dalrotia.app.lock.ui.widget.listener.DialogListener;
import com.dalrotia.app.lock.utils.SettingUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.torbeno.android.agnetty.future.core.AgnettyResult;
import com.torbeno.android.agnetty.plugin.bean.PluginInfo;
import com.torbeno.android.agnetty.plugin.db.PluginDao;
import com.torbeno.android.agnetty.utils.MD5Util;

import net.tsz.afinal.DBServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Jobs J12 to J18 from their starts against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class MiscJobsTest {

	private Application app;

	@Before
	public void setUp() {
		JobSupport.server();
		app = RuntimeEnvironment.getApplication();
	}

	private MainActivity main() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private Intent nextIntent() {
		// Each call removes one intent from the app-wide queue of started activities and returns
		// null when the queue is empty.
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void feedbackListSendAndDelete() {
		MainActivity main = main();
		// MainActivity loads feedback in the background, and the list screen is opened only after
		// that data is in the database.
		JobSupport.idleUntil(() -> DBServer.getInstance().feedbToastIsExist());
		main.findViewById(R.id.id_feedback).performClick();
		FeedbackActivity feedback = JobSupport.nextActivity(FeedbackActivity.class);
		ListView list = (ListView) feedback.findViewById(R.id.feedbLv);
		// The first entry in the list must carry user id 1.
		assertEquals(1, ((Feedback) list.getAdapter().getItem(0)).getUserId());

		// A nanoTime suffix makes the text unique, so the later searches cannot match an older
		// row.
		String text = "J12 " + System.nanoTime();
		((EditText) feedback.findViewById(R.id.contentEdt)).setText(text);
		feedback.findViewById(R.id.sendBtn).performClick();
		// Sending goes over the network, so the wait ends when the list's last row holds the new
		// text. The database row at the same index must hold it too.
		JobSupport.idleUntil(() -> text.equals(last(list).getUserDesc()));
		assertEquals(text, DBServer.getInstance().getFeedbacks().get(list.getCount() - 1).getUserDesc());

		// Called directly with a null view: only the position, here the last row, picks the entry
		// to delete.
		feedback.onItemLongClick(list, null, list.getCount() - 1, 0);
		assertFalse(text.equals(last(list).getUserDesc()));
		// Every stored row is checked, not just the last, so a copy left anywhere fails the test.
		for (Feedback f : DBServer.getInstance().getFeedbacks()) {
			assertFalse(text.equals(f.getUserDesc()));
		}
	}

	private static Feedback last(ListView list) {
		return (Feedback) list.getAdapter().getItem(list.getCount() - 1);
	}

	@Test
	public void settingsSwitchesMiuiRowsAndLogout() {
		// A Xiaomi manufacturer, the login flag and a stored user set up the settings screen's
		// MIUI row and logout button.
		ShadowBuild.setManufacturer("Xiaomi");
		SettingUtil.setSetting_islogin(app, true);
		DBServer.getInstance().saveUser(new User());
		MainActivity main = main();
		main.showSettingUi();
		SettingActivity setting = JobSupport.nextActivity(SettingActivity.class);

		// Notifications start on, so one click turns them off. The lock switch is clicked twice
		// and must come back on.
		setting.findViewById(R.id.openNoticSwitch).performClick();
		assertFalse(SettingUtil.getSetting_notifyOpenState(app));
		setting.findViewById(R.id.openLockSwitch).performClick();
		assertFalse(SettingUtil.getSetting_lockOpenState(app));
		setting.findViewById(R.id.openLockSwitch).performClick();
		assertTrue(SettingUtil.getSetting_lockOpenState(app));

		setting.findViewById(R.id.specialSettingforMiui).performClick();
		SpecialSettingForMiui miui = JobSupport.nextActivity(SpecialSettingForMiui.class);
		int[] rows = {R.id.floating_windows_setting, R.id.trustedapplication_setting,
				R.id.shutdown_system_setting, R.id.security_privacy_setting};
		// A null entry skips the action check. Every row must still start a screen outside this
		// app, either an implicit intent or one naming another package.
		String[] screens = {null, null, Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, Settings.ACTION_SECURITY_SETTINGS};
		for (int i = 0; i < rows.length; i++) {
			miui.findViewById(rows[i]).performClick();
			Intent screen = nextIntent();
			assertTrue(screen.getComponent() == null || !app.getPackageName().equals(screen.getComponent().getPackageName()));
			assertTrue(screens[i] == null || screens[i].equals(screen.getAction()));
		}

		setting.findViewById(R.id.exitLogin).performClick();
		// Logout asks for confirmation first, and sureBtn in the latest dialog confirms it.
		ShadowDialog.getLatestDialog().findViewById(R.id.sureBtn).performClick();
		assertTrue(setting.isFinishing());
		assertNull(DBServer.getInstance().getUser());
		// Robolectric does not hand results back on its own. The settings screen's result code is
		// delivered to main here, matched by the intent main started it with.
		shadowOf(main).receiveResult(setting.getIntent(), shadowOf(setting).getResultCode(), null);
		assertEquals(View.VISIBLE, main.findViewById(R.id.id_login_view).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.id_logined_view).getVisibility());
	}

	@Test
	public void updateDotDialogAndDownload() throws Exception {
		MainActivity main = main();
		// The update dot becomes visible once the version check reports a newer build.
		JobSupport.idleUntil(() -> main.findViewById(R.id.updateToast).getVisibility() == View.VISIBLE);
		main.findViewById(R.id.id_update).performClick();
		JobSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpgradeAppDialog);
		// Starts recorded earlier are cleared, so the next peeked service is the one the confirm
		// button starts.
		shadowOf(app).clearStartedServices();
		ShadowDialog.getLatestDialog().findViewById(R.id.sureBtn).performClick();
		JobSupport.idleUntil(() -> shadowOf(app).peekNextStartedService() != null);
		// Services are only recorded, not run, so the download service is built here with the
		// recorded intent and given one start command.
		Robolectric.buildService(UpdateApkService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
		// The wait ends when the service requests the install screen after the download.
		JobSupport.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

		Intent install = nextIntent();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The file named by the intent's data must be non-empty.
		assertTrue(new File(install.getData().getPath()).length() > 0);
		assertEquals(UpdateApkService.DOWN_END, UpdateApkService.getDownStatue());
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The first notification posted must carry the download-done title.
		assertEquals(app.getString(R.string.common_download_done),
				shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentTitle());
	}

	@Test
	public void noNewerVersionShowsNewVersionDialog() {
		// The installed versionCode is raised to 2 before main starts, so the server's build is no
		// longer newer. The check must then answer with the no-new-version dialog and no dot.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
		MainActivity main = main();
		main.findViewById(R.id.id_update).performClick();
		JobSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof NewVersionDialog);
		assertEquals(View.GONE, main.findViewById(R.id.updateToast).getVisibility());
	}

	@Test
	public void shareEntriesPlatformSmsAndQr() throws Exception {
		MainActivity main = main();
		main.findViewById(R.id.id_share).performClick();
		// The dialog's root view is kept, so later lookups do not depend on which dialog is the
		// latest.
		View share = ShadowDialog.getLatestDialog().findViewById(R.id.qq).getRootView();
		// The share entries appear only after the share content has loaded, and by then five items
		// must be stored.
		JobSupport.idleUntil(() -> share.findViewById(R.id.qq).getVisibility() == View.VISIBLE);
		assertEquals(5, DBServer.getInstance().getShareContent().size());
		assertEquals(View.VISIBLE, share.findViewById(R.id.wechatmoments).getVisibility());
		share.findViewById(R.id.qq).performClick();
		// The QQ entry must show a toast carrying the platform's enum name.
		assertEquals(OuerCst.SHARE_PLATFORM.QQ.name(), ShadowToast.getTextOfLatestToast());

		// A new dialog is opened for each entry.
		main.findViewById(R.id.id_share).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.sms).performClick();
		Intent sms = nextIntent();
		// SMS sharing must use an implicit SENDTO intent with an smsto URI.
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto", sms.getData().getScheme());

		main.findViewById(R.id.id_share).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.qr).performClick();
		// The QR image is set after the dialog shows, so the wait checks both the dialog type and
		// a non-null drawable.
		JobSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof QrCodeDialog
				&& ((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.erwmImg)).getDrawable() != null);
		Bitmap qr = ((BitmapDrawable) ((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.erwmImg)).getDrawable()).getBitmap();
		int[] pixels = new int[qr.getWidth() * qr.getHeight()];
		qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
		// The bitmap's ARGB pixels are decoded with ZXing, and the code must hold the first stored
		// share item's URL.
		BinaryBitmap code = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
		assertEquals(DBServer.getInstance().getShareContent().get(0).getUrl(), new QRCodeReader().decode(code).getText());
	}

	/** The year dialog made with a context alone opens on 1980. */
	@Test
	public void yearDialogMadeWithTheContextAloneOpens() {
		// A one-element array lets the anonymous listener hand the picked year back to the test.
		final int[] picked = new int[1];
		// A bare Activity supplies only a context, with none of the app's screens around it.
		SelTimeDialog years = new SelTimeDialog(Robolectric.buildActivity(Activity.class).setup().get());
		years.setListener(new DialogListener() {
			@Override
			public void year_sure(int year) {
				picked[0] = year;
			}
		});
		years.show();
		// Confirming without changing anything reports the starting year.
		years.findViewById(R.id.sureBtn).performClick();
		assertEquals(1980, picked[0]);
	}

	@Test
	public void infoPages() throws Exception {
		MainActivity main = main();
		main.findViewById(R.id.id_about).performClick();
		AboutActivity about = JobSupport.nextActivity(AboutActivity.class);
		assertTrue(((TextView) about.findViewById(R.id.about_id_version)).getText().toString().contains("1.0"));
		assertTrue(((TextView) about.findViewById(R.id.content)).getText().toString().startsWith("锁屏"));

		main.showCourseUi();
		HelpActivity help = JobSupport.nextActivity(HelpActivity.class);
		ExpandableListView trouble = (ExpandableListView) help.findViewById(R.id.troubleShooting);
		// The trouble-shooting list must have three groups, the third with exactly one child.
		assertEquals(3, trouble.getExpandableListAdapter().getGroupCount());
		assertEquals(1, trouble.getExpandableListAdapter().getChildrenCount(2));

		main.showCommQstUi();
		CommQuestActivity quest = JobSupport.nextActivity(CommQuestActivity.class);
		assertTrue(((TextView) quest.findViewById(R.id.feedCnt)).getText().toString().contains("锁屏"));

		main.findViewById(R.id.id_acts).performClick();
		WebActsActivity acts = JobSupport.nextActivity(WebActsActivity.class);
		WebView web = (WebView) acts.findViewById(R.id.web_id_webview);
		// The page URL is the H5 base plus the activity path, so it points at the server
		// replacement.
		assertEquals(OuerCst.OUER_H5_URL + "tryAppInfo/getActivityInfo", shadowOf(web).getLastLoadedUrl());
		// A link outside the H5 base is taken over by the app and opens the splash. A link under
		// the base returns false and stays in the web view.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.deeplink.example/splash"));
		assertEquals(SplashActivity.class.getName(), nextIntent().getComponent().getClassName());
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, OuerCst.OUER_H5_URL + "next"));
		// a tap on the page's 注册 link
		String page = new String(new URL(shadowOf(web).getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
		Matcher register = Pattern.compile("href=\"([^\"]+)\">注册<").matcher(page);
		assertTrue(register.find() && shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, register.group(1)));
		JobSupport.nextActivity(RegActivity.class);
	}

	@Test
	public void savedServerAddressIsUsedOnTheNextDebugStart() {
		// The static URLs are saved because they outlive this test. JobSupport.server() sets them
		// only once, so later tests rely on the restore in finally.
		String api = OuerCst.OUER_API_URL, h5 = OuerCst.OUER_H5_URL;
		String port = String.valueOf(JobSupport.server().getPort());
		IPConfigActivity config = Robolectric.buildActivity(IPConfigActivity.class).setup().get();
		int[] fields = {R.id.ipconfig_arest, R.id.ipconfig_arest_port, R.id.ipconfig_h5, R.id.ipconfig_h5_port};
		String[] values = {"http://127.0.0.1", port, "http://localhost", port};
		for (int i = 0; i < fields.length; i++) {
			((EditText) config.findViewById(fields[i])).setText(values[i]);
		}
		config.findViewById(R.id.ipconfig_save).performClick();
		// With DEBUG off, a restart keeps the current URLs and ignores the saved address.
		app.onCreate();
		assertEquals(api, OuerCst.OUER_API_URL);
		OuerCst.DEBUG = true;
		try {
			OuerCst.OUER_API_URL = OuerCst.OUER_H5_URL = null;
			app.onCreate();
			assertEquals("http://127.0.0.1:" + port, OuerCst.OUER_API_URL);
			assertEquals("http://localhost:" + port + "/", OuerCst.OUER_H5_URL);
		} finally {
			OuerCst.DEBUG = false;
			OuerCst.OUER_API_URL = api;
			OuerCst.OUER_H5_URL = h5;
		}
	}

	@Test
	public void pluginLoaderListsDownloadsRegistersAndStarts() {
		PluginManager manager = PluginManager.getInstance(app);
		final boolean[] done = new boolean[1];
		// init() reports through the listener, and a one-element array lets the listener flag
		// completion.
		manager.init(new OuerFutureListener(app) {
			@Override
			public void onComplete(AgnettyResult result) {
				done[0] = true;
			}
		});
		JobSupport.idleUntil(() -> done[0]);
		PluginDao dao = new PluginDao(app);
		// The wait is for exactly one stored plugin whose recorded MD5 equals the MD5 of its file,
		// which shows the download finished intact.
		JobSupport.idleUntil(() -> {
			List<PluginInfo> infos = dao.getInfos();
			return infos.size() == 1 && infos.get(0).getMd5().equals(MD5Util.getFileMD5(infos.get(0).getFilePath()));
		});
		dao.close();
		// The named bundle file must be absent from the app's private dex directory.
		assertFalse(new File(app.getDir("dex", Context.MODE_PRIVATE), "JLStoryBundle_20141205_v1.0.00_release.apk").exists());

		// The flag is reset so the wait below tracks only the second init, which runs with the
		// plugin already registered.
		done[0] = false;
		manager.init(new OuerFutureListener(app) {
			@Override
			public void onComplete(AgnettyResult result) {
				done[0] = true;
			}
		});
		JobSupport.idleUntil(() -> done[0]);
		// An unknown package starts nothing, while the registered one starts PluginActivity.
		manager.startActivity("com.example.unknown");
		assertNull(nextIntent());
		manager.startActivity("com.example.lockplugin");
		assertEquals(PluginActivity.class.getName(), nextIntent().getComponent().getClassName());
	}
}
