/*
 * Shows a full-screen guide overlay for cover details until the user taps its touch container or
 * presses back. Both ways clear the cover-first setting through SettingUtil and then dismiss.
 * Touching outside is disabled, so no user action closes the overlay without clearing the setting.
 */
package com.dalrotia.app.lock.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.ui.widget.LockDetailGuideTouchGroup;
import com.dalrotia.app.lock.utils.SettingUtil;
import com.torbeno.android.agnetty.utils.DeviceUtil;


public class LockCoverDetailsGuideDialog extends Dialog {
	private Context mContext;
	private LockDetailGuideTouchGroup layout;

	public LockCoverDetailsGuideDialog(Context context) {
		super(context, R.style.dialog);
		mContext=context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setCanceledOnTouchOutside(false);
		Window w = getWindow();
		w.setGravity(Gravity.CENTER);
		this.setContentView(R.layout.fragment_cover_detail_guide);
		WindowManager.LayoutParams p = w.getAttributes();
		p.width=DeviceUtil.getDevice(mContext).getWidth();
		p.height=DeviceUtil.getDevice(mContext).getHeight();
		w.setAttributes(p);
		initView();
	}
	private void initView() {

		// The view is cast to LockDetailGuideTouchGroup, so the layout must declare that view type
		// under this id.
		layout=(LockDetailGuideTouchGroup) findViewById(R.id.CovertouchContainer);
		layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SettingUtil.setSetting_CoverFirst(mContext,false);
				dismiss();
			}
		});

	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here instead of being passed on, so the default cancel does not run and
		// the same setting update as a tap happens instead.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SettingUtil.setSetting_CoverFirst(mContext,false);
			dismiss();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


}
