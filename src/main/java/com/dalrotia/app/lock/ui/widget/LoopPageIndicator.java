/*
 * Draws a horizontal row of page dots, one per page, with the current page using the focus
 * drawable.
 */
package com.dalrotia.app.lock.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 可自动循环滚动的ViewPager的指示器，翻页显示
 *
 */
public class LoopPageIndicator extends LinearLayout {
	private Context mContext;
	private Drawable mNormalDrawable;
	private Drawable mFocusDrawable;
	private int mTotalPage = 0;
	private int mCurPageNum = 0;

	/**
	 * XML --> View 时自动调用的方法
	 * 
	 * @param context
	 * @param attrs
	 */
	public LoopPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	public LoopPageIndicator(Context context) {
		super(context);
		mContext = context;
	}

	/**
	 * Must be called before refreshIndicator is useful: it sets the page count and loads both
	 * drawables, then draws the dots.
	 */
	public void initIndicator(int curPage, int totalPage, int normalDrawable, int focusDrawable) {
		mTotalPage = totalPage;
		mNormalDrawable = getResources().getDrawable(normalDrawable);
		mFocusDrawable = getResources().getDrawable(focusDrawable);
		refreshIndicator(curPage);
	}

	public void refreshIndicator(int curPage) {
		mCurPageNum = curPage;
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER);

		// Every refresh removes all dots and builds them again. A curPage outside 0..totalPage-1
		// leaves every dot in the normal state.
		this.removeAllViews();
		// 添加新的页码
		for (int i = 0; i < mTotalPage; i++) {
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			// The margins are 3 raw pixels, not dp, so the gap shrinks on dense screens.
			layoutParams.leftMargin = 3;
			layoutParams.rightMargin = 3;

			ImageView newPageImageView = new ImageView(mContext);
			if (i == mCurPageNum) {
				// Every focused and normal dot shares the same Drawable instance.
				newPageImageView.setBackgroundDrawable(mFocusDrawable);
			} else {
				newPageImageView.setBackgroundDrawable(mNormalDrawable);
			}
			addView(newPageImageView, layoutParams);
		}
	}
}
