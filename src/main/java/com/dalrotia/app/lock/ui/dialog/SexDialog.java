/*
 * Shows a two-option gender picker with check images and reports the choice to a DialogListener on
 * confirm. mIsCheckMan holds the current choice. The constructor seeds it, initView paints the
 * matching on/off images, and a tap on either option updates the flag and both images together.
 * Confirm dismisses and passes the flag to sex_sure, while cancel or a tap outside only closes the
 * dialog.
 */
package com.dalrotia.app.lock.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.ui.widget.listener.DialogListener;
import com.torbeno.android.agnetty.utils.DeviceUtil;

public class SexDialog extends Dialog implements android.view.View.OnClickListener{
	
	private Context mContext;
	
	private ImageView man;
	private ImageView women;
	
	/**
	 * true means the man option is checked and false the women option. The one-argument
	 * constructor leaves it false, so women starts checked.
	 */
	private boolean mIsCheckMan;
	
	public DialogListener mListener;
	
	public void setListener(DialogListener listener){
		this.mListener = listener;
		
	}
	
	public SexDialog(Context context) {
		super(context);
		mContext = context;
	}
	
	public SexDialog(Context context, int theme,boolean isman) {
		super(context, theme);
		mContext = context;
		mIsCheckMan = isman;
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCanceledOnTouchOutside(true);
		Window w = getWindow();
		w.setGravity(Gravity.CENTER);
		this.setContentView(R.layout.dialog_sex);
		
		WindowManager.LayoutParams params = w.getAttributes();
		params.width = DeviceUtil.getDevice(mContext).getWidth() * 5/6;
		w.setAttributes(params);
		initView();

	}
	
	private void initView() {
		
		man = (ImageView) findViewById(R.id.man);
		women =(ImageView) findViewById(R.id.women);
		findViewById(R.id.manClick).setOnClickListener(this);
		findViewById(R.id.womenClick).setOnClickListener(this);
		
		findViewById(R.id.cancelBtn).setOnClickListener(this);
		findViewById(R.id.sureBtn).setOnClickListener(this);
		
		if(mIsCheckMan){
			man.setImageResource(R.drawable.checkbutton_on);
			women.setImageResource(R.drawable.checkbutton_off);
		}else{
			women.setImageResource(R.drawable.checkbutton_on);
			man.setImageResource(R.drawable.checkbutton_off);
		}
		
	}



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sureBtn:
			this.dismiss();
			// Reports the flag as of the last option tap, which may differ from the constructor
			// value. setListener must have been called first.
			mListener.sex_sure(mIsCheckMan);
			break;
		case R.id.cancelBtn:
			this.dismiss();
			break;
		case R.id.manClick:
			// Acts only when the choice actually changes, so tapping the option that is already
			// checked leaves the flag and images untouched.
			if(!mIsCheckMan){
				mIsCheckMan = true;
				man.setImageResource(R.drawable.checkbutton_on);
				women.setImageResource(R.drawable.checkbutton_off);
			}
			break;
		case R.id.womenClick:
			if(mIsCheckMan){
				mIsCheckMan = false;
				women.setImageResource(R.drawable.checkbutton_on);
				man.setImageResource(R.drawable.checkbutton_off);
			}
			break;
		}
	}
	

}
