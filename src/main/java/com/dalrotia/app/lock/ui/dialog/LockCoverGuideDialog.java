/*
 * Shows a full-screen guide that animates a hand image sliding left across an arrow, repeating a
 * fixed number of times. initView measures the arrow to get the slide distance and starts
 * HandLeftSlide, whose end listener resets the hand and starts itself again until the counter
 * reaches its limit. Tapping the next-step image cancels the animation, dismisses this dialog and
 * opens lockSlideUnlockDialog as the following step.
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

public class LockCoverGuideDialog extends Dialog implements View.OnClickListener{
	private ImageView mSlideHand;
	private Context mContext;
	private ImageView mNextStep;

	public LockCoverGuideDialog(Context context) {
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
		this.setContentView(R.layout.fragment_cover_guide);
		WindowManager.LayoutParams p = w.getAttributes();
		p.width=DeviceUtil.getDevice(mContext).getWidth();
		p.height=DeviceUtil.getDevice(mContext).getHeight();
		w.setAttributes(p);
		initView();
	}
	private void initView(){
		mSlideHand = (ImageView) findViewById(R.id.leftSlideHand);
		mLeftArrow = (ImageView) findViewById(R.id.leftArrow);
		mNextStep=(ImageView)findViewById(R.id.coverNextStep);
		mNextStep.setOnClickListener(this);
		// Measuring with zero specs (UNSPECIFIED) gives the arrow's natural width before layout,
		// and that width becomes the hand's slide distance.
		mLeftArrow.measure(0, 0);
		mArrowWidth = mLeftArrow.getMeasuredWidth();
		HandLeftSlide();

	}

	/**
	 * Counts the restarts done so far. With a limit of 20, the hand slides 21 times: the first run
	 * plus 20 restarts.
	 */
	private int mCount;
	private int mTotalCount = 20;
	private ViewPropertyAnimator mXAnimator;
	private int mArrowWidth;
	private ImageView mLeftArrow;

	private void HandLeftSlide() {
		// Each run obtains the animator for the hand again and sets the listener again, so
		// mXAnimator always refers to the latest run.
		mXAnimator = ViewPropertyAnimator.animate(mSlideHand);
		mXAnimator.setDuration(1400);
		mXAnimator.setListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator arg0) {

			}
			@Override
			public void onAnimationRepeat(Animator arg0) {
			}
			@Override
			public void onAnimationEnd(Animator arg0) {
				// Before restarting, alpha and translation are set back to 1 and 0 so each run
				// begins from the same spot, because the relative calls below build on these
				// values.
				if (mCount < mTotalCount) {
					mSlideHand.setAlpha(1);
					mSlideHand.setTranslationX(0);
					mCount++;
					HandLeftSlide(); 
				}
			}
			@Override
			public void onAnimationCancel(Animator arg0) {

			}
		});
		mXAnimator.alpha(1f);
		// Starting from the reset alpha of 1, the hand fades to 0 over the 1400 ms run while it
		// moves left by one arrow width.
		mXAnimator.alphaBy(-1f);
		mXAnimator.setStartDelay(0);
		mXAnimator.setInterpolator(new DecelerateInterpolator());
		mXAnimator.translationXBy(-mArrowWidth);
		mXAnimator.start();
	}

	@Override
	public void onClick(View arg0) {

		if(mXAnimator != null){
			mXAnimator.cancel();
		}
		this.dismiss();
		// The next guide step is opened with the same context after this dialog has been
		// dismissed.
		new lockSlideUnlockDialog(mContext).show();

	}

	
	



}
