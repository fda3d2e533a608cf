/*
 * Sets up app-wide shared state once per process start and keeps it in public static fields that
 * other classes read directly or through the getters. onCreate runs the setup only when the
 * current process name equals the package name, so other processes get mContext and the thread
 * pool and leave the remaining statics null. Inside that setup, the app info is read before the
 * user agent is built from it, and initDB opens the local database before the stored user is
 * loaded. Activities register in a list, and closeAllActivity walks that list during logout before
 * it kills the process.
 */
package com.dalrotia.app.lock;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;

import com.amap.api.location.LocationManagerProxy;
import com.dalrotia.app.lock.constant.OuerCst;
import com.dalrotia.app.lock.data.bean.base.AppInfo;
import com.dalrotia.app.lock.data.bean.table.User;
import com.dalrotia.app.lock.data.cache.CacheFactory;
import com.dalrotia.app.lock.data.db.DaoFactory;
import com.dalrotia.app.lock.exception.CrashException;
import com.dalrotia.app.lock.future.base.OuerUserAgnet;
import com.dalrotia.app.lock.future.impl.OuerFutureImpl;
import com.dalrotia.app.lock.ui.activity.LoginActivity;
import com.dalrotia.app.lock.utils.OuerUtil;
import com.dalrotia.app.lock.utils.SettingUtil;
import com.dalrotia.app.lock.utils.StringUtil;
import com.dalrotia.app.lock.utils.UiSkipUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.torbeno.android.agnetty.future.core.AgnettyManager;
import com.torbeno.android.agnetty.utils.ListUtil;
import com.torbeno.android.agnetty.utils.StorageUtil;
import com.torbeno.android.agnetty.utils.ThreadPoolUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import net.tsz.afinal.DBServer;
import net.tsz.afinal.FinalDb;

/**
 * 应用程序
 * @FileName: OuerApplication.java 
 * @Package: com.dalrotia.app.lock
 */
public class OuerApplication extends Application {

	// *********************************************************************
	public static OuerApplication mInstance = null; // 应用程序实例
	public static Context mContext; // 应用程序上下文

	// *********************************************************************
	public static String mLocale; // 语言-地区
	public static String mMiRegId; // 推送ID
	/**
	 * Fixed pool of four threads, created when the class loads, so it exists in every process,
	 * unlike the fields filled in onCreate.
	 */
	public static ExecutorService mThreadPool = ThreadPoolUtil.getFixedThreadPool(4); // 线程池
	public static ImageLoader mImageLoader; // 图片加载 UNIVERSAL-IMAGE-LOADER
	public static DaoFactory mDaoFactory; // 数据库管理工厂
	public static CacheFactory mCacheFactory; // 缓存工厂
	public static OuerFutureImpl mOuerFuture; // FUTURE
	public static AgnettyManager mAgnettyManager; // Agnetty管理
	public static LocationManagerProxy mLocationManagerProxy; // 高德地图
	public static OuerUserAgnet mUserAgnet; // 用户代理

	// ******************
	public static FinalDb db; // 本地数据库
	public static AppInfo mAppInfo; // 应用信息实体
	public static User mUser; // 用户信息

	// *********************************************************************
	@Override
	public void onCreate() {
		super.onCreate();
		// Set before the process check, so getContext returns a context even in processes that
		// skip the setup below.
		mContext = getApplicationContext();
		String processName = OuerUtil.getProcessName(this);

		// A blank process name or any name other than the package name skips every step below.
		if (StringUtil.isNotBlank(processName)
				&& getPackageName().equals(processName)) {
			mInstance = this;
			mDaoFactory = DaoFactory.getInstance(this);
			mCacheFactory = new CacheFactory(this);

			// 网络
			mAgnettyManager = AgnettyManager.getInstance(this);
			mAgnettyManager.setProject("manga");
			mAgnettyManager.setDebugEnable(OuerCst.DEBUG);
			mAppInfo = OuerUtil.getAppInfo(this);
			// The user agent is built from the app info read on the line before; getUA needs this
			// block to have run.
			mUserAgnet = new OuerUserAgnet(mAppInfo);
			mOuerFuture = new OuerFutureImpl(this);

			mLocale = OuerUtil.getLocale(); // 语言-地区

			initTest();
			initImageLoader();
			// initDB opens the local database here, before the stored user is read on the next
			// line.
			initDB();
			mUser = DBServer.getInstance().getUser();

			mLocationManagerProxy = LocationManagerProxy.getInstance(this);

			// Runs on each main-process start; startService on a service that is already running
			// only delivers another start command.
			OuerDispatcher.startLockService(this);
		}
	}

	private void initCrash() {
		CrashException crashHandler = CrashException.getInstance();
		crashHandler.init(getApplicationContext());
	}

	/**
	 * 获取应用程序实例
	 */
	public static OuerApplication getInstance() {
		return mInstance;
	}

	/**
	 * 获取应用程序上下文
	 */
	public static Context getContext() {
		return mContext;
	}

	/**
	 * 获取图片加载器实例
	 */
	public ImageLoader getImageLoader() {
		return mImageLoader;
	}

	/**
	 * 获取语言地区
	 */
	public String getLocale() {
		return mLocale;
	}

	/**
	 * 获取数据库管理工厂
	 */
	public DaoFactory getDaoFactory() {
		return mDaoFactory;
	}

	/**
	 * 获取Agnetty
	 */
	public AgnettyManager getAgnettyManager() {
		return mAgnettyManager;
	}

	/**
	 * 获取OuerFuture
	 */
	public OuerFutureImpl getOuerFuture() {
		return mOuerFuture;
	}

	/**
	 * 获取当前登陆的用户
	 */
	public User getCurrentUser() {
		return mUser;
	}

	/**
	 * 设置当前登陆的用户
	 */
	public void setUser(User user) {
		mUser = user;
	}

	/**
	 * 初始化本地数据库
	 */
	public void initDB() {
		// Guarded by the static db, so repeated calls reuse the first FinalDb for the life of the
		// process.
		if (db == null) {
			String path = StorageUtil.createFileDir(this, StorageUtil.TYPE_DB);
			// The database file manga.db sits in the storage directory for databases, and
			// OuerCst.DB_VERSION decides when the upgrade callback below fires.
			db = FinalDb.create(this, path + "/manga.db", false,
					OuerCst.DB_VERSION, new FinalDb.DbUpdateListener() {
						@Override
						public void onUpgrade(SQLiteDatabase db, int oldVersion,
								int newVersion) {
							// Upgrade steps are keyed by the old version; an old version of 1 does
							// nothing, and neither does any other value.
							switch (oldVersion) {
								case 1:
									break;
							}
						}
					});
		}
	}

	public String getUA() {
		return mUserAgnet.getUA();
	}

	private void initTest() {
		if (OuerCst.DEBUG) {
			boolean serverIsOnline = SettingUtil.getSetting_serverIsOnline(mContext);
			// IPConfigActivity saves "restIp restPort h5Ip h5Port"
			String[] ips = String.valueOf(SettingUtil.getSetting_ipConfig(mContext)).split(" ");
			if (ips.length >= 4) {
				OuerCst.OUER_API_URL = ips[0] + ":" + ips[1];
				OuerCst.OUER_H5_URL = ips[2] + ":" + ips[3] + "/";
			} else if (serverIsOnline) {
				OuerCst.OUER_API_URL = "https://api.server.example";
			} else {
				OuerCst.OUER_API_URL = "http://10.8.200.114:18080";
			}
		}
	}

	/**
	 * 初始化 UNIVERSAL_IMAGE_LOADER
	 */
	public static DisplayImageOptions mAvatarOptions;
	public static DisplayImageOptions mDefaultOptions;

	public void initImageLoader() {
		// The default options cache in memory and on disk, show white for empty, failed or loading
		// images, and decode to RGB_565, which takes half the memory of ARGB_8888 and drops alpha.
		mImageLoader = OuerUtil.getImageLoader(this);

		/**
		 * 1.**不需要瞬间展示图片** 如果不需要瞬间展示图片，可以移除这两个配置选项
		 * showImageForEmptyUri，showImageOnFail，
		 * showImageOnLoading。这样，没有图片的话，ImageView会展示一片空白。
		 * 
		 * 2.**不需要缓存** 如果不需要图片缓存，则可以移除这两个配置选项 cacheInMemory，cacheOnDisk
		 * 
		 * 3.ImageLoader允许自定义的DisplayImageOptions实例，使得单个方法的调用更加容易。
		 * 例如，你可以需要为缓存到硬盘的图片设置不同的几个配置，并且在不同的场景下使用不同的DisplayImageOption实例。
		 * 然后你不用在每次调用displayImage()的时候进行这些配置的设置
		 */
		mDefaultOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.showImageForEmptyUri(R.color.common_white)
				.showImageOnFail(R.color.common_white)
				.showImageOnLoading(R.color.common_white)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

	}

	/**
	 * Activities join through addActivity and leave through removeActivity; duplicates are kept,
	 * and remove drops only the first match.
	 */
	private List<Activity> activityList = new LinkedList<Activity>();

	public int getActivityCount() {
		return activityList.size();
	}

	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	public void removeActivity(Activity activity) {
		if (!ListUtil.isEmpty(activityList)) {
			activityList.remove(activity);
		}
	}

	public List<Activity> getActivityList() {
		return activityList;
	}

	/**
	 * Logout path: it clears the login flag, the cached user and the stored user, then finishes
	 * every tracked activity. It then starts LoginActivity, adding is_auth_fail when isAuthFail is
	 * true, and kills the current process last.
	 */
	public void closeAllActivity(Context context, boolean isAuthFail) {
		SettingUtil.setSetting_islogin(this, false);
		mUser = null;
		DBServer.getInstance().delUser();

		int size = activityList.size();
		for (int i = 0; i < size; i++) {
			activityList.get(i).finish();
		}
		/* 被动退出 */
		if (isAuthFail) {
			Intent intent = new Intent(context, LoginActivity.class);
			intent.putExtra("is_auth_fail", isAuthFail);
			UiSkipUtil.INSCANCE.showActivity(context, intent);
		} else {
			UiSkipUtil.INSCANCE.showActivity(context, LoginActivity.class);
		}
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public boolean loginOut(Context context) {

		// Clears only the login flag; unlike closeAllActivity it leaves mUser, the stored user and
		// open activities untouched, and it always returns true.
		SettingUtil.setSetting_islogin(this, false);
		return true;
	}
}
