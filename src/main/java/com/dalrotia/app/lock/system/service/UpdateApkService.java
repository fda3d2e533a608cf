/*
 * Downloads an APK from the URL given in the start intent on a background thread, writes it to the
 * app's APK directory as the package name plus ".apk", and shows progress in a notification. The
 * static downStatue tracks the download as DOWN_ING, DOWN_END or DOWN_FAIL, so other code can poll
 * it through getDownStatue. When the download ends, the progress notification is replaced by one
 * that opens the package installer, an UPDATE_APK broadcast carries the file, the status bar is
 * collapsed and the installer is launched. On failure, a retry notification and a broadcast
 * without the file are sent. The static NotifDownMMBar and RemoveNotifMMBar manage a separate
 * progress notification under its own ID for callers outside the service.
 */
package com.dalrotia.app.lock.system.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import com.dalrotia.app.lock.R;
import com.torbeno.android.agnetty.utils.StorageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;

public class UpdateApkService extends Service {

    public static final String UPDATEURL = "UPDATE_URL";
    public static final String UPDATE_APK_FILE = "updateApkFile";
    public static final String UPDATE_APK = "android.intent.action.updateapk";
    /**
     * Static, so it is shared by every instance and readable without a reference to the service;
     * it starts at 0, which matches none of the DOWN_ constants.
     */
    private static int downStatue = 0;
    /**
     * Static notification state for NotifDownMMBar, kept apart from the instance notification so
     * both can show at once under IDs 1 and 1011.
     */
    private static NotificationManager MMnotifiManager = null;
    private static Notification MMnotif = null;
    static int MMUpdateNotifId = 1;
    private NotificationManager notifiManager;
    private Notification notif;
    private int UpdateNotifId = 1011;
    public static final int DOWN_ING = 1;
    public static final int DOWN_END = 2;
    public static final int DOWN_FAIL = 3;
    /**
     * Set to the package name in onCreate and used as the base name of the APK file.
     */
    private String fileName = "";
    public static final String STATUS_BAR_SERVICE = "statusbar";


    public static int getDownStatue() {
        return downStatue;
    }

    public void setDownStatue(int ds) {
        downStatue = ds;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        fileName = getPackageName();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Returns early on a null intent or a missing or empty URL; each valid start runs its own
     * download thread.
     */
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        if (intent == null) {
            return;
        }
        final String updateurl = intent.getStringExtra(UPDATEURL);
        if (updateurl == null || updateurl.equals("")) {
            return;
        }
        Log.d("update", "start update Service!");
        Log.d("update", "update_url:" + updateurl);
        Thread th = new Thread(new Runnable() {
            @Override
            public void run() {
                downLoadApk(UpdateApkService.this, updateurl);
            }
        });
        th.start();
    }

    /**
     * Time of the last progress update, used to limit notification updates to about one per
     * second.
     */
    private long startTime = 0;
    private long currTime = 0;

    private void downLoadApk(Context context, String url) {

        try {
            URL myURL = new URL(url);
            URLConnection conn = myURL.openConnection();
            conn.connect();
            InputStream is = conn.getInputStream();
            if (is == null) {
                setDownStatue(DOWN_FAIL);
                throw new Exception("stream is null");
            } else {
                // directory type 8 holds downloaded APK files
                String path = StorageUtil.createFileDir(this, StorageUtil.TYPE_APK);
                // A file left from an earlier download is deleted first so that createNewFile can
                // succeed; if creation still fails, the status becomes DOWN_FAIL and nothing is
                // written.
                File myTempFile = new File(path, fileName + ".apk");
                if (myTempFile != null) {
                    if (myTempFile.exists()) {
                        myTempFile.delete();
                    }
                }
                if (myTempFile.createNewFile()) {
                    FileOutputStream fos = new FileOutputStream(myTempFile);
                    // getContentLength returns -1 when the server sends no length, and then the
                    // percentage stays 0.
                    int totalSize = conn.getContentLength();
                    int currSize = 0, num = 0;
                    startTime = System.currentTimeMillis();
                    byte buf[] = new byte[1024 * 100];
                    do {
                        setDownStatue(DOWN_ING);
                        currTime = System.currentTimeMillis();
                        int numread = is.read(buf);
                        currSize += numread;
                        // Multiplies in long so large sizes do not overflow int: 5,000,000 bytes
                        // read of 20,000,000 gives 500,000,000 / 20,000,000 = 25.
                        num = totalSize > 0 ? (int) (currSize * 100L / totalSize) : 0;
                        // Updates the progress notification only after more than 1000 ms have
                        // passed since the last update.
                        if (currTime - startTime > 1000) {
                            startTime = currTime;
                            NotifBar(num);
                        }
                        // read returns -1 at end of stream; the file and stream are closed and the
                        // completion path runs before any write in that pass.
                        if (numread <= 0) {
                            setDownStatue(DOWN_END);
                            fos.close();
                            is.close();
                            NotifBar(myTempFile);
                            break;
                        }
                        fos.write(buf, 0, numread);
                    } while (true);
                } else
                    setDownStatue(DOWN_FAIL);
            }
        } catch (Exception e) {
            // Any failure, such as a bad URL, a connection error or an I/O error, sets DOWN_FAIL
            // and shows the failure notification.
            setDownStatue(DOWN_FAIL);
            e.printStackTrace();
            NotifBar();
            Log.d("update", "update error");
        }
    }

    /**
     * Builds the notification only once and reuses it afterwards; a new RemoteViews replaces its
     * content view on every call, so progress and text are set on the new view each time.
     * FLAG_ONLY_ALERT_ONCE keeps repeated updates under the same ID from alerting again.
     */
    private void NotifBar(int num) {
        if (notifiManager == null) {
            notifiManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.download_act);
        if (notif == null) {
            notif = new Notification(R.drawable.icon, getString(R.string.common_downing), System.currentTimeMillis());
            contentView.setProgressBar(R.id.down_pb, 100, 0, false);
            contentView.setTextViewText(R.id.down_tx, getString(R.string.common_downing) + "0%");
            notif.contentView = contentView;
            notif.flags = Notification.FLAG_ONLY_ALERT_ONCE;
            Intent intent = new Intent();
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
            notif.contentIntent = pendingIntent;
        }
        notif.contentView = contentView;
        notif.contentView.setProgressBar(R.id.down_pb, 100, num, false);
        notif.contentView.setTextViewText(R.id.down_tx, getString(R.string.common_downing) + num + "%");
        notifiManager.notify(UpdateNotifId, notif);
    }

    /**
     * Cancels the progress notification and clears notif so a later download starts with a new
     * one; the replacement opens the APK with the package-archive MIME type and dismisses itself
     * when tapped.
     */
    private void NotifBar(File myTempFile) {
        if (notifiManager == null) {
            notifiManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        notifiManager.cancel(UpdateNotifId);
        if (notif != null) {
            notif = null;
        }
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(android.content.Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(myTempFile), "application/vnd.android.package-archive");
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        notif = new Notification.Builder(this).setSmallIcon(R.drawable.icon).setTicker(getString(R.string.common_download_done)).setContentTitle(getString(R.string.common_download_done))
                .setContentText(getString(R.string.common_set_up)).setContentIntent(pendingIntent).setAutoCancel(true).setOnlyAlertOnce(true).getNotification();
        notifiManager.notify(UpdateNotifId, notif);
        sendBroadcast(myTempFile);
        collapseStatusBar(this);
        // Also launches the installer directly; FLAG_ACTIVITY_NEW_TASK is needed because the
        // activity is started from a service.
        startActivity(intent);
    }

    /**
     * Calls a hidden status bar method by reflection, collapse up to Jelly Bean and collapsePanels
     * after it; any failure, including a missing method or a denied permission, is caught and
     * printed.
     */
    public static void collapseStatusBar(Context context) {
        try {
            Object statusBarManager = context.getSystemService(STATUS_BAR_SERVICE);

            Method method;
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                method = statusBarManager.getClass().getMethod("collapse");
            } else {
                method = statusBarManager.getClass().getMethod("collapsePanels");
            }
            method.invoke(statusBarManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets like the completion path, but the notification shows the retry message and the
     * broadcast carries no file.
     */
    private void NotifBar() {
        if (notifiManager == null) {
            notifiManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        notifiManager.cancel(UpdateNotifId);
        if (notif != null) {
            notif = null;
        }
        Intent intent = new Intent();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        notif = new Notification.Builder(this).setSmallIcon(R.drawable.icon).setTicker(getString(R.string.common_download_fail)).setContentTitle(getString(R.string.common_download_fail))
                .setContentText(getString(R.string.common_try_again)).setContentIntent(pendingIntent).setAutoCancel(true).setOnlyAlertOnce(true).getNotification();
        notifiManager.notify(UpdateNotifId, notif);
        File myTempFile = null;
        sendBroadcast(myTempFile);
    }

    /**
     * Receivers can tell success from failure by whether the UPDATE_APK_FILE extra is present; the
     * File is passed as a Serializable extra.
     */
    private void sendBroadcast(File myTempFile) {
        Intent intentUpdateBroadcast = new Intent();
        // 设置BroadcastReceiver获得波的匹配值
        intentUpdateBroadcast.setAction(UPDATE_APK);
        // 数据传递
        if (myTempFile != null) {
            intentUpdateBroadcast.putExtra(UPDATE_APK_FILE, myTempFile);
        }
        // 发送波
        sendBroadcast(intentUpdateBroadcast);
        Log.d("updateAPK", "have send broadcast!");
    }

    /**
     * Static counterpart of NotifBar(int) keyed by MMUpdateNotifId; the manager and notification
     * are cached in static fields on first use and reused afterwards.
     */
    public static void NotifDownMMBar(Context context, int num) {
        if (MMnotifiManager == null) {
            MMnotifiManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.download_act);
        if (MMnotif == null) {
            MMnotif = new Notification(R.drawable.icon, context.getString(R.string.common_downing), System.currentTimeMillis());
            contentView.setProgressBar(R.id.down_pb, 100, 0, false);
            contentView.setTextViewText(R.id.down_tx, context.getString(R.string.common_downing) + "0%");
            MMnotif.flags = Notification.FLAG_ONLY_ALERT_ONCE;
            Intent intent = new Intent();
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
            MMnotif.contentIntent = pendingIntent;
        }
        MMnotif.contentView = contentView;
        contentView.setProgressBar(R.id.down_pb, 100, num, false);
        contentView.setTextViewText(R.id.down_tx, context.getString(R.string.common_downing) + num + "%");
        MMnotifiManager.notify(MMUpdateNotifId, MMnotif);
    }

    /**
     * Does nothing if NotifDownMMBar was never called; MMnotif is kept, so a later progress call
     * reuses it.
     */
    public static void RemoveNotifMMBar() {
        if (MMnotifiManager != null) {
            MMnotifiManager.cancel(MMUpdateNotifId);
        }
    }

}
