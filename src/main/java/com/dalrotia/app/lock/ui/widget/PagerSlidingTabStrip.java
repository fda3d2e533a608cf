/*
 * setViewPager fills an inner horizontal LinearLayout with one TextView per page and hooks a
 * PageListener into the pager. While the pager scrolls, the listener records the page and offset,
 * scrolls the strip to keep the moving tab centred and redraws. onDraw then paints the indicator
 * between the current tab and the next one. A newly selected page recolours the titles, and
 * returning to idle snaps the strip to the selected tab. Every callback is also forwarded to the
 * delegate listener.
 */
package com.dalrotia.app.lock.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrotia.app.lock.R;

/**
 * A scrolling row of tabs, one per page of the pager, titled by the adapter's getPageTitle. A tap
 * on a tab shows its page; a line under the tabs follows the pager as it scrolls, and the
 * selected tab's title takes the selected colour. Page changes are passed on to the listener set
 * with setOnPageChangeListener.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	private final LinearLayout mTabsContainer;
	private final Paint mIndicatorPaint = new Paint();
	private final int mIndicatorHeight;
	private final int mTabPadding;
	private final int mTextColor;
	private final int mSelectedTextColor;
	private ViewPager mPager;
	private ViewPager.OnPageChangeListener mDelegatePageListener;
	private int mCurrentPosition;
	private float mCurrentPositionOffset;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Fill viewport stretches the container to the strip's width when the tabs are narrower;
		// drawing is enabled so that onDraw, which paints the indicator, runs for this container
		// view.
		setFillViewport(true);
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);
		mTabsContainer = new LinearLayout(context);
		addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mTextColor = getResources().getColor(R.color.pagerSlideingTabStripColor);
		mSelectedTextColor = getResources().getColor(R.color.pagerSlideingTabSelectedStripColor);
		mIndicatorPaint.setColor(mSelectedTextColor);
		// Sizes are given in dp and converted to pixels, so 3 dp becomes 6 px at a density of 2.0.
		mIndicatorHeight = dp(3);
		mTabPadding = dp(12);
	}

	public void setViewPager(ViewPager pager) {
		// The pager must already have its adapter, which is read once here; the number of tabs
		// does not follow later adapter changes.
		mPager = pager;
		pager.addOnPageChangeListener(new PageListener());
		mCurrentPosition = pager.getCurrentItem();
		mTabsContainer.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			addTab(i, adapter.getPageTitle(i));
		}
		updateTabColors(mCurrentPosition);
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		mDelegatePageListener = listener;
	}

	private void addTab(final int position, CharSequence title) {
		TextView tab = new TextView(getContext());
		tab.setText(title);
		tab.setGravity(Gravity.CENTER);
		tab.setSingleLine();
		tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		tab.setPadding(mTabPadding, 0, mTabPadding, 0);
		tab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mPager.setCurrentItem(position);
			}
		});
		mTabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	private void updateTabColors(int selected) {
		for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
			// Every child is a TextView added by addTab, so the cast holds.
			TextView tab = (TextView) mTabsContainer.getChildAt(i);
			tab.setTextColor(i == selected ? mSelectedTextColor : mTextColor);
		}
	}

	// Keeps the given tab, moved on by the share of its width the pager has scrolled, in the middle
	// of the strip where it can.
	private void scrollToChild(int position, float positionOffset) {
		View tab = mTabsContainer.getChildAt(position);
		if (tab != null) {
			// Example: a tab at left 300 and 100 wide, half scrolled (offset 0.5), in a 400 px
			// strip gives 300 + 50 - 150 = 200. scrollTo keeps the result within the scrollable
			// range, so tabs at the ends sit at the strip's edges.
			scrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2, 0);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		View tab = mTabsContainer.getChildAt(mCurrentPosition);
		if (tab == null) {
			return;
		}
		float left = tab.getLeft();
		float right = tab.getRight();
		View next = mTabsContainer.getChildAt(mCurrentPosition + 1);
		// The indicator slides from the current tab toward the next by the pager offset: current 0
		// to 100, next 100 to 250 and offset 0.4 give a line from 40 to 160. With no next tab it
		// stays under the current one.
		if (next != null && mCurrentPositionOffset > 0f) {
			left += (next.getLeft() - left) * mCurrentPositionOffset;
			right += (next.getRight() - right) * mCurrentPositionOffset;
		}
		int height = getHeight();
		canvas.drawRect(left, height - mIndicatorHeight, right, height, mIndicatorPaint);
	}

	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}

	private class PageListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// position is the page at the left of what is on screen, and positionOffset is its
			// share scrolled off, from 0 up to 1.
			mCurrentPosition = position;
			mCurrentPositionOffset = positionOffset;
			scrollToChild(position, positionOffset);
			invalidate();
			if (mDelegatePageListener != null) {
				mDelegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}
		}

		@Override
		public void onPageSelected(int position) {
			updateTabColors(position);
			if (mDelegatePageListener != null) {
				mDelegatePageListener.onPageSelected(position);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// Once the pager settles, the strip is aligned to the selected tab with no offset, so
			// that tab ends up centred where the scroll range allows.
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				scrollToChild(mPager.getCurrentItem(), 0);
			}
			if (mDelegatePageListener != null) {
				mDelegatePageListener.onPageScrollStateChanged(state);
			}
		}
	}
}
