package com.dalrotia.app.lock.ui.widget.pulltorefreshviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;

import com.dalrotia.app.lock.R;
import com.jokes.ext.VerticalViewPager;

/**
 * Pull-to-refresh over a VerticalViewPager: pulled down on the first page, up on the last one.
 */
public class PullToRefreshViewPager extends PullToRefreshBase<VerticalViewPager> {

	public PullToRefreshViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected VerticalViewPager createRefreshableView(Context context, AttributeSet attrs) {
		VerticalViewPager viewPager = new VerticalViewPager(context);
		viewPager.setId(R.id.verticalViewPager);
		return viewPager;
	}

	@Override
	protected boolean isReadyForPullStart() {
		return getRefreshableView().getCurrentItem() == 0;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		PagerAdapter adapter = getRefreshableView().getAdapter();
		return adapter != null && getRefreshableView().getCurrentItem() == adapter.getCount() - 1;
	}
}
