/*
 * Builds a popup menu with three entries; clicking any entry closes the popup and routes to a
 * ShowListener. The listener is held in a static field set by onShowListener, so one registration
 * serves every instance, and a click with no listener set only dismisses.
 */
package com.dalrotia.app.lock.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.utils.OuerUtil;

public class WindowPopMore extends PopupWindow implements View.OnClickListener{
	private Context mContext;
	public static ShowListener mListener;
	
	public WindowPopMore(Context context ) {
	    super(context);
	    this.mContext = context;
	    init();
	}
	
	public static void onShowListener(ShowListener listener) {
		mListener = listener;
	}
	
	private void init() {
		View view = LayoutInflater.from(mContext).inflate(R.layout.window_pop_more, null);
		setContentView(view);
		// The width is fixed at 160 dp converted to pixels, and the height follows the content.
		setWidth(OuerUtil.dip2px(mContext, 160.0f));
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		// A non-null background together with setFocusable lets outside touches and the back key
		// dismiss the popup.
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 
		
		view.findViewById(R.id.id_set).setOnClickListener(this);
		view.findViewById(R.id.id_new_jc).setOnClickListener(this);
		view.findViewById(R.id.id_comm_qst).setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		dismiss();
		if(mListener != null) {
			switch (v.getId()) {
			case R.id.id_set:
				mListener.showSettingUi();
				break;
			case R.id.id_new_jc:
				mListener.showCourseUi();
				break;
			case R.id.id_comm_qst:
				mListener.showCommQstUi();
				break;
			}
		}
		
	}
	
	public interface ShowListener {
		void showSettingUi();
		void showCourseUi();
		void showCommQstUi();
	}
}
