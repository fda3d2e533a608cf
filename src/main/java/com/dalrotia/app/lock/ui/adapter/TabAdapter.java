package com.dalrotia.app.lock.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page for each fragment of the given list, in its order.
 */
public class TabAdapter extends FragmentPagerAdapter {
	private List<? extends Fragment> mFragments;

	public TabAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
		super(fm);
		mFragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return mFragments.get(position);
	}

	@Override
	public int getCount() {
		return mFragments.size();
	}
}
