/*
 * Replacement of com.jokes.ext.VerticalViewPager (outside code that cannot be had here): a pager
 * whose pages follow each other top to bottom, with only the members the app calls. The support
 * ViewPager underneath still lays its pages out side by side; a transform stacks them into a
 * column and vertical drags are handed to it as horizontal ones.
 */
package com.jokes.ext;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class VerticalViewPager extends ViewPager {

	/** Page change callbacks, as the pager gives them (positions are vertical here). */
	public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
	}

	/** position is the page's offset from the current one in page heights (1 = one page below). */
	public interface PageTransformer {
		void transformPage(View page, float position);
	}

	private PageTransformer mPageTransformer;

	// Moves each page from its place in the row to its place in the column. The caller's
	// transformer sees the page as a real vertical pager would lay it out, and its translationY
	// is kept as an offset from that place.
	private final ViewPager.PageTransformer mColumnTransformer = new ViewPager.PageTransformer() {
		@Override
		public void transformPage(View page, float position) {
			page.setTranslationY(0);
			if (mPageTransformer != null) {
				mPageTransformer.transformPage(page, position);
			}
			page.setTranslationX(-position * page.getWidth());
			page.setTranslationY(page.getTranslationY() + position * page.getHeight());
		}
	};

	public VerticalViewPager(Context context) {
		this(context, null);
	}

	public VerticalViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOverScrollMode(OVER_SCROLL_NEVER);
		super.setPageTransformer(false, mColumnTransformer);
	}

	public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
		mPageTransformer = transformer;
		super.setPageTransformer(reverseDrawingOrder, mColumnTransformer);
	}

	@Override
	public boolean canScrollHorizontally(int direction) {
		return false;
	}

	@Override
	public boolean canScrollVertically(int direction) {
		return super.canScrollHorizontally(direction);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
		swapXY(ev);
		return intercepted;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean handled = super.onTouchEvent(swapXY(ev));
		swapXY(ev);
		return handled;
	}

	/** Turns a vertical move into a horizontal one of the same share of the view; twice undoes it. */
	private MotionEvent swapXY(MotionEvent ev) {
		float width = getWidth();
		float height = getHeight();
		ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
		return ev;
	}
}
