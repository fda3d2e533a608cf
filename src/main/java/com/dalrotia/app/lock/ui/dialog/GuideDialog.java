/*
 * Shows a full-screen first-run guide overlay that can be closed by touching outside or by tapping
 * either of two views in its layout. Tapping either view records through SettingUtil that the
 * first guide has been seen and then dismisses. Touching outside dismisses without recording
 * anything.
 */
package com.dalrotia.app.lock.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.utils.SettingUtil;
import com.torbeno.android.agnetty.utils.DeviceUtil;

public class GuideDialog extends Dialog{

	private Context mContext;
	public GuideDialog(Context context) {
		super(context, R.style.dialog);
		mContext=context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setCanceledOnTouchOutside(true);
		Window w = getWindow();
		w.setGravity(Gravity.CENTER);
		this.setContentView(R.layout.dialog_guide);
		WindowManager.LayoutParams p = w.getAttributes();
		// The window is sized to the device's full width and height so the overlay covers the
		// screen.
		p.width=DeviceUtil.getDevice(mContext).getWidth();
		p.height=DeviceUtil.getDevice(mContext).getHeight();
		w.setAttributes(p);
		initView();
	}
	private void initView() {
		
		findViewById(R.id.id_guide).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The setting is cleared before dismissing so the guide counts as seen; the second
				// view's handler does the same.
				SettingUtil.setSetting_firstGuide(mContext,false);
				dismiss();
			}
		});
		findViewById(R.id.id_fuck).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				SettingUtil.setSetting_firstGuide(mContext,false);
				dismiss();
			}
		});
	}

	

	
	



}
