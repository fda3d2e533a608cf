package com.dalrotia.app.lock.ui.widget.circularprogressbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * An arc that turns round and grows and shrinks once a cycle, while running. progressiveStop()
 * lets the current cycle end, then stops; a stopped drawable draws nothing.
 */
public class CircularProgressDrawable extends Drawable implements Animatable {

	private static final long CYCLE_DURATION = 1000;
	private static final float MIN_SWEEP_ANGLE = 20f;
	private static final float MAX_SWEEP_ANGLE = 300f;
	// How far the arc's start moves on in one cycle, in degrees.
	private static final float CYCLE_ROTATION = 300f;

	private final Paint mPaint;
	private final float mBorderWidth;
	private final RectF mArcBounds = new RectF();
	private final ValueAnimator mAnimator;
	private float mFraction;
	private float mCycleStartAngle;
	private boolean mStopping;

	public CircularProgressDrawable(int color, float borderWidth) {
		mBorderWidth = borderWidth;
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		mPaint.setStrokeWidth(borderWidth);
		mPaint.setColor(color);
		mAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(CYCLE_DURATION);
		mAnimator.setInterpolator(new LinearInterpolator());
		mAnimator.setRepeatCount(ValueAnimator.INFINITE);
		mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				mFraction = animation.getAnimatedFraction();
				invalidateSelf();
			}
		});
		mAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationRepeat(Animator animation) {
				mCycleStartAngle = (mCycleStartAngle + CYCLE_ROTATION) % 360f;
				if (mStopping) {
					stop();
				}
			}
		});
	}

	@Override
	public void draw(Canvas canvas) {
		if (!isRunning()) {
			return;
		}
		float sweep = MIN_SWEEP_ANGLE + (MAX_SWEEP_ANGLE - MIN_SWEEP_ANGLE) * (float) Math.sin(Math.PI * mFraction);
		float start = mCycleStartAngle + CYCLE_ROTATION * mFraction;
		canvas.drawArc(mArcBounds, start, sweep, false, mPaint);
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		float inset = mBorderWidth / 2f + .5f;
		mArcBounds.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
	}

	@Override
	public void start() {
		mStopping = false;
		if (!isRunning()) {
			mAnimator.start();
			invalidateSelf();
		}
	}

	@Override
	public void stop() {
		mStopping = false;
		mAnimator.cancel();
		invalidateSelf();
	}

	@Override
	public boolean isRunning() {
		return mAnimator.isStarted();
	}

	public void progressiveStop() {
		if (isRunning()) {
			mStopping = true;
		}
	}

	@Override
	public void setAlpha(int alpha) {
		mPaint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		mPaint.setColorFilter(cf);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
