/*
 * Hosts a three-page ViewPager whose adapter supplies a cover fragment and a tabs fragment. The
 * page index is tracked in mCurItem. Starting a drag from page 1 copies the cover's current item
 * into the recommend fragment. Settling on page 2 may show an unlock guide. Selecting page 0 logs
 * an event and closes the activity.
 */
package com.dalrotia.app.lock.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;

import com.baidu.mobstat.StatService;
import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.ui.base.BaseLockActivity;
import com.dalrotia.app.lock.ui.dialog.UnlockGuideDialog;
import com.dalrotia.app.lock.ui.fragment.LockingCoverFragment;
import com.dalrotia.app.lock.ui.widget.LockingSwitchPagerAdapter;
import com.dalrotia.app.lock.utils.SettingUtil;

public class LockingSwitchActivity extends BaseLockActivity implements ViewPager.OnPageChangeListener
{
	public static final String JUMP_TO_LOCKSWITCHACTIVITY = "jumpToLock";
	
	private LockingSwitchPagerAdapter mSwitchPagerAdpter;
	/**
	 * Starts at 1 to match the page initViews selects, so the drag check in
	 * onPageScrollStateChanged works before any page change is reported.
	 */
	private int mCurItem = 1;

	@Override
	protected void init(Bundle savedInstanceState)
	{
		super.init(savedInstanceState);
		
	}

	@Override
	protected void initBaseViews()
	{
		
	}

	@Override
	protected void initLayout()
	{
		super.initLayout();
		setContentView(R.layout.activity_locking_viewpager);
	}

	@Override
	protected void initViews()
	{
		ViewPager vp = (ViewPager) findViewById(R.id.viewpager);
		mSwitchPagerAdpter = new LockingSwitchPagerAdapter(getSupportFragmentManager(), this);
		// A limit of 3 keeps every neighbouring page alive, so the fragments read in
		// onPageScrollStateChanged stay attached.
		vp.setOffscreenPageLimit(3);
		vp.setAdapter(mSwitchPagerAdpter);
		vp.setCurrentItem(1, true);
		
		vp.setOnPageChangeListener(this);
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
		// Fires once when a drag begins from page 1. It passes the item currently shown by the
		// cover fragment to the recommend fragment before the next page comes into view.
		if(mCurItem == 1 && state == ViewPager.SCROLL_STATE_DRAGGING)
		{
			LockingCoverFragment frg = mSwitchPagerAdpter.mCoverFrg;
			mSwitchPagerAdpter.mTabsFrg.mNewTabsPagerAdapter.mRecommendFrg.setRecommendCoverInfo(frg.mBasePagerAdapter.getItemByPosition(frg.mCurItem));
		}
		
		// Runs only after scrolling has stopped on page 2. The guide appears only while the
		// unlock-first setting is true.
		if(mCurItem == 2 && state == ViewPager.SCROLL_STATE_IDLE)
		{
			if(SettingUtil.getSetting_UnlockFirst(this))
			{
				new UnlockGuideDialog(this).show();
			}
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels)
	{
	}

	@Override
	public void onPageSelected(int position)
	{
		mCurItem = position;
		
		if(mCurItem == 0)
		{
			// The event and finish run 150 ms after page 0 is selected, not inside the listener
			// callback.
			new Handler().postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					StatService.onEvent(LockingSwitchActivity.this, "AppLock", "AppLock", 1);
                    
					finish();
				}
			}, 150L);
		}
	}
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// Logged after the base handling, which by default finishes the activity.
		StatService.onEvent(this, "AppLock", "BackLock", 1);
	}
}
