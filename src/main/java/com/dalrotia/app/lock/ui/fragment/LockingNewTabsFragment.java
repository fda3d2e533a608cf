/*
 * Hosts the news tabs in a horizontal pager with a sliding tab strip and an unlock button. It
 * tracks the selected tab and the one before it. When a scroll settles, the selected tab resumes
 * and the previous tab is reset. When a drag starts, the selected tab's scroll animator is
 * cancelled. Tapping unlock logs an event and finishes the activity.
 */
package com.dalrotia.app.lock.ui.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.ui.base.BaseFullFragment;
import com.dalrotia.app.lock.ui.widget.LockingNewTabsPagerAdapter;
import com.dalrotia.app.lock.ui.widget.PagerSlidingTabStrip;

public class LockingNewTabsFragment extends BaseFullFragment implements
		ViewPager.OnPageChangeListener {
	private ViewPager mNewsViewPager;
	private PagerSlidingTabStrip mPagerTitleStrip;
	public LockingNewTabsPagerAdapter mNewTabsPagerAdapter;
	private int mSelectedPageNum, mPreSelectedPageNum;
	private FragmentManager mFm;

	public LockingNewTabsFragment(FragmentManager fm) {
		this.mFm = fm;
	}
	
	protected void initLayout() {
		setContentView(R.layout.activity_locking_viewpager_with_title);
	}

	protected void initViews() {
		mNewsViewPager = (ViewPager) findViewById(R.id.news_digest_viewpager);
		// Keeps up to 11 pages on each side of the current one attached instead of destroyed.
		mNewsViewPager.setOffscreenPageLimit(11);
		mPagerTitleStrip = (PagerSlidingTabStrip) findViewById(R.id.news_digest_pagertab);
		mNewTabsPagerAdapter = new LockingNewTabsPagerAdapter(mFm, getActivity());
		mNewsViewPager.setAdapter(mNewTabsPagerAdapter);
		mPagerTitleStrip.setViewPager(mNewsViewPager);
		mPagerTitleStrip.setOnPageChangeListener(this);
		findViewById(R.id.unlock).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.unlock:
			StatService.onEvent(getActivity(), "AppLock", "AppLock", 1);
			getActivity().finish();
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// After a swipe from tab 0 to tab 2, tab 2 is resumed and tab 0 is reset. If the selection
		// did not change, both indices name the same tab, so it is resumed and then reset.
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			mNewTabsPagerAdapter.mNewsFrgList.get(mSelectedPageNum).switchResumeTabs();
			mNewTabsPagerAdapter.mNewsFrgList.get(mPreSelectedPageNum).resetView(BaseLockingNewsFragment.SCROLL_RESET);
		}
		if (state == ViewPager.SCROLL_STATE_DRAGGING) {
			mNewTabsPagerAdapter.mNewsFrgList.get(mSelectedPageNum).CancleScrollAnimator();
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		// The previous index is saved before it is overwritten, for the reset when the scroll
		// settles.
		mPreSelectedPageNum = mSelectedPageNum;
		mSelectedPageNum = position;
	}
}
