/*
 * A WebView that forwards its scroll changes to one ScrollInterface listener and tells single taps
 * from double taps. onTouchEvent treats an up that lands near the down point as a tap. It then
 * uses the shared waitDouble flag, the mTapTimers counter and a short sleeping thread to wait
 * DOUBLE_CLICK_TIME milliseconds for a second tap. Callbacks are posted through the context, which
 * is cast to Activity and so must be one.
 */
package com.dalrotia.app.lock.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.torbeno.android.agnetty.utils.DeviceUtil;

public class UpDownWebView extends WebView{
	
	public int alpha = 255;
	private boolean upFlag = false;
	int radius = 28;
	private int mDownX, mDownY, mMoveX, mMoveY;
	private boolean mIsFirst = true, mIsclick;
	/**
	 * Volatile because both the timer thread and the UI thread read and write it; true means no
	 * first tap is waiting for a partner.
	 */
	private volatile boolean waitDouble = true;
	/**
	 * Counts first taps; each timer thread keeps its own copy so it can check that it is still the
	 * latest.
	 */
	private volatile int mTapTimers;
	/**
	 * Largest movement in pixels, per axis, that still counts as a tap: down at (100,100) and up
	 * at (102,99) is a tap, up at (103,100) is not.
	 */
	private final static int BASE_VALUE = 2;
	/**
	 * Window in milliseconds for a second tap: taps at 0 ms and 200 ms make a double tap, while a
	 * lone tap reports a single tap about 320 ms later.
	 */
	private final static int DOUBLE_CLICK_TIME = 320;
	ScrollInterface web;
	private int mScrrenW;
	private int mScrrenH;

	int point_x ;//中心点坐标x
	int point_y ;//中心点y坐标

	Paint paintS;// 画笔s
	Paint paintN;//画笔n
	Paint paintB;//画笔b
	public UpDownWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mScrrenW = DeviceUtil.getDevice(getContext()).getWidth();
		this.mScrrenH = DeviceUtil.getDevice(getContext()).getHeight();
		// Center of the screen size that DeviceUtil reports, taken as half its width and half its
		// height.
		point_x = mScrrenW / 2;
		point_y = mScrrenH / 2;
		System.out.println("中心点坐标：point_x-->"+point_x+"point_y-->"+point_y);
		
		paintS = new Paint();
		paintS.setColor(Color.GREEN);
		paintS.setStyle(Paint.Style.FILL);
		paintS.setAntiAlias(true);
		paintN = new Paint();
		paintN.setColor(Color.parseColor("#ffffff"));
		paintN.setStyle(Paint.Style.FILL);
		paintN.setAntiAlias(true);
		paintB = new Paint();
		paintB.setColor(Color.parseColor("#ffffff"));
		paintB.setStyle(Paint.Style.FILL);
		paintB.setAntiAlias(true);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
        Log.d("jdoe",l+" "+t+" "+oldl+" "+oldt);
		if(web != null){
			web.onSChanged(l, t, oldl, oldt);
		}
	}
	
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN: //点击
			mDownX = (int) event.getX();
			mDownY = (int) event.getY();
			break;

		case MotionEvent.ACTION_MOVE: //移动
			mMoveX = (int) event.getX();
			mMoveY = (int) event.getY();
			break;

		case MotionEvent.ACTION_UP: //离开
			// The tap test compares the up position with the down point, so any moves in between
			// do not matter.
			mMoveX = (int) event.getX();
			mMoveY = (int) event.getY();
			upFlag = true;
			//实现单机和双击的事件区分
			if (Math.abs(mMoveX - mDownX) <= BASE_VALUE
					&& Math.abs(mMoveY - mDownY) <= BASE_VALUE) {

				// First tap: mark a tap pending and start a timer that reports a single tap only
				// if no second tap has cleared the pending state by the time it wakes.
				if(waitDouble){
					waitDouble = false;
					final int timer = ++mTapTimers;
					new Thread() {
						public void run() {
							try {
								Thread.sleep(DOUBLE_CLICK_TIME);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							// An earlier timer still sleeping after a double tap leaves it to the latest.
							if (!waitDouble && timer == mTapTimers) {
								// Reset before posting so the next tap starts a fresh cycle.
								waitDouble = true;
								((Activity) getContext())
										.runOnUiThread(new Runnable() {
											@Override
											public void run() {
												if(web != null){
													web.onWebvOnclick();
												}
											}
										});
							}
						};
					}.start();
				}else{
					// Second tap inside the window: restoring waitDouble makes the sleeping timer
					// skip its single-tap callback, so only the double tap is reported.
					waitDouble = true;
					((Activity) getContext())
					.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if(web != null){
								web.onWebvOnDoubleclick();
							}
						}
					});
					
				}

			}
			break;
		}
		// Returning WebView's own result keeps its normal touch handling; the tap callbacks are
		// delivered in addition to it.
		return super.onTouchEvent(event);
	}
	
	
	
	public void setOnCustomScroolChangeListener(ScrollInterface t){
		this.web = t;
	}
	
	
	/**
	 * Listener for the host; the two tap callbacks run on the UI thread.
	 */
	public interface ScrollInterface{
		void onSChanged(int l, int t, int oldl, int oldt);
		void onWebvOnclick();//单击回调
		void onWebvOnDoubleclick();//双击回调
	}
	
	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		System.out.println("当前显示状态："+visibility);
	}
}
