/*
 * Gives dialogs a shared way to send the user off to grant permissions. settingPermission shows a
 * wait toast, calls SpecialSettingForMiuiSetting.showInstalledAppDetails and, when
 * PermissionCheckUntil.checkSystemAlterWindow returns 0, shows MainSettingPermissionDialog and
 * schedules a floating overlay. The overlay is added through the WindowManager 400 ms later. It is
 * removed by its settingOk button, or by HomeWatcherReceiver when the system closes dialogs for
 * the home key, recent apps or assist. The posted task, removePermissionView and
 * onDetachedFromWindow share mPermission, mWindowManager and mHomeKeyReceiver, and the receiver
 * exists only from the overlay's creation until removal or detaching.
 */
package com.dalrotia.app.lock.ui.base;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.ui.dialog.MainSettingPermissionDialog;
import com.dalrotia.app.lock.utils.CommonUtil;
import com.dalrotia.app.lock.utils.PermissionCheckUntil;
import com.dalrotia.app.lock.utils.SpecialSettingForMiuiSetting;

public class BaseSettingPermissionDialog extends Dialog {
    /**
     * Context from the constructor, used for the toast, system services, inflation and the
     * receiver, so the receiver is unregistered on this same context.
     */
    protected Context      mContext;

    protected WindowManager mWindowManager;

    protected View mPermission;

    protected HomeWatcherReceiver mHomeKeyReceiver;

    public BaseSettingPermissionDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    /**
     * Subclasses start the flow here. The toast and showInstalledAppDetails run on every call,
     * while the second dialog and the overlay follow only when the window check returns 0; any
     * other result ends the method after the first two steps.
     */
    protected void settingPermission() {
        CommonUtil.toast(mContext, mContext.getResources().getString(R.string.setting_for_wait_permission), 370);
        SpecialSettingForMiuiSetting.showInstalledAppDetails(mContext);

        if (PermissionCheckUntil.checkSystemAlterWindow(mContext) == 0) {
            new MainSettingPermissionDialog(mContext).show();
            systemAlterWindow();
        }
    }

    private void systemAlterWindow() {
        // new Handler() binds to the looper of the calling thread, so the task runs on that thread
        // 400 ms later. Until then mPermission and mWindowManager are still null, which is why
        // removePermissionView tests mPermission first.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                mPermission = LayoutInflater.from(mContext).inflate(R.layout.window_permissions_settings, null);
                mPermission.findViewById(R.id.settingOk).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        removePermissionView();
                    }
                });
                // The overlay is a system alert window with a translucent pixel format, sized to
                // its content and centred on screen.
                LayoutParams params = new LayoutParams();
                params.type = LayoutParams.TYPE_SYSTEM_ALERT;
                params.format = PixelFormat.TRANSLUCENT;
                params.width = LayoutParams.WRAP_CONTENT;
                params.height = LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                mWindowManager.addView(mPermission, params);

                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                // Registered while none is; removePermissionView or onDetachedFromWindow
                // unregisters it.
                if (mHomeKeyReceiver == null) {
                    mHomeKeyReceiver = new HomeWatcherReceiver();
                    mContext.registerReceiver(mHomeKeyReceiver, filter);
                }
            }
        }, 400);
    }

    // The overlay may already be gone (closed by its button or an earlier broadcast)
    private void removePermissionView() {
        // getWindowToken is non-null only while the view is attached, so a second call (the button
        // after a broadcast, or the reverse) skips removeView.
        if (mPermission != null && mPermission.getWindowToken() != null) {
            mWindowManager.removeView(mPermission);
        }
        // The receiver only serves the overlay, and the dialog may have been detached before it
        // was registered, so it goes with the overlay.
        if (mHomeKeyReceiver != null) {
            mContext.unregisterReceiver(mHomeKeyReceiver);
            mHomeKeyReceiver = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Only the receiver is released here; an overlay that is still added stays until its
        // settingOk button calls removePermissionView.
        if (mHomeKeyReceiver != null) {
            mContext.unregisterReceiver(mHomeKeyReceiver);
            mHomeKeyReceiver = null;
        }
    }

    /**
     * Not static, so onReceive can call the enclosing dialog's removePermissionView.
     */
    public class HomeWatcherReceiver extends BroadcastReceiver {
        private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
        private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
        private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
        private static final String SYSTEM_DIALOG_REASON_LOCK = "lock";
        private static final String SYSTEM_DIALOG_REASON_ASSIST = "assist";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                // The system puts why dialogs are closing in the "reason" extra. Home key, recent
                // apps and assist each remove the overlay, while a lock reason, any other reason
                // or a missing extra (null, which matches no constant) leaves it shown.
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);

                if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
                    removePermissionView();
                }
                else if (SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
                    removePermissionView();
                }
                else if (SYSTEM_DIALOG_REASON_LOCK.equals(reason)) {}
                else if (SYSTEM_DIALOG_REASON_ASSIST.equals(reason)) {
                    removePermissionView();
                }
            }
        }

    }
}
