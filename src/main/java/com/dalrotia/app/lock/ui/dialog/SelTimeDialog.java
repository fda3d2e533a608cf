/*
 * Shows a one-wheel year picker and reports the chosen year to a DialogListener when confirm is
 * pressed. The wheel lists 1920 through 2019. Scrolling to rest or tapping an item copies that
 * entry into mYear. Confirm dismisses the dialog and passes mYear to year_sure, while cancel only
 * dismisses.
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
import com.dalrotia.app.lock.ui.adapter.ArrayWheelAdapter;
import com.dalrotia.app.lock.ui.widget.WheelView;
import com.dalrotia.app.lock.ui.widget.listener.DialogListener;
import com.dalrotia.app.lock.ui.widget.listener.OnWheelClickedListener;
import com.dalrotia.app.lock.ui.widget.listener.OnWheelScrollListener;
import com.torbeno.android.agnetty.utils.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

public class SelTimeDialog extends Dialog implements android.view.View.OnClickListener,OnWheelScrollListener,OnWheelClickedListener{
	
	private Context mContext;
	
	/**
	 * Year last selected on the wheel, and the value confirm reports. It starts at 1980 when the
	 * caller passes no year or passes 0.
	 */
	private int mYear;
	private List<Integer> mYears;
	
	/**
	 * Precondition: set this through setListener before the user confirms, because the confirm
	 * branch calls it directly.
	 */
	public DialogListener mListener;
	
	public void setListener(DialogListener listener){
		this.mListener = listener;
		
	}
	
	public SelTimeDialog(Context context) {
		super(context);
		mContext = context;
		mYear = 1980;
		mYears = new ArrayList<Integer>();
	}
	
	public SelTimeDialog(Context context, int theme,int year) {
		super(context, theme);
		mContext = context;
		
		mYear = year;
		if(mYear==0){
			mYear = 1980;
		}
		
		mYears = new ArrayList<Integer>();
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCanceledOnTouchOutside(false);
		Window w = getWindow();
		w.setGravity(Gravity.CENTER);
		this.setContentView(R.layout.dialog_sel_time);
		
		WindowManager.LayoutParams params = w.getAttributes();
		// Integer math with the multiply first: a 1080-pixel-wide screen gives 1080 * 5 / 6 = 900
		// pixels of dialog width.
		params.width = DeviceUtil.getDevice(mContext).getWidth() * 5/6;
		w.setAttributes(params);
		initView();

	}
	
	
	private WheelView mYearWv;
	
	private void initView() {
		
		findViewById(R.id.cancelBtn).setOnClickListener(this);
		findViewById(R.id.sureBtn).setOnClickListener(this);
		
		mYearWv = (WheelView) findViewById(R.id.id_year);
		mYearWv.addScrollingListener(this);
		mYearWv.addClickingListener(this);
		
		// Fills 100 entries, 1920 to 2019, so list index i holds year 1920 + i. A year outside
		// this range makes the indexOf call below return -1.
		for(int i=1920 ; i < 2020 ; i++){
			mYears.add(i);
		}
		mYearWv.setVisibleItems(3);
		mYearWv.setViewAdapter(new ArrayWheelAdapter<Integer>(mContext, mYears));
		mYearWv.setCurrentItem(mYears.indexOf(mYear));
	}



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sureBtn:
			this.dismiss();
			mListener.year_sure(mYear);
			break;
		case R.id.cancelBtn:
			this.dismiss();
			break;
		}
	}
	
	@Override
	public void onScrollingStarted(WheelView wheel) {
	}
	
	
	@Override
	public void onScrollingFinished(WheelView wheel) {
		// Reads the wheel's resting index back through mYears, so the index-to-year mapping above
		// must stay in step with the adapter's list.
		mYear = mYears.get(mYearWv.getCurrentItem());
	}
	
	
	@Override
	public void onItemClicked(WheelView wheel, int itemIndex) {
		mYear = mYears.get(itemIndex);
		mYearWv.setCurrentItem(itemIndex, true);
	}

}
