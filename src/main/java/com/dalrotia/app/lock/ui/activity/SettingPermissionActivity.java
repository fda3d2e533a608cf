/*
 * Presents a single permission screen: initViews makes the specialSettingforOther row visible and
 * routes its clicks and the done button to onClick. The row calls the inherited
 * settingPermission(). The done button opens a SettingPermissionDialog and does not close the
 * activity.
 */
package com.dalrotia.app.lock.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.ui.base.BaseSettingPermissionActivity;
import com.dalrotia.app.lock.ui.dialog.SettingPermissionDialog;

public class SettingPermissionActivity extends BaseSettingPermissionActivity implements View.OnClickListener {

	@Override
	protected void initBaseViews() {
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_setting_permission_for_other);
	}

	@Override
	protected void initViews() {
			final LinearLayout OtherSetting = (LinearLayout) findViewById(R.id.specialSettingforOther);
			OtherSetting.setVisibility(View.VISIBLE);
		    OtherSetting.setOnClickListener(this);
		findViewById(R.id.done).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.specialSettingforOther:
		    settingPermission();
			break;
		case R.id.done:
			new SettingPermissionDialog(this).show();
			break;
		}
	}
}
