/*
 * Dialog that points the user to the system setting for the permission: both buttons close it, and
 * only the go-to-setting button then calls the base class's settingPermission.
 */
package com.dalrotia.app.lock.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.ui.base.BaseSettingPermissionDialog;

/**
 * Asks the user on the main screen to let the lock screen draw over other apps.
 */
public class MainSettingPermissionDialog extends BaseSettingPermissionDialog implements View.OnClickListener {

	public MainSettingPermissionDialog(Context context) {
		super(context, R.style.dialog_tip_style);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_setting_permission_main);
		findViewById(R.id.settingGoToSetting).setOnClickListener(this);
		findViewById(R.id.settingCancle).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Dismissing first closes the dialog whichever button was pressed, before
		// settingPermission runs.
		dismiss();
		if (v.getId() == R.id.settingGoToSetting) {
			settingPermission();
		}
	}
}
