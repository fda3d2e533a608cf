/*
 * Builds a tap-gesture guide with two animated rings, a hand image and a tip image, all placed
 * around a point at the horizontal centre and one third of the way down. The constructor reads the
 * screen density and the tip drawable, adds the four children in a fixed order and starts the
 * animation. innerScale and outerScale start each other from their end listeners; the chain stops
 * after an outer pass that ends while the view has no window token. onLayout picks each child's
 * position by its index, so the order of addView calls decides which child is a ring, the hand or
 * the tip.
 */
package com.dalrotia.app.lock.ui.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalrotia.app.lock.R;

public class LockDetailGuideTouchGroup extends ViewGroup {

    private int mDetailTipResId;
    /**
     * Whole-number density used to turn dp sizes into pixels; the cast truncates, so a 1.5 density
     * becomes 1 and a 2.75 density becomes 2.
     */
    private int mDensity;
    private OuterRound mRoundTouch;
    private InnerRound mInnerRound;

    public LockDetailGuideTouchGroup(Context context) {
        this(context, null);
    }

    public LockDetailGuideTouchGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockDetailGuideTouchGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        mDensity = (int) dm.density;
        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.DetailGuideTip);
        // Falls back to the covertouchdetail drawable when the attribute is absent or attrs is
        // null.
        mDetailTipResId = typeArray.getResourceId(R.styleable.DetailGuideTip_detailguidetip, R.drawable.covertouchdetail);
        typeArray.recycle();

        layoutChildrens(context);
    }

    private void layoutChildrens(Context context) {
        // Only the width and height of these params matter here: measureChildren reads them, and
        // the RelativeLayout rules are never used by this group's own onLayout.
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(50 * mDensity, 50 * mDensity);
        // 外部圈动画
        mRoundTouch = new OuterRound(context);
        // Index 0: onLayout centres the outer ring on the anchor point. It starts hidden and is
        // shown only while outerScale runs.
        addView(mRoundTouch, rl);
        mRoundTouch.setVisibility(View.INVISIBLE);

        rl = new RelativeLayout.LayoutParams(10 * mDensity, 10 * mDensity);
        // 内部圈动画
        mInnerRound = new InnerRound(context);
        mInnerRound.setId(17);
        // Index 1, centred on the same point as the outer ring. Index 2 is the hand and index 3 is
        // the tip.
        addView(mInnerRound, rl);

        rl = new RelativeLayout.LayoutParams(50 * mDensity, 50 * mDensity);
        // 手型
        ImageView mGuideHand = new ImageView(context);
        mGuideHand.setBackgroundResource(R.drawable.guide_hand);
        mGuideHand.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(mGuideHand, rl);

        rl = new RelativeLayout.LayoutParams(200 * mDensity, 40 * mDensity);
        // 提示
        ImageView mDouTouchBack = new ImageView(context);
        mDouTouchBack.setBackgroundResource(mDetailTipResId);
        mDouTouchBack.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mDouTouchBack, rl);

        // Starts a loop: the inner ring bounces, then the outer ring grows, then the inner ring
        // runs again while this view is attached to a window.
        innerScale();
    }

    // 外部圈放大
    private void outerScale() {
        // Grows the outer ring from nothing to full size, with the view's default pivot.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float newValue = (Float) animation.getAnimatedValue();
                mRoundTouch.setScaleX(newValue);
                mRoundTouch.setScaleY(newValue);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                mRoundTouch.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hides the ring and hands back to innerScale, which closes the loop, unless the
                // view has left its window.
                mRoundTouch.setVisibility(View.INVISIBLE);
                if (getWindowToken() != null) {
                    innerScale();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        // With one repeat the growth plays twice, about 2000 ms in all, and onAnimationEnd fires
        // once, after the second pass.
        valueAnimator.setRepeatCount(1);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.start();
    }

    /**
     * Bottom edge of the hand (child 2). It is written in onLayout and read there for the tip
     * (child 3), so the hand has to come before the tip in child order.
     */
    private int Child2B;

    // 内部圈放大
    private void innerScale() {
        // Scales the inner dot from 40% to full size over 800 ms. The bounce interpolator makes it
        // overshoot and settle, which looks like a tap.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.4f, 1);
        valueAnimator.setDuration(800);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float newValue = (Float) animation.getAnimatedValue();
                mInnerRound.setScaleX(newValue);
                mInnerRound.setScaleY(newValue);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The outer ring starts only after the inner bounce ends, so the two rings never
                // animate at the same time.
                outerScale();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        valueAnimator.setInterpolator(new BounceInterpolator());
        valueAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the spec sizes whatever the mode, so a WRAP_CONTENT parent still gets the full
        // offered size instead of one based on the children.
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @SuppressWarnings("unused")
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int childL = 0;
        int childT = 0;
        int childR = 0;
        int childB = 0;

        // The anchor is derived from r and b, not r-l and b-t. Example with r=1080, b=1920 and
        // density 3: middleX=540 and middleY=640. The 150 px outer ring spans 465..615 by
        // 565..715, the 30 px inner dot spans 525..555 by 625..655, the hand spans 510..660 by
        // 640..790, and the 600 px tip spans 240..840 with its top at 790+30=820.
        int middleX = r / 2;
        int middleY = b / 3;

        int childWidth;
        int childHeight;
        int ChildCount = getChildCount();
        for (int i = 0; i < ChildCount; i++) {
            View childView = getChildAt(i);
            childWidth = childView.getMeasuredWidth();
            childHeight = childView.getMeasuredHeight();
            if (i == 2) { // 手
                // The hand's left edge sits 10 dp left of the centre, so its fingertip lands on
                // the rings, and its top is at the anchor height.
                childL = middleX - 10 * mDensity;
                childR = middleX + childWidth - 10 * mDensity;
                childT = middleY;
                childB = middleY + childHeight;
                Child2B = childB;
            } else if (i == 3) { // 提示
                childL = middleX - childWidth / 2;
                childR = middleX + childWidth / 2;
                childT = Child2B + 10 * mDensity;
                childB = childT + childHeight;
            } else if (i == 0 || i == 1) { // 圆圈
                childL = middleX - childWidth / 2;
                childR = middleX + childWidth / 2;
                childT = middleY - childHeight / 2;
                childB = middleY + childHeight / 2;
            }
            childView.layout(childL, childT, childR, childB);
        }
    }
}
