/*
 * Static helpers that route navigation, service starts and in-app broadcasts, and each one does
 * nothing when given a null context. The go methods each start one activity. The send methods post
 * intents through LocalBroadcastManager, so only receivers registered with that manager in this
 * process get them. The URI methods choose a screen from a link's path: remoteUriLoading handles
 * main and splash itself and passes other paths to normalUriLoading unless main=true is set, while
 * localUriLoading also checks the host and reports whether it handled the link.
 */
package com.dalrotia.app.lock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;

import com.dalrotia.app.lock.system.service.LockPersistentService;
import com.dalrotia.app.lock.system.service.OuerService;
import com.dalrotia.app.lock.ui.activity.AboutActivity;
import com.dalrotia.app.lock.ui.activity.FeedbackActivity;
import com.dalrotia.app.lock.ui.activity.LockingSwitchActivity;
import com.dalrotia.app.lock.ui.activity.LoginActivity;
import com.dalrotia.app.lock.ui.activity.RegActivity;
import com.dalrotia.app.lock.ui.activity.SettingActivity;
import com.dalrotia.app.lock.ui.activity.SplashActivity;
import com.dalrotia.app.lock.utils.StringUtil;
import com.dalrotia.app.lock.utils.UiSkipUtil;
import com.torbeno.android.agnetty.utils.LogUtil;

/**
 * 分发器
 * @FileName: OuerDispatcher.java 
 * @Package: com.dalrotia.app.lock
 */
public class OuerDispatcher {

	// *********************************************************************
	public static void goSplashActivity(Context con) {
		if (con != null) {
			Intent intent = new Intent(con, SplashActivity.class);
			con.startActivity(intent);
		}
	}

	public static void goLoginActivity(Context con) {
		if (con != null) {
			Intent intent = new Intent(con, LoginActivity.class);
			con.startActivity(intent);
		}
	}

	public static void goSettingActivity(Context con) {
		if (con != null) {
			Intent intent = new Intent(con, SettingActivity.class);
			con.startActivity(intent);
		}
	}

	public static void goFeedbackActivity(Context con) {
		if (con != null) {
			Intent intent = new Intent(con, FeedbackActivity.class);
			con.startActivity(intent);
		}
	}

	public static void goAboutActivity(Context con) {
		if (con != null) {
			Intent intent = new Intent(con, AboutActivity.class);
			con.startActivity(intent);
		}
	}

	// *********************************************************************
	@SuppressLint("InlinedApi")
	public static void goLockActivity(Context con) {
		if (con != null) {
			Intent intent = new Intent(con, LockingSwitchActivity.class);
			// NEW_TASK with CLEAR_TASK drops the existing task, so the lock screen becomes the
			// only activity in a fresh task; NEW_TASK also lets a non-activity context, such as a
			// service, start it.
			intent.setFlags(
					Intent.FLAG_ACTIVITY_NEW_TASK |
							Intent.FLAG_ACTIVITY_CLEAR_TASK
			);
			con.startActivity(intent);
		}
	}

	// *********************************************************************
	public static void startOuerService(Context con) {
		if (con != null) {
			Intent serviceIntent = new Intent(con, OuerService.class);
			con.startService(serviceIntent);
		}
	}

	public static void startLockService(Context con) {
		if (con != null) {
			// Called from OuerApplication.onCreate on each main-process start.
			Intent serviceIntent = new Intent(con, LockPersistentService.class);
			con.startService(serviceIntent);
		}
	}

	// *********************************************************************
	public static void sendLoginedBroadcast(Context con) {
		if (con != null) {
			// Local broadcasts stay inside this app process, unlike Context.sendBroadcast.
			Intent intent = new Intent();
			intent.setAction("com.torbeno.android.aimei.BROADCAST_ACTION.LOGINED_ACTION");
			LocalBroadcastManager.getInstance(con).sendBroadcast(intent);
		}
	}

	public static void sendUnLoginedBroadcast(Context con) {
		if (con != null) {
			Intent intent = new Intent();
			intent.setAction("com.torbeno.android.aimei.BROADCAST_ACTION.UNLOGIN_ACTION");
			LocalBroadcastManager.getInstance(con).sendBroadcast(intent);
		}
	}

	public static void sendLoginBroadcast(Context con) {
		if (con != null) {
			Intent intent = new Intent();
			intent.setAction("com.torbeno.android.aimei.BROADCAST_ACTION.LOGIN_ACTION");
			LocalBroadcastManager.getInstance(con).sendBroadcast(intent);
		}
	}
	
	public static void sendRegUpdateUserInforBroadcast(Context con){
		if(con != null){
			Intent intent = new Intent();
			intent.setAction("com.torbeno.android.aimei.BROADCAST_ACTION.REG_SUCCESS_ACTION");
			LocalBroadcastManager.getInstance(con).sendBroadcast(intent);	
		}
	}

	/**
	 * Uses the same action as the one-argument sendLoginBroadcast, so receivers can tell the two
	 * overloads apart only by the login_exit extra.
	 */
	public static void sendLoginBroadcast(Context con, boolean isExit) {
		if (con != null) {
			Intent intent = new Intent();
			intent.setAction("com.torbeno.android.aimei.BROADCAST_ACTION.LOGIN_ACTION");
			intent.putExtra("login_exit", isExit);
			LocalBroadcastManager.getInstance(con).sendBroadcast(intent);
		}
	}

	public static void sendModifyUserBroadcast(Context con) {
		if (con != null) {
			Intent intent = new Intent();
			intent.setAction("com.torbeno.android.aimei.BROADCAST_ACTION.MODIFY_USER_ACTION");
			LocalBroadcastManager.getInstance(con).sendBroadcast(intent);
		}
	}

	public static void sendMainTabChangedBroadcast(Context con, int index) {
		if (con != null) {
			Intent intent = new Intent();
			// The index extra carries the position of the tab that was selected.
			intent.putExtra("index", index);
			intent.setAction("com.torbeno.android.aimei.BROADCAST_ACTION.MAINTAB_CHANGED_ACTION");
			LocalBroadcastManager.getInstance(con).sendBroadcast(intent);
		}
	}

	public static void sendScoreChangedBroadcast(Context con) {
		if (con != null) {
			Intent intent = new Intent();
			intent.setAction("com.torbeno.android.aimei.BROADCAST_ACTION.UPDATE_SCORE");
			LocalBroadcastManager.getInstance(con).sendBroadcast(intent);
		}
	}

	// *********************************************************************
	public static void remoteUriLoading(Activity act, String uri) {
		// A null activity or a blank uri does nothing.
		if (act != null && !StringUtil.isBlank(uri)) {
			Uri myUri = Uri.parse(uri);
			String path = myUri.getPath();
			try {
				// Only the parse happens for /main; a missing or non-numeric index makes parseInt
				// throw, and the catch below logs it.
				if ("/main".equals(path)) {
					Integer.parseInt(myUri
							.getQueryParameter("index"));
				} else if ("/splash".equals(path)) {
					goSplashActivity(act);
				} else {
					// For other paths, main=true takes the same index parse as /main, and any
					// other value or none passes the whole uri to normalUriLoading. Example:
					// /login?main=true only parses index, while /login opens LoginActivity.
					String isReturnMain = myUri
							.getQueryParameter("main");
					if (Boolean.toString(true).equals(isReturnMain)) {
						Integer.parseInt(myUri
								.getQueryParameter("index"));
					} else {
						normalUriLoading(act, uri);
					}
				}
			} catch (Exception e) {
				LogUtil.e("error parameter: " + e.getMessage());
			}
		}
	}

	/**
	 * Only /login and /register lead anywhere; the host is not checked, and other paths do
	 * nothing.
	 */
	public static void normalUriLoading(Activity act, String uri) {
		if (act != null && !StringUtil.isBlank(uri)) {
			Uri myUri = Uri.parse(uri);
			String path = myUri.getPath();

			if ("/login".equals(path)) {
				goLoginActivity(act);
			} else if ("/register".equals(path)) {
				UiSkipUtil.INSCANCE.showActivity(act, RegActivity.class);
			}
		}
	}

	public static boolean localUriLoading(Activity act, String uri) {
		// Starts true and is cleared on every branch that fails, so the result is true only for a
		// matching host and a known path whose handling did not throw.
		boolean isExist = true;

		if (act != null && !StringUtil.isBlank(uri)) {
			Uri myUri = Uri.parse(uri);
			String host = myUri.getHost();
			String path = myUri.getPath();

			try {
				// Unlike normalUriLoading, the host must match exactly; the same path under any
				// other host returns false.
				if ("www.deeplink.example".equals(host)) {
					if ("/main".equals(path)) {
						Integer.parseInt(myUri
								.getQueryParameter("index"));
					} else if ("/splash".equals(path)) {
						goSplashActivity(act);
					} else if ("/login".equals(path)) {
						goLoginActivity(act);
					} else if ("/register".equals(path)) {
						UiSkipUtil.INSCANCE.showActivity(act, RegActivity.class);
					} else {
						isExist = false;
					}
				} else {
					isExist = false;
				}
			} catch (Exception e) {
				LogUtil.e("error parameter: " + e.getMessage());
				// A missing or bad index under /main also ends as not handled.
				isExist = false;
			}
		} else {
			isExist = false;
		}
		return isExist;
	}

	public static void loadUriSystem(Context con, String uri) {
		if (con != null && !StringUtil.isBlank(uri)) {
			Intent intent = new Intent();
			// ACTION_VIEW hands the uri to any installed app that can show it; if none can,
			// startActivity throws ActivityNotFoundException, which this method does not catch.
			intent.setAction(Intent.ACTION_VIEW);
			Uri content_url = Uri.parse(uri);
			intent.setData(content_url);
			con.startActivity(intent);
		}
	}
}
