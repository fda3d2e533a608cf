/*
 * Shows a square, centered waiting dialog that closes when the user touches outside it. The tip
 * text comes from a string or a string resource id passed to the constructors. Registering a
 * cancel or dismiss listener also calls closed() on the DialogListener at the moment of
 * registration.
 */
package com.dalrotia.app.lock.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.ui.widget.listener.DialogListener;
import com.dalrotia.app.lock.utils.OuerUtil;
import com.torbeno.android.agnetty.utils.DeviceUtil;

public class WaitingDialog extends Dialog {
	
	private Context mContext;
	private String mTips;
	private LinearLayout layout;
	/**
	 * Must be set with setListener before setOnCancelListener or setOnDismissListener is called,
	 * since both call closed() on it straight away.
	 */
	public DialogListener mListener;
	
	public void setListener(DialogListener listener) {
		this.mListener = listener;
	}

	public WaitingDialog(Context context, String tips) {
		super(context, R.style.dialog);
		this.mContext = context;
		this.mTips = tips;
	}
	
	public WaitingDialog(Context context, int theme) {
		super(context, R.style.dialog);
		this.mContext = context;
	}

	public WaitingDialog(Context context, int tips , int theme) {
		super(context, theme);
		this.mContext = context;
		// A zero or negative id is skipped, and mTips stays null.
		if (tips > 0) {
			mTips = context.getString(tips);
		}
	}

	public WaitingDialog(Context context, String tips , int theme) {
		super(context, theme);
		this.mContext = context;
		this.mTips = tips;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCanceledOnTouchOutside(true);
		
		Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_waiting);
        WindowManager.LayoutParams lp = window.getAttributes();  
        // The width is half the device width and the height copies it, so a 1080 px wide screen
        // gives a 540 by 540 window.
        lp.width = DeviceUtil.getDevice(mContext).getWidth()/2; 
        lp.height = lp.width; 
        window.setAttributes(lp);  
        layout = (LinearLayout) findViewById(R.id.layout);
        OuerUtil.setImgAlpha(layout, 0.5f);
	}

	protected void initViews() {
		TextView tvTips = (TextView) findViewById(R.id.waiting_id_tips);
		tvTips.setText(mTips);
	}

	@Override
	public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
		super.setOnCancelListener(listener);
		mListener.closed();
	}

	@Override
	public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
		super.setOnDismissListener(listener);
		mListener.closed();
	}

}
