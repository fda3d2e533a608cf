/*
 * Shows a full-screen guide that animates a hand image and opens LockCoverDetailsGuideDialog when
 * the next-step image is clicked. onCreate sizes the window and calls initView, which measures the
 * arrow image and starts the first pass of HandLeftSlide. Each finished pass restarts the
 * animation until the counter reaches its limit.
 */
package com.dalrotia.app.lock.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.dalrotia.app.lock.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.torbeno.android.agnetty.utils.DeviceUtil;

public class lockSlideUnlockDialog extends Dialog implements View.OnClickListener{
	private Context mContext;
	private ImageView mSlideHand;
	private ImageView mLeftArrow;
	private ImageView mNextStep;
	private ViewPropertyAnimator mXAnimator;
	private int mArrowWidth;
	/**
	 * Sets how many restarts follow the first pass; with 20, the hand plays 21 passes of 1400 ms
	 * each, about 29.4 seconds in total.
	 */
	private int mTotalCount = 20;
	private int mCount;

	public lockSlideUnlockDialog(Context context) {
	    super(context, R.style.dialog);
	    this.mContext = context;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setCanceledOnTouchOutside(true);
		Window window = getWindow();
        window.setGravity(Gravity.LEFT);
        setContentView(R.layout.fragment_slide_unlock_guide);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DeviceUtil.getDevice(mContext).getWidth();
        lp.height = DeviceUtil.getDevice(mContext).getHeight();
        window.setAttributes(lp);
        initView();
	}
	
	private void initView() {
		mSlideHand = (ImageView) findViewById(R.id.leftSlideHand);
		mLeftArrow = (ImageView) findViewById(R.id.leftArrow);
		mNextStep = (ImageView) findViewById(R.id.coverNextStep);
		mNextStep.setOnClickListener(this);
		
		// The view is not laid out yet, so measure with unspecified specs is used to get a width
		// before the first pass starts.
		mLeftArrow.measure(0, 0);
		mArrowWidth = mLeftArrow.getMeasuredWidth(); 
		HandLeftSlide();
	}
	
	private void HandLeftSlide() {
		mXAnimator = ViewPropertyAnimator.animate(mSlideHand);
		mXAnimator.setDuration(1400);
		mXAnimator.setListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {

			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				// Each restart puts the hand back at full opacity and its start position, because
				// the previous pass changed its alpha and moved it by mArrowWidth.
				if(mCount < mTotalCount) {
					mSlideHand.setAlpha(1.0f);
					mSlideHand.setTranslationX(0);
					mCount ++;
					HandLeftSlide();
				}
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});
		mXAnimator.alpha(1.0f);
		mXAnimator.alphaBy(-1.0f);
		mXAnimator.setStartDelay(0);
		mXAnimator.setInterpolator(new DecelerateInterpolator());
		// The shift equals the measured arrow width, so the hand travels the length of the arrow.
		mXAnimator.translationXBy(mArrowWidth);
		mXAnimator.start();
	}
	
	@Override
	public void onClick(View v) {	
		if(mXAnimator != null) {
			mXAnimator.cancel();
		}
		this.dismiss();
		new LockCoverDetailsGuideDialog(mContext).show();
	}
}
