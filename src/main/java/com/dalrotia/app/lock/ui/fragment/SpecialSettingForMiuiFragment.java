/*
 * Guide screen with shortcuts to the system settings pages the lock app needs on MIUI devices.
 * Each settings row sends a click to onClick, which opens the matching page through
 * SpecialSettingForMiuiSetting. The finish button ends the guide: it marks the first run as done,
 * starts MainActivity with a flag to go to the lock, and closes the hosting activity.
 */
package com.dalrotia.app.lock.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.ui.activity.MainActivity;
import com.dalrotia.app.lock.ui.activity.MiuiGuideActivity;
import com.dalrotia.app.lock.ui.base.BaseTopFragment;
import com.dalrotia.app.lock.utils.CommonUtil;
import com.dalrotia.app.lock.utils.SettingUtil;
import com.dalrotia.app.lock.utils.SpecialSettingForMiuiSetting;
import com.dalrotia.app.lock.utils.UiSkipUtil;

public class SpecialSettingForMiuiFragment extends BaseTopFragment {

    /**
     * Set in initViews; onClick relies on it being set, so clicks can only work after initViews
     * has run.
     */
    private Context context;

    @Override
    protected void initTop() {

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_specialsettingformiui);

    }

    @Override
    protected void initViews() {
        context = getActivity();

        findViewById(R.id.floating_windows_setting).setOnClickListener(this);
        findViewById(R.id.trustedapplication_setting).setOnClickListener(this);
        findViewById(R.id.shutdown_system_setting).setOnClickListener(this);
        findViewById(R.id.security_privacy_setting).setOnClickListener(this);
        // The tip is shown and the back button hidden, so leaving through the finish button is the
        // intended exit.
        findViewById(R.id.id_tip).setVisibility(View.VISIBLE);
        findViewById(R.id.id_back).setVisibility(View.GONE);

        TextView finish = (TextView) findViewById(R.id.id_finish);
        finish.setVisibility(View.VISIBLE);

        ImageView mAutoStart = (ImageView) findViewById(R.id.autoStart);

        // On devices with the security center the auto-start row shows a different illustration.
        if (SpecialSettingForMiuiSetting.isSecureCenter()) {
            mAutoStart.setImageResource(R.drawable.trustedapp2);
        }

        finish.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The cast requires this fragment to be hosted by MiuiGuideActivity; any other
                // host throws ClassCastException.
                MiuiGuideActivity activity = (MiuiGuideActivity) getActivity();
                CommonUtil.toast(activity,
                        activity.getResources().getString(R.string.lock_wait_to_start),
                        370);
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("jumpToLock", true);
                UiSkipUtil.INSCANCE.showActivity(activity, intent);
                // Clears the first-run setting after MainActivity has been started, then closes
                // the guide.
                SettingUtil.setSetting_firstApp(activity, false);
                activity.finish();
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Ids other than the four settings rows fall through and do nothing.
        switch (v.getId()) {
            case R.id.floating_windows_setting:
                SpecialSettingForMiuiSetting.showInstalledAppDetails(context);
                break;
            case R.id.trustedapplication_setting:
                SpecialSettingForMiuiSetting.autoStartPageDispacher(context);
                break;
            case R.id.shutdown_system_setting:
                SpecialSettingForMiuiSetting.showDeveloperSettings(context);
                break;
            case R.id.security_privacy_setting:
                SpecialSettingForMiuiSetting.showSecurityPrivacySettings(context);
                break;


        }
    }


}
