/*
 * Shows the settings screen: two on/off image toggles persisted through SettingUtil, a logout
 * button shown only when the stored login flag is set, and one device-specific row picked by
 * comparing Build.MANUFACTURER with string resources. initViews reads the stored states into
 * noticIsOpen and lockIsOpen and draws the matching images. onClick then flips the image, writes
 * the opposite value and inverts the field, so each field must keep mirroring its stored value.
 * Logout is confirmed through ExitDialog, whose sure() callback clears the session before the
 * screen returns RESULT_OK to its caller.
 */
package com.dalrotia.app.lock.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrotia.app.lock.OuerApplication;
import com.dalrotia.app.lock.OuerDispatcher;
import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.ui.base.BaseSettingPermissionActivity;
import com.dalrotia.app.lock.ui.dialog.ExitDialog;
import com.dalrotia.app.lock.utils.SettingUtil;

import net.tsz.afinal.DBServer;

/**
 * 类描述：设置页面
 */
public class SettingActivity extends BaseSettingPermissionActivity implements View.OnClickListener {

    private Button mLoginOut;
    /**
     * Cached copy of the stored notify state; it is read in initViews and inverted after each
     * write in onClick.
     */
    private boolean noticIsOpen = false;
    /**
     * The true initializer only holds until initViews overwrites it with the stored lock state.
     */
    private boolean lockIsOpen = true;//默认打开锁屏

    private ImageView openNoticSwitch;
    private ImageView openLockSwitch;

    @Override
    protected void initBaseViews() {

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void initViews() {
        TextView titleTv = (TextView) findViewById(R.id.id_title);
        titleTv.setText(R.string.main_setting);
        findViewById(R.id.id_back).setOnClickListener(this);
        mLoginOut = (Button) findViewById(R.id.exitLogin);
        // The login flag is read once, when the views are built. A logged-out user gets a GONE
        // button, so the exitLogin click case can only fire while logged in.
        if (SettingUtil.getSetting_islogin(SettingActivity.this)) {
            mLoginOut.setVisibility(View.VISIBLE);
        } else {
            mLoginOut.setVisibility(View.GONE);
        }
        mLoginOut.setOnClickListener(this);


        openNoticSwitch = (ImageView) findViewById(R.id.openNoticSwitch);
        openLockSwitch = (ImageView) findViewById(R.id.openLockSwitch);
        //初始化click事件
        openNoticSwitch.setOnClickListener(SettingActivity.this);
        openLockSwitch.setOnClickListener(SettingActivity.this);

        noticIsOpen = SettingUtil.getSetting_notifyOpenState(getApplicationContext());
        if(noticIsOpen){
            openNoticSwitch.setImageResource(R.drawable.turn_on);
        }else{
            openNoticSwitch.setImageResource(R.drawable.turn_off);
        }

        lockIsOpen = SettingUtil.getSetting_lockOpenState(getApplicationContext());
        if(lockIsOpen){
            openLockSwitch.setImageResource(R.drawable.turn_on);
        }else{
            openLockSwitch.setImageResource(R.drawable.turn_off);
        }

        //如果是小米手机
        if (getResources().getString(R.string.setting_miui_manufacturer_xiaomi).equalsIgnoreCase(Build.MANUFACTURER)) {
            final FrameLayout miuiSetting = (FrameLayout) findViewById(R.id.specialSettingforMiui);
            miuiSetting.setVisibility(View.VISIBLE);
            miuiSetting.setOnClickListener(this);
        } else if (getResources().getString(R.string.setting_manufacturer_meizu).equalsIgnoreCase(Build.MANUFACTURER)) {
            final LinearLayout OtherSetting = (LinearLayout) findViewById(R.id.specialSettingforOther);
            OtherSetting.setVisibility(View.VISIBLE);
            OtherSetting.setOnClickListener(this);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_back:
                finish();
                break;
            case R.id.specialSettingforMiui:
                Intent miuiIntent = new Intent(SettingActivity.this, SpecialSettingForMiui.class);
                startActivity(miuiIntent);
                break;
            // Handled by settingPermission(), which is inherited from
            // BaseSettingPermissionActivity.
            case R.id.specialSettingforOther:
                settingPermission();
                break;
            case R.id.exitLogin:///退出登陆
                ExitDialog exitDialog = new ExitDialog(this, R.style.dialog);
                exitDialog.show();
                exitDialog.setListener(new ExitDialog.DialogListener() {

                    @Override
                    public void sure() {
                        // Session teardown clears the persisted login flag, the static user on
                        // OuerApplication and the user row in DBServer. Only then is the unlogin
                        // broadcast sent and the screen closed with RESULT_OK.
                        SettingUtil.setSetting_islogin(SettingActivity.this, false);
                        OuerApplication.mUser = null;
                        DBServer.getInstance().delUser();
                        //通知该类数据有变化
                        OuerDispatcher.sendUnLoginedBroadcast(SettingActivity.this);
                        SettingActivity.this.setResult(RESULT_OK);
                        SettingActivity.this.finish();
                    }
                });
                break;
            case R.id.openNoticSwitch :
                // Example: the stored state is true, so noticIsOpen is true. A tap shows turn_off,
                // stores false, then inverts the field to false, which matches storage for the
                // next tap.
                if(noticIsOpen){
                    openNoticSwitch.setImageResource(R.drawable.turn_off);
                    SettingUtil.setSetting_notifyOpenState(getApplicationContext(),false);
                }else{
                    openNoticSwitch.setImageResource(R.drawable.turn_on);
                    SettingUtil.setSetting_notifyOpenState(getApplicationContext(),true);
                }
                noticIsOpen = !noticIsOpen;
                break;
            // Same flip, write and invert sequence as the notify switch, applied to the lock
            // state.
            case R.id.openLockSwitch :
                if(lockIsOpen){
                    openLockSwitch.setImageResource(R.drawable.turn_off);
                    SettingUtil.setSetting_lockOpenState(getApplicationContext(),false);
                }else{
                    openLockSwitch.setImageResource(R.drawable.turn_on);
                    SettingUtil.setSetting_lockOpenState(getApplicationContext(),true);
                }
                lockIsOpen = !lockIsOpen;
                break;
        }
    }
}
