/*
 * Runs the account flows end to end through real activities under Robolectric: login,
 * registration, password reset and change, profile editing with avatar upload and phone change,
 * and the SMS-code countdown and error paths. Each test types into views and clicks them as a user
 * would, waits for the asynchronous requests with JobSupport.idleUntil, then checks the screens,
 * OuerApplication.mUser, the DBServer row and SettingUtil's login flag. Accounts are prepared
 * through OuerApplication.mOuerFuture, and captchas and SMS codes are read back from the ApiServer
 * instead of being guessed. Every test uses its own phone numbers so accounts never collide.
 */
package com.dalrotia.app.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import apiserver.ApiServer;

import com.dalrotia.app.lock.constant.OuerCst;
import com.dalrotia.app.lock.data.bean.table.User;
import com.dalrotia.app.lock.future.base.OuerFutureListener;
import com.dalrotia.app.lock.ui.activity.InvateCodeActivity;
import com.dalrotia.app.lock.ui.activity.LoginActivity;
import com.dalrotia.app.lock.ui.activity.MainActivity;
import com.dalrotia.app.lock.ui.activity.MineActivity;
import com.dalrotia.app.lock.ui.activity.RegActivity;
import com.dalrotia.app.lock.ui.activity.SetPwdActivity;
import com.dalrotia.app.lock.ui.activity.UpdatePassActivity;
import com.dalrotia.app.lock.ui.activity.WriteCodeActivity;
import com.dalrotia.app.lock.ui.dialog.ErrorDialog;
import com.dalrotia.app.lock.ui.dialog.PhoneDialog;
import com.dalrotia.app.lock.ui.dialog.SelTimeDialog;
import com.dalrotia.app.lock.ui.widget.WheelView;
import com.dalrotia.app.lock.utils.SettingUtil;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyResult;
import com.torbeno.android.agnetty.future.http.HttpFuture;

import net.tsz.afinal.DBServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Function;

/** Account jobs J6 to J11 through their screens, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * This server hands out the current captcha and each phone's latest SMS code. It is fetched
	 * again before every test.
	 */
	private ApiServer server;

	@Before
	public void setUp() {
		server = JobSupport.server();
	}

	@Test
	public void j6_logInStoresTheUserAndShowsItInTheDrawer() {
		String phone = account("13906000006", "secret6");
		// The account exists on the server, but the stored row and the in-memory user are cleared,
		// so the main screen opens signed out.
		DBServer.getInstance().delUser();
		OuerApplication.mUser = null;
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, R.id.id_head_img);
		// With nobody signed in, tapping the head image starts LoginActivity for a result. The
		// captured intent is kept so the result can be delivered back to main later.
		Intent toLogin = shadowOf(main).getNextStartedActivityForResult().intent;
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
		type(login, R.id.phoneEdt, phone);
		// A wrong password goes first. It must end in the error toast before the right password is
		// tried on the same screen.
		type(login, R.id.passEdt, "wrong66");
		click(login, R.id.loginClick);
		JobSupport.idleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		type(login, R.id.passEdt, "secret6");
		click(login, R.id.loginClick);
		// LoginActivity finishes itself on success. After that, the user must be in memory, in the
		// database and flagged as logged in.
		JobSupport.idleUntil(login::isFinishing);
		assertEquals(phone, OuerApplication.mUser.getPhone());
		assertEquals(phone, DBServer.getInstance().getUser().getPhone());
		assertTrue(SettingUtil.getSetting_islogin(main));
		// The two activities were built separately, so the OK result is handed to main by hand,
		// and main then shows the signed-in drawer.
		shadowOf(main).receiveResult(toLogin, Activity.RESULT_OK, null);
		assertEquals(View.VISIBLE, main.findViewById(R.id.id_logined_view).getVisibility());
		assertEquals("男", text(main, R.id.id_login_sex));
	}

	@Test
	public void j7_registerSignsInAndTellsTheMainScreen() {
		String phone = "13906000007";
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		RegActivity reg = Robolectric.buildActivity(RegActivity.class).setup().get();
		// Waiting for the captcha image means server.captcha() holds the code this screen
		// requested.
		JobSupport.idleUntil(() -> reg.findViewById(R.id.smsvodeimg).getVisibility() == View.VISIBLE);
		type(reg, R.id.phoneEdt, phone);
		type(reg, R.id.vercode, server.captcha());
		click(reg, R.id.msgYzBtn);
		// Asking for the SMS code first shows a PhoneDialog, and its sure button leads on to
		// WriteCodeActivity.
		JobSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PhoneDialog);
		click(ShadowDialog.getLatestDialog(), R.id.sureBtn);
		WriteCodeActivity write = JobSupport.nextActivity(WriteCodeActivity.class);
		// The countdown shows two digits followed by the suffix, for example "59秒后重新获取".
		assertTrue(text(write, R.id.codeTimer).matches("\\d\\d秒后重新获取"));
		// Passing null accepts the first code the server sends to this phone.
		type(write, R.id.codeEdt, sms(phone, null));
		click(write, R.id.nextBtn);
		setPassword(JobSupport.nextActivity(SetPwdActivity.class), "secret7");
		// Setting the password completes registration. Both the registration and code screens
		// close, and the main screen's login flag and drawer update.
		JobSupport.idleUntil(reg::isFinishing);
		assertTrue(write.isFinishing());
		assertTrue(SettingUtil.getSetting_islogin(main));
		assertEquals(View.VISIBLE, main.findViewById(R.id.id_logined_view).getVisibility());
		// A non-null attach from login is taken as proof that the new password works.
		assertNotNull(call(l -> OuerApplication.mOuerFuture.login(phone, "secret7", l)).getAttach());
	}

	@Test
	public void j8_forgottenPasswordIsResetThenLoggedIn() {
		String phone = account("13906000008", "oldpass8");
		// The registration code is kept so that sms() waits for the reset code instead of
		// returning this older one.
		String regCode = server.smsCode(phone);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.phoneEdt, phone);
		click(login, R.id.forgetPassClick);
		// The forgot-password flow shows two dialogs in turn, and each is confirmed on its sure
		// button.
		click(ShadowDialog.getLatestDialog(), R.id.sureBtn);
		click(ShadowDialog.getLatestDialog(), R.id.sureBtn);
		WriteCodeActivity write = JobSupport.nextActivity(WriteCodeActivity.class);
		type(write, R.id.codeEdt, sms(phone, regCode));
		click(write, R.id.nextBtn);
		setPassword(JobSupport.nextActivity(SetPwdActivity.class), "newpass8");
		// After the reset, the login screen reports through an ErrorDialog and fills in the new
		// password. Confirming that dialog then logs in.
		JobSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ErrorDialog);
		assertEquals("newpass8", text(login, R.id.passEdt));
		click(ShadowDialog.getLatestDialog(), R.id.sureBtn);
		JobSupport.idleUntil(login::isFinishing);
		assertEquals(phone, OuerApplication.mUser.getPhone());
		assertNotNull(JobSupport.nextActivity(MainActivity.class));
	}

	@Test
	public void j9_changedPasswordWorksAtTheNextLogin() {
		String phone = account("13906000009", "oldpass9");
		// The screen acts on the user that account() just signed in, whose current password is
		// oldpass9.
		UpdatePassActivity update = Robolectric.buildActivity(UpdatePassActivity.class).setup().get();
		type(update, R.id.currPassEdt, "oldpass9");
		type(update, R.id.newPassEdt, "newpass9");
		type(update, R.id.surePassEdt, "newpass9");
		click(update, R.id.finishBtn);
		JobSupport.idleUntil(update::isFinishing);
		// The new password must work for a fresh login.
		assertNotNull(call(l -> OuerApplication.mOuerFuture.login(phone, "newpass9", l)).getAttach());
	}

	/** A registration and a password change carry the password hashes in the request body, not in its URL. */
	@Test
	public void passwordsTravelInTheBodyNotInTheUrl() {
		String phone = "13906000015";
		// This array holds the two futures built inside the lambdas so their URLs can be read
		// afterwards.
		HttpFuture[] sent = new HttpFuture[2];
		call(l -> OuerApplication.mOuerFuture.getCode(phone, WriteCodeActivity.GET_CODE_TYPE.TYPE_REG, l));
		// The assignment inside the lambda keeps the future while call() still waits for its
		// result.
		assertNotNull(call(l -> sent[0] = (HttpFuture) OuerApplication.mOuerFuture.register(phone, "pass15", server.smsCode(phone), "t", l)).getAttach());
		assertEquals("true", call(l -> sent[1] = (HttpFuture) OuerApplication.mOuerFuture.changePwd("pass15", "newpass15", l)).getAttach());
		// Both URLs must equal the bare API paths, so no query string carries password data.
		assertEquals(Arrays.asList(OuerCst.REQUEST_API.REGISTER, OuerCst.REQUEST_API.CHANGE_PWD), Arrays.asList(sent[0].getUrl(), sent[1].getUrl()));
		assertNotNull(call(l -> OuerApplication.mOuerFuture.login(phone, "newpass15", l)).getAttach());
	}

	@Test
	public void j10_profileIsSavedAvatarUploadedAndPhoneChanged() throws Exception {
		account("13906000010", "pass10");
		MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
		// The nickname, sex and year are edited through their dialogs. Saving hides the save
		// button once the request has completed, and the stored row then holds "Ann", "0" for the
		// women choice and "1991".
		click(mine, R.id.nickName);
		type(ShadowDialog.getLatestDialog(), R.id.nick_name_enter_ed, "Ann");
		click(ShadowDialog.getLatestDialog(), R.id.sure_nick_name);
		click(mine, R.id.sexClick);
		click(ShadowDialog.getLatestDialog(), R.id.womenClick);
		click(ShadowDialog.getLatestDialog(), R.id.sureBtn);
		pickYear(mine, R.id.yearClick, 1991);
		click(mine, R.id.saveBtn);
		JobSupport.idleUntil(() -> mine.findViewById(R.id.saveBtn).getVisibility() == View.GONE);
		User user = DBServer.getInstance().getUser();
		assertEquals(Arrays.asList("Ann", "0", "1991"), Arrays.asList(user.getNickName(), user.getSex(), user.getBirthday()));

		// The picker and the system cropper answer as Android would, with a real picture.
		File picture = File.createTempFile("avatar", ".png");
		picture.deleteOnExit();
		// A real PNG from the app resources lets the upload be checked byte for byte.
		Files.copy(Paths.get("src/main/res/drawable/boy_01.png"), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
		click(mine, R.id.mineHeadImg);
		// Tapping the avatar opens a picker for a result, and the answer names the chosen file
		// under FILE_LIST.
		Intent pick = shadowOf(mine).getNextStartedActivityForResult().intent;
		Intent picked = new Intent().putStringArrayListExtra("FILE_LIST", new ArrayList<String>(Arrays.asList(picture.getPath())));
		shadowOf(mine).receiveResult(pick, Activity.RESULT_OK, picked);
		// The pick leads straight to a crop intent. Its EXTRA_OUTPUT is where the cropped picture
		// must be written, so copying the original there plays the cropper.
		Intent crop = shadowOf(mine).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		Files.copy(picture.toPath(), Paths.get(out.getPath()), StandardCopyOption.REPLACE_EXISTING);
		shadowOf(mine).receiveResult(crop, Activity.RESULT_OK, null);
		// The upload is done once the stored user has a picture URL, and the bytes fetched from
		// that URL must equal the original file.
		JobSupport.idleUntil(() -> DBServer.getInstance().getUser().getPicUrl() != null);
		try (InputStream in = new URL(DBServer.getInstance().getUser().getPicUrl()).openStream()) {
			assertTrue(Arrays.equals(Files.readAllBytes(picture.toPath()), in.readAllBytes()));
		}

		String newPhone = "13906001010";
		// Changing the phone asks for the new number in a dialog and then opens the code screen
		// for a result.
		click(mine, R.id.changePhoneClick);
		type(ShadowDialog.getLatestDialog(), R.id.updatePhone, newPhone);
		click(ShadowDialog.getLatestDialog(), R.id.sureBtn);
		Intent toWrite = shadowOf(mine).getNextStartedActivityForResult().intent;
		WriteCodeActivity write = Robolectric.buildActivity(WriteCodeActivity.class, toWrite).setup().get();
		type(write, R.id.codeEdt, sms(newPhone, null));
		click(write, R.id.nextBtn);
		JobSupport.idleUntil(write::isFinishing);
		// The code screen's result is passed back to MineActivity by hand. MineActivity then masks
		// the middle digits, showing 13906001010 as 139****1010.
		shadowOf(mine).receiveResult(toWrite, shadowOf(write).getResultCode(), shadowOf(write).getResultIntent());
		assertEquals("139****1010", text(mine, R.id.bindPhone));
		assertEquals(newPhone, DBServer.getInstance().getUser().getPhone());
		// The password stays the same and now logs in with the new number.
		assertNotNull(call(l -> OuerApplication.mOuerFuture.login(newPhone, "pass10", l)).getAttach());
	}

	/** A profile with no birthday takes a picked year; a phone change the network fails is reported. */
	@Test
	public void j10_noBirthdayAndAFailedPhoneChangeAreHandled() throws Exception {
		// A bare User with no birthday is stored and signed in.
		OuerApplication.mUser = new User();
		DBServer.getInstance().saveUser(OuerApplication.mUser);
		MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
		// Picking a year on such a profile shows the year and offers the save button.
		pickYear(mine, R.id.yearClick, 1991);
		assertEquals("1991", text(mine, R.id.bathDate));
		assertEquals(View.VISIBLE, mine.findViewById(R.id.saveBtn).getVisibility());

		// The code screen is opened straight from an intent. Any six-digit code will do here
		// because the request never gets through.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteCodeActivity.class)
				.putExtra("reg_phone", "13906001015").putExtra("sms_type", 1).putExtra("show_action", 4);
		WriteCodeActivity write = Robolectric.buildActivity(WriteCodeActivity.class, intent).setup().get();
		type(write, R.id.codeEdt, "123456");
		String failed = write.getString(R.string.common_handle_fail);
		// While the path is unreachable, the click must end in the handle-fail toast. The screen
		// must stay open, and closing the handle makes the path reachable again.
		try (AutoCloseable down = JobSupport.unreachable("/user/changeMobile")) {
			click(write, R.id.nextBtn);
			JobSupport.idleUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
		}
		assertFalse(write.isFinishing());
	}

	@Test
	public void j11_sexAndBirthYearAreSent() {
		String phone = account("13906000011", "pass11");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvateCodeActivity.class).putExtra("reg_phone", phone);
		// The profile form belongs to an account that is already registered, passed in by its
		// phone number.
		InvateCodeActivity form = Robolectric.buildActivity(InvateCodeActivity.class, intent).setup().get();
		click(form, R.id.womenBtn);
		pickYear(form, R.id.yearClick, 1988);
		click(form, R.id.nextClick);
		JobSupport.idleUntil(form::isFinishing);
		// Logging in again returns the server's copy of the user, which shows what the form sent.
		User user = (User) call(l -> OuerApplication.mOuerFuture.login(phone, "pass11", l)).getAttach();
		assertEquals(Arrays.asList("0", "1988"), Arrays.asList(user.getSex(), user.getBirthday()));
	}

	/**
	 * The code screen counts 59 s down, then shows the resend row; a second code request for the
	 * phone made at once is refused as too frequent, in the dialog that closes its screen.
	 */
	@Test
	public void codeCountdownEndsInTheResendRowAndARequestAtOnceIsTooFrequent() {
		String phone = "13906000012";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteCodeActivity.class)
				.putExtra("reg_phone", phone).putExtra("sms_type", 1).putExtra("show_action", 1);
		WriteCodeActivity write = Robolectric.buildActivity(WriteCodeActivity.class, intent).setup().get();
		// This waits until the code requested when the screen opened exists, so the countdown has
		// started.
		sms(phone, null);
		assertEquals(View.GONE, write.findViewById(R.id.againView).getVisibility());
		// Sixty seconds of main-looper time runs out the 59-second countdown.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals(View.VISIBLE, write.findViewById(R.id.againView).getVisibility());
		assertEquals(View.GONE, write.findViewById(R.id.codeTimer).getVisibility());

		// A second screen for the same phone asks for a code again at once. The refusal arrives as
		// an ErrorDialog, and confirming it closes that screen.
		WriteCodeActivity again = Robolectric.buildActivity(WriteCodeActivity.class, intent).setup().get();
		JobSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ErrorDialog);
		click(ShadowDialog.getLatestDialog(), R.id.sureBtn);
		assertTrue(again.isFinishing());
	}

	/** An empty field, a wrong captcha and a wrong SMS code are each reported, and nothing goes on. */
	@Test
	public void mistakesAreReportedAndGoNoFurther() {
		RegActivity reg = Robolectric.buildActivity(RegActivity.class).setup().get();
		JobSupport.idleUntil(() -> reg.findViewById(R.id.smsvodeimg).getVisibility() == View.VISIBLE);
		// With the phone field still empty, the click is stopped at once with a toast.
		click(reg, R.id.msgYzBtn);
		assertEquals(reg.getString(R.string.account_update_phone_toast), ShadowToast.getTextOfLatestToast());
		type(reg, R.id.phoneEdt, "13906000013");
		// The captcha is off by one and padded back to four digits, so "0412" becomes "0413" and
		// "9999" wraps to "0000".
		type(reg, R.id.vercode, String.format("%04d", (Integer.parseInt(server.captcha()) + 1) % 10000));
		click(reg, R.id.msgYzBtn);
		String wrongCaptcha = reg.getString(R.string.reg_ver_code_complete_empty);
		JobSupport.idleUntil(() -> wrongCaptcha.equals(ShadowToast.getTextOfLatestToast()));
		// No activity was started, so the flow stopped at the captcha check.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		account("13906000014", "pass14");
		String newPhone = "13906001014";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteCodeActivity.class)
				.putExtra("reg_phone", newPhone).putExtra("sms_type", 1).putExtra("show_action", 4);
		WriteCodeActivity write = Robolectric.buildActivity(WriteCodeActivity.class, intent).setup().get();
		String code = sms(newPhone, null);
		// Shifting the first digit by one, with 9 wrapping to 0, keeps the code's length but makes
		// it wrong. For example, "528413" becomes "628413".
		type(write, R.id.codeEdt, (char) ('0' + (code.charAt(0) - '0' + 1) % 10) + code.substring(1));
		click(write, R.id.nextBtn);
		String invalid = write.getString(R.string.account_chane_phone_sms_invalid);
		JobSupport.idleUntil(() -> invalid.equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(write.isFinishing());
	}

	/** Registers the phone through the app's futures, as another device would; its user is signed in. */
	private String account(String phone, String pwd) {
		// getCode must run first so the server holds a registration code for the phone.
		call(l -> OuerApplication.mOuerFuture.getCode(phone, WriteCodeActivity.GET_CODE_TYPE.TYPE_REG, l));
		String code = server.smsCode(phone);
		assertNotNull(call(l -> OuerApplication.mOuerFuture.register(phone, pwd, code, "t", l)).getAttach());
		return phone;
	}

	private static AgnettyResult call(Function<OuerFutureListener, AgnettyFuture> request) {
		// A one-slot array lets the anonymous listener hand its result back out.
		final AgnettyResult[] result = new AgnettyResult[1];
		request.apply(new OuerFutureListener(RuntimeEnvironment.getApplication()) {
			@Override
			public void onComplete(AgnettyResult r) {
				result[0] = r;
			}

			@Override
			public void onException(AgnettyResult r) {
				result[0] = r;
			}
		});
		// Success and failure both fill the slot, so callers tell them apart through getAttach.
		JobSupport.idleUntil(() -> result[0] != null);
		return result[0];
	}

	/** The SMS code the phone receives next (other than the one it already had). */
	private String sms(String phone, String before) {
		// Passing null as before accepts any code. Otherwise the wait lasts until the phone's code
		// differs from before.
		JobSupport.idleUntil(() -> server.smsCode(phone) != null && !server.smsCode(phone).equals(before));
		return server.smsCode(phone);
	}

	private static void setPassword(SetPwdActivity set, String pwd) {
		type(set, R.id.item1Edt, pwd);
		type(set, R.id.item2Edt, pwd);
		click(set, R.id.nextClick);
	}

	/** Opens the year dialog, taps the year's row on the wheel and confirms. */
	private static void pickYear(Activity activity, int opener, int year) {
		click(activity, opener);
		SelTimeDialog dialog = (SelTimeDialog) ShadowDialog.getLatestDialog();
		WheelView wheel = (WheelView) dialog.findViewById(R.id.id_year);
		// The wheel's rows start at 1920, so 1991 is row 71.
		dialog.onItemClicked(wheel, year - 1920);
		click(dialog, R.id.sureBtn);
	}

	private static void click(Activity activity, int id) {
		// performClick returns true only when a click listener ran, so a view that is not wired
		// fails the test here.
		assertTrue(activity.findViewById(id).performClick());
	}

	private static void click(Dialog dialog, int id) {
		assertTrue(dialog.findViewById(id).performClick());
	}

	/**
	 * The text is set directly without key events, which is enough for screens that read the field
	 * on click.
	 */
	private static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	private static void type(Dialog dialog, int id, String text) {
		((TextView) dialog.findViewById(id)).setText(text);
	}

	/**
	 * This reads the current text of a TextView, such as a label or an edit field.
	 */
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
