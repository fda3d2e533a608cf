/*
 * Presents an update notice built from an UpdateInfo: its message is rendered as HTML, and the
 * confirm button hands the info's URL to the DialogListener's down_apk. When getForceUpdate equals
 * UPGRADE_FORCED, outside touches are ignored, the back key is consumed and the cancel button is
 * hidden, leaving only the confirm path. onCreate sizes the window and then calls initView, so the
 * views exist only once the dialog is first shown.
 */
package com.dalrotia.app.lock.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.constant.OuerCst;
import com.dalrotia.app.lock.data.bean.base.UpdateInfo;
import com.dalrotia.app.lock.ui.widget.listener.DialogListener;
import com.torbeno.android.agnetty.utils.DeviceUtil;

public class UpgradeAppDialog extends Dialog implements View.OnClickListener{
	private Context mContext;
	private Button cancelBtn;
	private TextView upgradeDescTxt;
	/**
	 * Supplied through the three-argument constructor; onCreate, onKeyDown and initView all read
	 * it.
	 */
	private UpdateInfo mInfo;
	
	public void setListener(DialogListener listener) {
		this.mListener = listener;
	}

	public DialogListener mListener;
	
	public UpgradeAppDialog(Context context) {
	    super(context);
	    this.mContext = context;
	}
	
	public UpgradeAppDialog(Context context, int theme) {
	    super(context, theme);
	    this.mContext = context;
	}	
	
	public UpgradeAppDialog(Context context, int theme, UpdateInfo ver) {
	    super(context, theme);
	    this.mContext = context;
	    this.mInfo = ver;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		if(mInfo.getForceUpdate() == OuerCst.MORE_ACTION.UPGRADE_FORCED) {
			setCanceledOnTouchOutside(false);
		}else{
			setCanceledOnTouchOutside(true);
		}
		
		Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_upgrade_app);
        WindowManager.LayoutParams lp = window.getAttributes();  
        // The width is five sixths of the device width, so a 1080 px wide screen gives 900 px.
        lp.width = (5 * DeviceUtil.getDevice(mContext).getWidth()) / 6; 
        window.setAttributes(lp);  
        initView();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
			// Returning true consumes the back press, so a forced update dialog stays open.
			if(mInfo.getForceUpdate() == OuerCst.MORE_ACTION.UPGRADE_FORCED) {
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	private void initView() {
		upgradeDescTxt = (TextView) findViewById(R.id.upgradeDesc);
		cancelBtn = (Button) findViewById(R.id.cancelBtn);
		cancelBtn.setOnClickListener(this);
		findViewById(R.id.sureBtn).setOnClickListener(this);
		upgradeDescTxt.setText(Html.fromHtml(mInfo.getMsg()));
		if(mInfo.getForceUpdate() == OuerCst.MORE_ACTION.UPGRADE_FORCED ) {
			cancelBtn.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onClick(View v) {
		// Every click dismisses first, and only sureBtn goes on to call the listener, which must
		// have been set with setListener.
		dismiss();
		switch (v.getId()) {
		case R.id.sureBtn:
			mListener.down_apk(mInfo.getUrl());
			break;
		}
	}

}
