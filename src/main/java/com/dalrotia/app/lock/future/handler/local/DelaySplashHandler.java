/*
 * Runs on the local, non-network path: it compares the installed version code with the one saved
 * in settings, clears the app cache and stores the new code when they differ, then completes the
 * future with null.
 */
package com.dalrotia.app.lock.future.handler.local;

import android.content.Context;

import com.dalrotia.app.lock.OuerApplication;
import com.dalrotia.app.lock.future.base.OuerLocalHandler;
import com.dalrotia.app.lock.utils.SettingUtil;
import com.torbeno.android.agnetty.future.core.event.ExceptionEvent;
import com.torbeno.android.agnetty.future.local.LocalEvent;

/**
 * 延时处理闪屏页
 *
 */
public class DelaySplashHandler extends OuerLocalHandler {

    public DelaySplashHandler(Context context) {
        super(context);
    }

    @Override
    public void onHandle(LocalEvent evt) throws Exception {
        int now_version = OuerApplication.mAppInfo.getVersionCode();
        int setting_version = SettingUtil.getSetting_versionCode(mContext);
        // Any mismatch triggers the clear, whether the saved code is older or newer. After the new
        // code is saved, later launches of the same build skip it.
        if (now_version != setting_version) {
            // 如果版本号不同,则清理缓存
            OuerApplication.mCacheFactory.clear();
            // 然后更新版本号
            SettingUtil.setSetting_versionCode(mContext, OuerApplication.mAppInfo.getVersionCode());
        }

        // Completion happens on both paths, so whatever waits on this future always gets notified.
        evt.getFuture().commitComplete(null);
    }

    /**
     * This override takes no action of its own.
     */
    @Override
    public void onException(ExceptionEvent evt) {

    }

    @Override
    public void onDispose() {

    }

}
