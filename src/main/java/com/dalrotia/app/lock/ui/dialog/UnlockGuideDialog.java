/*
 * Shows a full-screen guide dialog sized to the device's width and height; pressing its confirm
 * view both closes it and writes false through SettingUtil.setSetting_UnlockFirst.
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

public class UnlockGuideDialog extends Dialog implements View.OnClickListener{
	private Context mContext;
	
	public UnlockGuideDialog(Context context) {
	    super(context, R.style.dialog);
	    this.mContext = context;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setCanceledOnTouchOutside(true);
		Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.fragment_cover_unlock_guide);
        
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window is stretched to the full device size reported by DeviceUtil, so the guide
        // layout covers the whole screen.
        lp.width = DeviceUtil.getDevice(mContext).getWidth();
        lp.height = DeviceUtil.getDevice(mContext).getHeight();
        window.setAttributes(lp);
        
        findViewById(R.id.unlockIKnow).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {	
		this.dismiss();
		// Only this button path writes the setting; closing by an outside touch or the back key
		// leaves it unchanged.
		SettingUtil.setSetting_UnlockFirst(mContext, false);
	}
}
