/*
 * Shows the splash layout, waits through OuerApplication.mOuerFuture.delaySplash, then routes to
 * the first screen and finishes itself. On completion the stored first-launch flag decides the
 * target: UserTagActivity with the extra os_first_open_app set to true, or MainActivity. The
 * future is passed to attachDestroyFutures so the base activity keeps it with its others.
 */
package com.dalrotia.app.lock.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dalrotia.app.lock.OuerApplication;
import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.future.base.OuerFutureListener;
import com.dalrotia.app.lock.ui.base.BaseActivity;
import com.dalrotia.app.lock.utils.SettingUtil;
import com.dalrotia.app.lock.utils.UiSkipUtil;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyResult;

public class SplashActivity extends BaseActivity {

    /**
     * initViews passes this value, 1500, to execNormalSplash.
     */
    public static final int SPLASH_DELAY_NORMAL = 1500;
    public static final int SPLASH_DELAY_IMAGE = 3000;
    public static final int SPLASH_DELAY_WEB = 4000;
    public static final int SPLASH_DELAY_PLUGIN = 4000;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void initBaseViews() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void initViews() {
        execNormalSplash(SPLASH_DELAY_NORMAL);
    }

    /**
     * 正常的切换页面
     */
    private void execNormalSplash(int delay) {
        AgnettyFuture future = OuerApplication.mOuerFuture
                .delaySplash(delay, new OuerFutureListener(this) {

                    @Override
                    public void onComplete(AgnettyResult result) {
                        super.onComplete(result);
                        // Routing happens inside onComplete, so nothing moves on until the delay
                        // future reports completion. The splash finishes afterwards, so back does
                        // not return to it.
                        if(SettingUtil.getSetting_firstApp(mContext)){
                    		Intent intent = new Intent(mContext, UserTagActivity.class);
                			intent.putExtra("os_first_open_app", true);
                			UiSkipUtil.INSCANCE.showActivity(mContext, intent);
                    	}else{
                    		UiSkipUtil.INSCANCE.showActivity(mContext, MainActivity.class);
                    	}
                        SplashActivity.this.finish();
                    }
                });

        attachDestroyFutures(future);
    }

}
