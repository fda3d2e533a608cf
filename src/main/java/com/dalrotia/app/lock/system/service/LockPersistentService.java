/*
 * Keeps a foreground service alive that shows the app's lock activity when the screen turns off or
 * a restart-lock broadcast arrives, unless locking is off in settings or a call is in progress.
 * onCreate sets things up in a fixed order: the foreground notification, the broadcast receiver, a
 * partial wake lock, the call-state listener, re-enabling the keyguard, and a delayed CACHE_NEWS
 * message. TeleListener writes callState, and the receiver reads it to choose between launching
 * the lock activity and re-enabling the keyguard. The handler fills the lock-cover cache from the
 * network only when the cache is empty, prefetching each cover's large image and storing the list
 * for six hours. onDestroy undoes each registration and then starts the service again.
 */
package com.dalrotia.app.lock.system.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.dalrotia.app.lock.OuerApplication;
import com.dalrotia.app.lock.OuerDispatcher;
import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.data.bean.base.LockingCoverInfo;
import com.dalrotia.app.lock.data.bean.req.NewsReq;
import com.dalrotia.app.lock.data.bean.resp.LockingCoverResp;
import com.dalrotia.app.lock.data.cache.DataCache;
import com.dalrotia.app.lock.data.cache.DataCacheImpl;
import com.dalrotia.app.lock.future.base.OuerFutureListener;
import com.dalrotia.app.lock.ui.activity.SplashActivity;
import com.dalrotia.app.lock.utils.AntiKeyguard;
import com.dalrotia.app.lock.utils.SettingUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.torbeno.android.agnetty.future.core.AgnettyResult;
import com.torbeno.android.agnetty.utils.LogUtil;

import java.util.ArrayList;

public class LockPersistentService extends Service {

    public final String TAG = getClass().getSimpleName();
    private Context mContext;
    private String ALARM_INTENT = "android.intent.action.ALARM_ACTION";
    /**
     * Last call state reported by TeleListener; it starts idle so locking works before the first
     * callback arrives.
     */
    private int callState = TelephonyManager.CALL_STATE_IDLE;
    private final int CHANGE_NETWORK = 0x00000200;
    private final int APP_LISTENER = 0x00000201;
    private final int CACHE_NEWS = 0x00000202;
    /**
     * Null whenever no lock is held; acquireWakeLock and releaseWakeLock test this to avoid
     * acquiring twice or releasing a lock that is not held.
     */
    PowerManager.WakeLock wakeLock = null;
    /**
     * Kept so onDestroy can unregister the same listener instance that listenerSystem registered.
     */
    private TeleListener mTeleListener;

    /**
     * Only SCREEN_OFF and RESTART_LOCK_SCREEN lead to work here; user-present, connectivity and
     * device-policy actions reach no code.
     */
    private BroadcastReceiver mScreenMonitor = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.d("LockPersistentService  intent" + intent.getAction());
            String action = intent.getAction();
            if ("android.app.action.DEVICE_POLICY_MANAGER_STATE_CHANGED".equals(intent.getAction())) {

            } else if (action.equals("android.intent.action.SCREEN_OFF") || action.equals("android.app.action.RESTART_LOCK_SCREEN")) {
                // Locks only when the lock setting is on and the phone is idle; while a call is
                // ringing or active, AntiKeyguard is re-enabled instead and the lock activity is
                // not launched.
                if (SettingUtil.getSetting_lockOpenState(getApplicationContext()) && callState == TelephonyManager.CALL_STATE_IDLE) {
                    StatService.onEvent(context, "GoLock", "GoLock", 1);
                    // Records the event, launches the lock activity, then calls disable on
                    // AntiKeyguard; the else branch is the only path that re-enables it after a
                    // screen-off.
                    OuerDispatcher.goLockActivity(context);
                    System.gc();
                    AntiKeyguard.getInstance(context).disable();
                } else {
                    AntiKeyguard.getInstance(mContext).reenable();
                }
            }
        }
    };

    /**
     * Created during construction on the main thread, so messages are handled on the main looper;
     * only CACHE_NEWS has a case.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CACHE_NEWS:
                    final DataCache<ArrayList<LockingCoverInfo>> dc = OuerApplication.mCacheFactory
                            .getCache(DataCacheImpl.LockingCoverCache.class);
                    if (dc != null) {
                        ArrayList<LockingCoverInfo> list = dc.getData();
                        // Fetches only when getData returns null or an empty list; a non-empty
                        // cached list is left as it is.
                        if (list == null || (list != null && list.size() == 0)) {
                            NewsReq req = new NewsReq();
                            req.setPage(String.valueOf(0));
                            // Requests page 0 with six items.
                            req.setSize(String.valueOf(6));

                            OuerApplication.mOuerFuture.getCoverNews(req, new OuerFutureListener(mContext) {

                                @Override
                                public void onComplete(AgnettyResult result) {
                                    super.onComplete(result);
                                    if (result != null && result.getAttach() != null) {

                                        LockingCoverResp resp = (LockingCoverResp) result.getAttach();
                                        ArrayList<LockingCoverInfo> list = resp.getData();

                                        if (list != null) {
                                            for (int i = 0; i < list.size(); i++) {
                                                // Each cover's large image is loaded with a listener
                                                // whose callbacks are empty, so the result is not
                                                // used here and failures are ignored.
                                                OuerApplication.mImageLoader.loadImage(list.get(i).getBigImg(), new ImageLoadingListener() {

                                                    @Override
                                                    public void onLoadingStarted(String imageUri, View view) {

                                                    }

                                                    @Override
                                                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                                                    }

                                                    @Override
                                                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                                                    }

                                                    @Override
                                                    public void onLoadingCancelled(String imageUri, View view) {

                                                    }
                                                });
                                            }
                                        }

                                        // Replaces the cached list with the response and sets its
                                        // expiry to now plus 6 × 3,600,000 = 21,600,000 ms.
                                        dc.clear();
                                        dc.save(list, System.currentTimeMillis() + DateUtils.HOUR_IN_MILLIS * 6);
                                    }
                                }

                                @Override
                                public void onException(AgnettyResult result) {
                                    super.onException(result);

                                }

                            });
                        }
                    }
                    break;
            }
        }

    };

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        LogUtil.d("LockPersistentService  onCreate ");
        startNotify();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Highest priority, so this receiver is asked first among receivers of ordered broadcasts.
        filter.setPriority(Integer.MAX_VALUE);
        registerReceiver(mScreenMonitor, filter);
        acquireWakeLock();
        listenerSystem();
        AntiKeyguard.getInstance(mContext).reenable();
        // Waits 3000 ms after creation before the first cache check.
        mHandler.sendEmptyMessageDelayed(CACHE_NEWS, 3000);
    }

    /**
     * Tapping the notification opens SplashActivity; from Jelly Bean on it is built with maximum
     * priority, and earlier versions use getNotification with a ticker.
     */
    private void startNotify() {
        PendingIntent pendingintent = PendingIntent.getActivity(this, 0, new Intent(this, SplashActivity.class), 0);

        Notification notification = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification = new Notification.Builder(this).setContentIntent(pendingintent).setContentText(getString(R.string.common_app_shouh))
                    .setContentTitle("请保持程序在后台运行").setSmallIcon(R.drawable.icon).setPriority(Notification.PRIORITY_MAX).build();
        } else {

            notification = new Notification.Builder(this).setSmallIcon(R.drawable.icon).setTicker(getString(R.string.common_app_name))
                    .setContentTitle(getString(R.string.common_app_shouh)).setContentText("请保持程序在后台运行").setContentIntent(pendingintent).getNotification();
        }

        // ID 111 ties the notification to the foreground state; stopForeground(true) in onDestroy
        // removes it.
        startForeground(111, notification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d("LockPersistentService  onDestroy ");
        // Teardown mirrors onCreate, and the final startService leads to a fresh onCreate that
        // registers everything again.
        stopForeground(true);
        unregisterReceiver(mScreenMonitor);
        releaseWakeLock();
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(mTeleListener, PhoneStateListener.LISTEN_NONE);
        AntiKeyguard.getInstance(this).reenable();
        startService(new Intent(this, LockPersistentService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.d("LockPersistentService  onStartCommand ");
        // START_STICKY is passed only as the flags argument; the value returned is whatever
        // Service's default onStartCommand returns.
        return super.onStartCommand(intent, START_STICKY, startId);
    }

    /**
     * 请求 cpu 运行.
     */
    private void acquireWakeLock() {
        if (null == wakeLock) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // A partial lock keeps the CPU running while the screen may turn off; ON_AFTER_RELEASE
            // affects the screen timeout when the lock is released. The tag is only a label.
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "PostLocationService");
            if (null != wakeLock) {
                wakeLock.acquire();
            }
        }
    }

    /**
     * 释放cpu 运行.
     */
    private void releaseWakeLock() {
        if (null != wakeLock) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    private void listenerSystem() {
        TelephonyManager mTelephonyMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Assigns the field inside the same expression so onDestroy can pass this exact instance
        // with LISTEN_NONE.
        mTelephonyMgr.listen(mTeleListener = new TeleListener(), PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Created on the main thread, so its callback runs on the main looper, as the receiver does;
     * callState is therefore written and read on one thread.
     */
    class TeleListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            callState = state;
        }

    }

}
