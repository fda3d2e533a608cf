/*
 * Rows are not child views. onMeasure takes the height of the adapter's first row as every row's
 * height, and onDraw asks the adapter for the rows around mCurrentItem and draws them shifted by
 * mOffset. Touches go to a GestureDetector: drags move the rows directly through doScroll, while
 * flings and animated setCurrentItem calls run a Scroller that mScrollStep advances once per
 * frame. When motion stops, justify animates mOffset back to zero, and scrolling listeners hear
 * one start and one finish per motion.
 */
package com.dalrotia.app.lock.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.ui.adapter.WheelViewAdapter;
import com.dalrotia.app.lock.ui.widget.listener.OnWheelClickedListener;
import com.dalrotia.app.lock.ui.widget.listener.OnWheelScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: the adapter's rows stacked around the current item, which sits in the
 * middle under the wheel_val frame. Dragging and flinging scroll it, it then settles on the
 * nearest row; tapping a row reports that row to the clicking listeners.
 */
public class WheelView extends View {

    private static final int SCROLL_DURATION = 400;

    private WheelViewAdapter mAdapter;
    private int mCurrentItem;
    private int mVisibleItems = 5;
    private int mItemHeight;
    /** How far (px) the rows are moved down from the place where the current item is centred. */
    private int mOffset;
    private boolean mScrolling;
    /**
     * This is the last position read from the scroller. It is reset to 0 before every fling or
     * startScroll, since both start at y 0 and mScrollStep moves the rows by the change since the
     * previous frame.
     */
    private int mLastScrollY;
    /**
     * One reused row view per drawn slot, handed back to the adapter as the view to recycle.
     */
    private View[] mSlots = new View[0];

    private Scroller mScroller;
    private GestureDetector mGesture;
    private Drawable mBg;
    private Drawable mVal;

    private List<OnWheelScrollListener> mScrollingListeners = new ArrayList<OnWheelScrollListener>();
    private List<OnWheelClickedListener> mClickingListeners = new ArrayList<OnWheelClickedListener>();

    private DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops any fling or settle in progress; the pending step then finds the
                // scroller done and returns, and settling waits for the finger to lift.
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // distanceY is the previous y minus the new one, so it is negated: a finger moving
                // down moves the rows down.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startScrolling();
                mLastScrollY = 0;
                // Only y moves, with no limit either way; doScroll stops the motion at the first
                // or last item.
                mScroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
                animateScroll();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Converts the tap into a row count from the middle: with height 200, rows of 40,
                // mOffset 0 and y 150, (150 - 100) / 40 = 1.25 rounds to 1, the item below the
                // current one. mAdapter is non-null here because onTouchEvent passes touches on
                // only when it is set.
                int index = mCurrentItem + Math.round((e.getY() - getHeight() / 2f - mOffset) / mItemHeight);
                if (index >= 0 && index < mAdapter.getItemsCount()) {
                    for (OnWheelClickedListener listener : mClickingListeners) {
                        listener.onItemClicked(WheelView.this, index);
                    }
                }
                return true;
            }
        });
        mBg = getResources().getDrawable(R.drawable.wheel_bg);
        mVal = getResources().getDrawable(R.drawable.wheel_val);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * An index outside the adapter is ignored. Animated, the wheel scrolls there and the scrolling
     * listeners hear it start and finish.
     */
    public void setCurrentItem(int index, boolean animated) {
        if (mAdapter == null || index < 0 || index >= mAdapter.getItemsCount()) {
            return;
        }
        mScroller.forceFinished(true);
        if (animated && mItemHeight > 0) {
            startScrolling();
            mLastScrollY = 0;
            // The distance brings the target row to the middle and cancels the present offset:
            // going from item 2 to item 5 with rows of 40 and mOffset 0 gives -120, moving the
            // rows up three rows. Before the first measure mItemHeight is 0, so the wheel jumps
            // instead.
            mScroller.startScroll(0, 0, 0, (mCurrentItem - index) * mItemHeight - mOffset, SCROLL_DURATION);
            animateScroll();
        } else {
            mCurrentItem = index;
            mOffset = 0;
        }
        invalidate();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        mClickingListeners.add(listener);
    }

    // The rows are drawn, not added as children, so the adapter is handed no parent for them.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getSuggestedMinimumWidth();
        // Every row takes the height of row 0, measured without constraints; with no items the
        // height stays 0, rows are not drawn and touches go to the superclass.
        mItemHeight = 0;
        if (mAdapter != null && mAdapter.getItemsCount() > 0) {
            View item = mAdapter.getItem(0, null, null);
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            item.measure(unspecified, unspecified);
            mItemHeight = item.getMeasuredHeight();
            width = Math.max(width, item.getMeasuredWidth());
        }
        // The default height is the row height times the visible count, for example 40 × 5 = 200
        // px.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(mItemHeight * mVisibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        mBg.setBounds(0, 0, width, height);
        mBg.draw(canvas);
        if (mAdapter != null && mItemHeight > 0) {
            // One extra row above and below the visible ones fills the edges while rows slide: 5
            // visible items give half 3 and 7 slots, with i running from -3 to 3.
            int half = mVisibleItems / 2 + 1;
            if (mSlots.length != 2 * half + 1) {
                mSlots = new View[2 * half + 1];
            }
            // This is the top of the current row, centred and then shifted by mOffset; row i is
            // drawn i rows below it.
            int top = (height - mItemHeight) / 2 + mOffset;
            for (int i = -half; i <= half; i++) {
                int index = mCurrentItem + i;
                // Indexes before the first item or after the last use the adapter's empty row, and
                // a null row is skipped.
                View item = index >= 0 && index < mAdapter.getItemsCount()
                        ? mAdapter.getItem(index, mSlots[i + half], null)
                        : mAdapter.getEmptyItem(mSlots[i + half], null);
                mSlots[i + half] = item;
                if (item == null) {
                    continue;
                }
                item.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(mItemHeight, MeasureSpec.EXACTLY));
                item.layout(0, 0, width, mItemHeight);
                canvas.save();
                canvas.translate(0, top + i * mItemHeight);
                item.draw(canvas);
                canvas.restore();
            }
        }
        // The frame covers the middle row: a height of 200 with rows of 40 gives 80 to 120.
        mVal.setBounds(0, (height - mItemHeight) / 2, width, (height + mItemHeight) / 2);
        mVal.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mAdapter == null || mAdapter.getItemsCount() == 0 || mItemHeight == 0) {
            return super.onTouchEvent(event);
        }
        // The detector runs first, so a fling started by this ACTION_UP has already begun. justify
        // here runs only when nothing is animating; otherwise mScrollStep calls it when the
        // scroller ends.
        mGesture.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mScroller.isFinished()) {
            justify();
        }
        return true;
    }

    /** One frame of a fling or settling move: the scroller's new position moves the rows. */
    private Runnable mScrollStep = new Runnable() {
        @Override
        public void run() {
            if (!mScroller.computeScrollOffset()) {
                return;
            }
            int y = mScroller.getCurrY();
            boolean atEnd = doScroll(y - mLastScrollY);
            mLastScrollY = y;
            // When an end item is reached the scroller is stopped at once, so the check below
            // settles through justify.
            if (atEnd) {
                mScroller.forceFinished(true);
            }
            if (mScroller.isFinished()) {
                justify();
            } else {
                ViewCompat.postOnAnimation(WheelView.this, this);
            }
        }
    };

    private void animateScroll() {
        removeCallbacks(mScrollStep);
        ViewCompat.postOnAnimation(this, mScrollStep);
    }

    /**
     * Moves the rows by delta px; the current item follows the row nearest the middle.
     *
     * @return true when the first or last item was reached and the move stopped there
     */
    private boolean doScroll(int delta) {
        int last = mAdapter.getItemsCount() - 1;
        mOffset += delta;
        // Each full row crossed moves the current item: rows of 40, mOffset 0 and delta +50 give
        // 50, which is past 20, so the item before becomes current with mOffset 10.
        while (mOffset > mItemHeight / 2 && mCurrentItem > 0) {
            mCurrentItem--;
            mOffset -= mItemHeight;
        }
        while (mOffset < -mItemHeight / 2 && mCurrentItem < last) {
            mCurrentItem++;
            mOffset += mItemHeight;
        }
        // Past the first or last item the offset is clamped to 0, so the wheel cannot be pulled
        // beyond its ends.
        boolean atEnd = (mCurrentItem == 0 && mOffset > 0) || (mCurrentItem == last && mOffset < 0);
        if (atEnd) {
            mOffset = 0;
        }
        invalidate();
        return atEnd;
    }

    /** Settles the current item in the middle, then tells the listeners that scrolling finished. */
    private void justify() {
        // Settling runs as its own animation; when it ends, mScrollStep calls justify again with
        // mOffset at 0, which then reports the finish. A move of -mOffset never crosses a row,
        // because doScroll keeps the offset within half a row.
        if (mOffset != 0) {
            mLastScrollY = 0;
            mScroller.startScroll(0, 0, 0, -mOffset, SCROLL_DURATION);
            animateScroll();
        } else if (mScrolling) {
            mScrolling = false;
            for (OnWheelScrollListener listener : mScrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
    }

    private void startScrolling() {
        // mScrolling makes each motion report its start only once, however many drag steps or
        // animations it takes.
        if (!mScrolling) {
            mScrolling = true;
            for (OnWheelScrollListener listener : mScrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }
}
