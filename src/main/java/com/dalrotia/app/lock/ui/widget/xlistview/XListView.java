package com.dalrotia.app.lock.ui.widget.xlistview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dalrotia.app.lock.R;

/**
 * A list with a header row that a pull down at the top opens (released past its full height, it
 * refreshes) and, when pull-load is on, a footer row that a pull up at the end stretches (released
 * far enough, it loads more). The header row is position 0 of the list.
 */
public class XListView extends PLA_AdapterView<ListAdapter> {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/** Every down, move and up that reaches the list, whether it is enabled or not. */
	public interface onXlistViewVerticalScroll {
		void xListViewVerticalDown(MotionEvent ev);

		void xListViewVerticalScroll(MotionEvent ev);

		void xListViewVerticalUp(MotionEvent ev);
	}

	// The rows stretch by the finger's move divided by this.
	private static final float OFFSET_RADIO = 1.8f;
	// How far, in pixels, the footer must be pulled to load more.
	private static final int PULL_LOAD_MORE_DELTA = 50;

	private final View mHeaderContent; // its height is the part of the header row in sight
	private final TextView mHeaderHint;
	private final int mHeaderHeight; // the header row's full height
	private final TextView mFooter;
	private final int mFooterPadding;
	private IXListViewListener mListener;
	private onXlistViewVerticalScroll mVerticalScroll;
	private boolean mEnablePullRefresh = true;
	private boolean mEnablePullLoad;
	private boolean mPullRefreshing;
	private boolean mPullLoading;
	private float mLastY = -1;
	private ValueAnimator mRowAnimator;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		View header = inflater.inflate(R.layout.xlistview_header, this, false);
		mHeaderContent = header.findViewById(R.id.xlistview_header_content);
		mHeaderHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
		mHeaderHeight = mHeaderHint.getLayoutParams().height;
		addHeaderView(header, null, false);
		mFooter = (TextView) inflater.inflate(R.layout.xlistview_footer, this, false);
		mFooterPadding = mFooter.getPaddingBottom();
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListener = listener;
	}

	public void setOnXlistViewVerticalScroll(onXlistViewVerticalScroll listener) {
		mVerticalScroll = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		if (enable && !mEnablePullLoad) {
			addFooterView(mFooter, null, false);
		} else if (!enable && mEnablePullLoad) {
			removeFooterView(mFooter);
		}
		mEnablePullLoad = enable;
	}

	public void stopRefresh() {
		if (mPullRefreshing) {
			mPullRefreshing = false;
			mHeaderHint.setText(R.string.xlistview_header_hint_normal);
			resetHeaderHeight();
		}
	}

	public void stopLoadMore() {
		if (mPullLoading) {
			mPullLoading = false;
			mFooter.setText(R.string.xlistview_footer_hint_normal);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (mVerticalScroll != null) {
			switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mVerticalScroll.xListViewVerticalDown(ev);
				break;
			case MotionEvent.ACTION_MOVE:
				mVerticalScroll.xListViewVerticalScroll(ev);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				mVerticalScroll.xListViewVerticalUp(ev);
				break;
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			if (mRowAnimator != null) {
				mRowAnimator.cancel();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			if (!isEnabled()) {
				break;
			}
			if (mEnablePullRefresh && getFirstVisiblePosition() == 0 && (headerHeight() > 0 || deltaY > 0)) {
				setHeaderHeight(headerHeight() + Math.round(deltaY / OFFSET_RADIO));
				setSelection(0);
			} else if (mEnablePullLoad && getLastVisiblePosition() == getCount() - 1
					&& (footerPull() > 0 || deltaY < 0)) {
				setFooterPull(footerPull() - Math.round(deltaY / OFFSET_RADIO));
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mLastY = -1;
			if (headerHeight() > 0) {
				if (mEnablePullRefresh && !mPullRefreshing && headerHeight() > mHeaderHeight) {
					mPullRefreshing = true;
					mHeaderHint.setText(R.string.xlistview_header_hint_loading);
					if (mListener != null) {
						mListener.onRefresh();
					}
				}
				resetHeaderHeight();
			}
			if (footerPull() > 0) {
				if (mEnablePullLoad && !mPullLoading && footerPull() > PULL_LOAD_MORE_DELTA) {
					mPullLoading = true;
					mFooter.setText(R.string.xlistview_header_hint_loading);
					if (mListener != null) {
						mListener.onLoadMore();
					}
				}
				animateRow(false, footerPull(), 0);
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	private int headerHeight() {
		return mHeaderContent.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = mHeaderContent.getLayoutParams();
		lp.height = Math.max(height, 0);
		mHeaderContent.setLayoutParams(lp);
		if (!mPullRefreshing) {
			mHeaderHint.setText(lp.height > mHeaderHeight ? R.string.xlistview_header_hint_ready
					: R.string.xlistview_header_hint_normal);
		}
	}

	// While refreshing, the header row stays open at its full height; otherwise it closes.
	private void resetHeaderHeight() {
		int height = headerHeight();
		animateRow(true, height, mPullRefreshing ? Math.min(height, mHeaderHeight) : 0);
	}

	private int footerPull() {
		return mFooter.getPaddingBottom() - mFooterPadding;
	}

	private void setFooterPull(int pull) {
		pull = Math.max(pull, 0);
		mFooter.setPadding(mFooter.getPaddingLeft(), mFooter.getPaddingTop(), mFooter.getPaddingRight(),
				mFooterPadding + pull);
		if (!mPullLoading) {
			mFooter.setText(pull > PULL_LOAD_MORE_DELTA ? R.string.xlistview_footer_hint_ready
					: R.string.xlistview_footer_hint_normal);
		}
	}

	private void animateRow(final boolean header, int from, int to) {
		if (mRowAnimator != null) {
			mRowAnimator.cancel();
		}
		mRowAnimator = ValueAnimator.ofInt(from, to).setDuration(300);
		mRowAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				int value = (Integer) animation.getAnimatedValue();
				if (header) {
					setHeaderHeight(value);
				} else {
					setFooterPull(value);
				}
			}
		});
		mRowAnimator.start();
	}
}
