/*
 * Holds three fixed lock-screen pages: slide-to-unlock, cover and news tabs. The cover and tabs
 * fragments are also kept in public fields so callers can reach the instances this adapter
 * created.
 */
package com.dalrotia.app.lock.ui.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalrotia.app.lock.ui.fragment.LockingCoverFragment;
import com.dalrotia.app.lock.ui.fragment.LockingNewTabsFragment;
import com.dalrotia.app.lock.ui.fragment.LockingSlideUnLockFragment;

public class LockingSwitchPagerAdapter extends FragmentPagerAdapter {

	/**
	 * The page count is fixed at three, matching cases 0–2 in getItem; any other position returns
	 * null.
	 */
	private int mFrgNum = 3;
	private FragmentManager mFm;
	private Context mContext;
	
	/**
	 * These fields are null until getItem builds the matching page, and they point to the most
	 * recently created instance.
	 */
	public LockingCoverFragment mCoverFrg;
	public LockingNewTabsFragment mTabsFrg;
	
	public LockingSwitchPagerAdapter(FragmentManager fm, Context context) {
		super(fm);
		this.mFm = fm;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return mFrgNum;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment frg = null;
		switch (position) {
		case 0:
			frg = new LockingSlideUnLockFragment();
			break;
		case 1:
			mCoverFrg = new LockingCoverFragment(mContext);
			frg = mCoverFrg;
			break;
		case 2:
			// The stored FragmentManager is passed into the tabs page.
			mTabsFrg = new LockingNewTabsFragment(this.mFm);
			frg = mTabsFrg;
			break;
		}
		return frg;
	}
}
