/*
 * Shows a two-button tip dialog. One button only closes it. The other shows a wait toast, opens
 * MainActivity with the jumpToLock flag set to true, closes the dialog and finishes the activity
 * that opened it.
 */
package com.dalrotia.app.lock.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.ui.activity.MainActivity;
import com.dalrotia.app.lock.ui.activity.SettingPermissionActivity;
import com.dalrotia.app.lock.utils.CommonUtil;
import com.dalrotia.app.lock.utils.UiSkipUtil;

public class SettingPermissionDialog extends Dialog implements android.view.View.OnClickListener{

	private Context mContext;
	
	public SettingPermissionDialog(Context context) {
		super(context, R.style.dialog_tip_style);
		
		mContext = context;
		
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.dialog_setting_permission);
		
		findViewById(R.id.settingBack).setOnClickListener(this);
		findViewById(R.id.settingDone).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.settingBack:
			this.dismiss();
			break;

		// The context passed to the constructor must be a SettingPermissionActivity, because this
		// branch casts it so it can finish that activity after starting MainActivity.
		case R.id.settingDone:
			CommonUtil.toast(mContext, mContext.getResources().getString(R.string.lock_wait_to_start), 370);
			Intent jumpMain = new Intent(mContext, MainActivity.class);
			jumpMain.putExtra("jumpToLock", true);
			UiSkipUtil.INSCANCE.showActivity(mContext, jumpMain);
			this.dismiss();
			((SettingPermissionActivity)mContext).finish();
			break;
		}
	}
	
}
