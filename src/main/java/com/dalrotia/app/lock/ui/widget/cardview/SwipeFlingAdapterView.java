/*
 * The adapter feeds a stack of at most mMaxVisible card views, rebuilt in onLayout whenever
 * mDataChanged is set and no card is being dragged or flown. Touches are taken over from the cards
 * only once a move passes the touch slop; onTouchEvent then moves and tilts the top card, and on
 * release either springs it back or flings it out. The fling's end action clears mFlying, marks
 * the data as changed and calls the listener so item 0 can be removed.
 */
package com.dalrotia.app.lock.ui.widget.cardview;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.dalrotia.app.lock.R;

/**
 * A deck of cards, one per adapter item, the first item on top (at most max_visible of them).
 * The top card follows the finger, tilting up to rotation_degrees; let go beyond a quarter of the
 * deck's size it flies off that way and the listener removes it from the adapter
 * (removeFirstObjectInAdapter), else it springs back. When min_adapter_stack items or fewer are
 * left after a fling, the listener hears onAdapterAboutToEmpty.
 */
public class SwipeFlingAdapterView extends AdapterView<Adapter> {

    public interface onFlingListener {
        /** @param isUp whether the card left upwards */
        void removeFirstObjectInAdapter(boolean isUp);

        void onAdapterAboutToEmpty(int itemsInAdapter);
    }

    private static final int ANIM_DURATION = 200;

    private float mRotationDegrees;
    private int mMinAdapterStack;
    private int mMaxVisible;
    private int mTouchSlop;

    private Adapter mAdapter;
    private onFlingListener mFlingListener;
    private boolean mDataChanged;
    private View mTopCard;
    private boolean mDragging;
    private boolean mFlying;
    private float mDownX;
    private float mDownY;

    private DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Changes that arrive during a drag or a flight are only recorded; onLayout skips the
            // rebuild until the card is released or the fling ends.
            mDataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeFlingAdapterView,
                R.attr.SwipeFlingStyle, 0);
        // The attribute defaults are 15 degrees of tilt, 6 items for the low-stock warning and 4
        // visible cards.
        mRotationDegrees = a.getFloat(R.styleable.SwipeFlingAdapterView_rotation_degrees, 15f);
        mMinAdapterStack = a.getInt(R.styleable.SwipeFlingAdapterView_min_adapter_stack, 6);
        mMaxVisible = a.getInt(R.styleable.SwipeFlingAdapterView_max_visible, 4);
        a.recycle();
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setFlingListener(onFlingListener listener) {
        mFlingListener = listener;
    }

    @Override
    public Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        mDataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return mTopCard;
    }

    @Override
    public void setSelection(int position) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Rebuilding while a card moves would replace the view under the finger, so it waits.
        // Afterwards mTopCard is the view for position 0, which was added last.
        if (mDataChanged && !mDragging && !mFlying) {
            mDataChanged = false;
            removeAllViewsInLayout();
            mTopCard = null;
            int count = mAdapter == null ? 0 : Math.min(mAdapter.getCount(), mMaxVisible);
            // The last card added is drawn over the others, so position 0 goes in last.
            for (int position = count - 1; position >= 0; position--) {
                View card = mAdapter.getView(position, null, this);
                LayoutParams lp = card.getLayoutParams();
                if (lp == null) {
                    lp = generateDefaultLayoutParams();
                }
                addViewInLayout(card, -1, lp, true);
                mTopCard = card;
            }
        }
        int width = right - left - getPaddingLeft() - getPaddingRight();
        int height = bottom - top - getPaddingTop() - getPaddingBottom();
        // Every card is measured against the inner area and centred in it, so the stacked cards
        // lie on top of one another.
        for (int i = 0; i < getChildCount(); i++) {
            View card = getChildAt(i);
            LayoutParams lp = card.getLayoutParams();
            card.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), 0, lp.width),
                    getChildMeasureSpec(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), 0, lp.height));
            int cardLeft = getPaddingLeft() + (width - card.getMeasuredWidth()) / 2;
            int cardTop = getPaddingTop() + (height - card.getMeasuredHeight()) / 2;
            card.layout(cardLeft, cardTop, cardLeft + card.getMeasuredWidth(), cardTop + card.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A card's own buttons keep their taps; a drag past the slop moves the card.
                return mTopCard != null && !mFlying
                        && Math.hypot(ev.getX() - mDownX, ev.getY() - mDownY) > mTouchSlop;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mTopCard == null || mFlying) {
            return false;
        }
        // dx and dy are measured from the last down, which onInterceptTouchEvent records for every
        // down and which is recorded again here when no card took it.
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                mDragging = true;
                mTopCard.setTranslationX(dx);
                mTopCard.setTranslationY(dy);
                // The tilt follows the horizontal share of the deck width, clamped to one: width
                // 1000 and dx 250 give 15 × 0.25 = 3.75 degrees, and dx 1200 gives the full 15.
                mTopCard.setRotation(mRotationDegrees * Math.max(-1f, Math.min(1f, dx / getWidth())));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // Only a real release past a quarter of the width or height flings, and a cancel
                // always springs back: with width 1000, a 260 px sideways drag goes and a 240 px
                // one returns.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP
                        && (Math.abs(dx) > getWidth() / 4f || Math.abs(dy) > getHeight() / 4f)) {
                    flingOut(dx, dy);
                } else {
                    mTopCard.animate().translationX(0).translationY(0).rotation(0).setDuration(ANIM_DURATION);
                    if (mDataChanged) {
                        // A change that came in during the drag is applied now that mDragging is
                        // off.
                        requestLayout();
                    }
                }
                return true;
        }
        return false;
    }

    /** The top card flies on along (dx, dy) until it is out of sight, then leaves the adapter. */
    private void flingOut(float dx, float dy) {
        final boolean isUp = dy < 0;
        // Scales the release direction to a length of width + height, more than the deck's
        // diagonal, so the card leaves the bounds from anywhere inside: width 1000, height 1600,
        // dx 300 and dy 400 give length 500, scale 5.2 and an end point of (1560, 2080). hypot is
        // never 0 here, because flingOut only follows a drag past a quarter of the deck.
        float scale = (getWidth() + getHeight()) / (float) Math.hypot(dx, dy);
        mFlying = true;
        mTopCard.animate().translationX(dx * scale).translationY(dy * scale).setDuration(ANIM_DURATION)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        mFlying = false;
                        mDataChanged = true;
                        // The requested layout runs on a later frame, so the rebuild sees items
                        // the listener removes in this call. The count is checked after the
                        // listener returns, so 6 items left with min_adapter_stack 6 triggers
                        // onAdapterAboutToEmpty(6).
                        requestLayout();
                        if (mFlingListener != null) {
                            mFlingListener.removeFirstObjectInAdapter(isUp);
                            if (mAdapter.getCount() <= mMinAdapterStack) {
                                mFlingListener.onAdapterAboutToEmpty(mAdapter.getCount());
                            }
                        }
                    }
                });
    }
}
