/*
 * Shows a stream of items in a vertical pager inside a pull-to-refresh view, and keeps the paging
 * counters that subclasses use for their fetches. initViews wires four listeners. A pull or a
 * forward swipe onto the middle of the last page first moves mPageNum and mPullFromEnd, then calls
 * the subclass's OnRefreshData to fetch. initCache shows cached items when there are any, and in
 * every case asks for fresh data. The subclass must set mBasePagerAdapter before initCache gets a
 * non-empty list and before addEmptyView runs, because both use it.
 */
package com.dalrotia.app.lock.ui.fragment;

import android.content.Context;
import android.view.View;

import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.ui.widget.BaseLockingPagerAdapter;
import com.dalrotia.app.lock.ui.widget.pulltorefreshviewpager.PullToRefreshBase;
import com.dalrotia.app.lock.ui.widget.pulltorefreshviewpager.PullToRefreshViewPager;
import com.jokes.ext.VerticalViewPager;

import java.util.ArrayList;

public abstract class BaseLockingVerticalViewpager<T> extends BaseCircularFragment {
	public BaseLockingPagerAdapter<T> mBasePagerAdapter;
	protected PullToRefreshViewPager mPullToRefreshViewPager;
	protected VerticalViewPager mVerticalViewPager;
	/**
	 * The page-change listener keeps the current and previous selected positions, so the auto-load
	 * check fires only on forward moves.
	 */
	public int mCurItem;
	private int mPreItem;
	protected int mPageNum = 0;
	/**
	 * True after a load-more and false after a pull from the start. Subclasses use it to choose
	 * between appending and replacing, and resetPageNum uses it to undo the page step.
	 */
	protected boolean mPullFromEnd = false;
	protected int mDefaultPageSize = 6;// 默认页面大小
	/**
	 * Starts at the default page size, and subclasses overwrite it with the size of the last page
	 * received. The auto-load check finds the middle of the last page with it.
	 */
	protected int mActuralPageSize = mDefaultPageSize;
	/**
	 * Marks a fetch as user-driven: true for pulls and auto-loads, false for the cache start and
	 * for retry.
	 */
	protected boolean isSwipeRefresh = false;
	protected Context mContext;

	public BaseLockingVerticalViewpager(Context context) {
		this.mContext = context;
	}

	/**
	 * The pull-event listener below sets the page counters for the pull direction. This one marks
	 * the fetch as user-driven and starts it.
	 */
	protected PullToRefreshBase.OnRefreshListener<VerticalViewPager> mOnRefreshListener = new PullToRefreshBase.OnRefreshListener<VerticalViewPager>() {

		@Override
		public void onRefresh(PullToRefreshBase<VerticalViewPager> refreshView) {
			isSwipeRefresh = true;
			OnRefreshData();
		}
	};

	private VerticalViewPager.PageTransformer mVerticalPageTransformer =new VerticalViewPager.PageTransformer() {
		@Override public void transformPage(View page, float position) {
			// Pages below the current one (position > 0) are moved up by their own scroll offset.
			// With a page 800 px high at position 0.5, translate is -400, so the incoming page
			// stays put while the current page slides away. Pages at or above keep the normal
			// scroll.
			final float translate =position<0 ? 0:-page.getHeight()*position;
			page.setTranslationY(translate);
		}
	};

	private VerticalViewPager.OnPageChangeListener mOnPageChangeListener = new VerticalViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {
			mPreItem = mCurItem;
			mCurItem = position;
		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// Fires once the pager settles after a forward move onto the middle item of the last
			// page asked for, so each page is asked for once. With 6 items per page, items 3, 9, 15
			// and so on trigger the next page.
			if (state == VerticalViewPager.SCROLL_STATE_IDLE && mPreItem < mCurItem&&mCurItem==mPageNum*mDefaultPageSize+mActuralPageSize/2){
				// OnLoadMore must run before OnRefreshData so that the request already carries the
				// next page number.
				OnLoadMore();
				isSwipeRefresh = true;
				OnRefreshData();
			}
		}
	};

	protected void initLayout() {
		super.initLayout();
		setContent(R.layout.fragment_pullrefresh_verticalviewpager, mContext);
	}
	
	protected void initViews() {
		super.initViews();
		mPullToRefreshViewPager = (PullToRefreshViewPager) findViewById(R.id.pull_refresh_viewpager);
		mPullToRefreshViewPager.setOnPullEventListener(mOnPullEventListener);
		mPullToRefreshViewPager.setOnRefreshListener(mOnRefreshListener);
		mVerticalViewPager = mPullToRefreshViewPager.getRefreshableView();
		mVerticalViewPager.setOnPageChangeListener(mOnPageChangeListener);
		mVerticalViewPager.setPageTransformer(true, mVerticalPageTransformer);
	}

	protected abstract void OnRefreshData();

	/**
	 * A null or empty cache shows the loading state instead. Either way the page in mPageNum is
	 * then fetched as a fetch that is not user-driven.
	 */
	protected void initCache(ArrayList<T> list) {
		if (list != null && list.size() > 0) {
			mBasePagerAdapter.update(list);
			stopLoading();
		} else {
			StartLoading();
		}
		isSwipeRefresh = false;
		OnRefreshData();
	}

	protected void setOnRefreshComplete() {
		mPullToRefreshViewPager.onRefreshComplete();
	}

	/**
	 * Runs after a failed fetch. It undoes OnLoadMore's increment so the next load-more asks for
	 * the same page again, and it never drops below 0.
	 */
	protected void resetPageNum() {
		if (mPullFromEnd && mPageNum > 0) {
			--mPageNum;
		}
	}

	protected void OnClickScreenEmptyRetry() {
		setEmptyViewGone();
		StartLoading();
		isSwipeRefresh = false;
		OnRefreshData();
	}

	/**
	 * The empty view shows only when the adapter holds nothing, so a failed load-more keeps the
	 * pages already shown.
	 */
	protected void addEmptyView() {
		super.addEmptyView();
		if (mBasePagerAdapter.getCount() == 0) {
			setEmptyViewVisiable();
		} else {
			setEmptyViewGone();
		}
	}

	PullToRefreshBase.OnPullEventListener<VerticalViewPager> mOnPullEventListener = new PullToRefreshBase.OnPullEventListener<VerticalViewPager>() {

		public void onPullEvent(PullToRefreshBase<VerticalViewPager> refreshView, PullToRefreshBase.State state,
				PullToRefreshBase.Mode direction) {
			if (direction == PullToRefreshBase.Mode.PULL_FROM_END) {
				if (state == PullToRefreshBase.State.REFRESHING) {
					OnLoadMore();
				}
			} else if (direction == PullToRefreshBase.Mode.PULL_FROM_START) {
				if (state == PullToRefreshBase.State.REFRESHING) {
					OnRefresh();
				}
			}
		}
	};

	/**
	 * A pull from the start restarts at page 0 and marks the next result as a replacement.
	 */
	protected void OnRefresh() {
		mPageNum = 0;
		mPullFromEnd = false;
	}

	/**
	 * Each load-more moves one page forward and marks the next result to be appended.
	 */
	protected void OnLoadMore() {
		mPullFromEnd = true;
		++mPageNum;
	}
}
