/*
 * Hosts a ViewPager whose adapter builds fragments from class names kept in a list, which here
 * holds only SpecialSettingForMiuiFragment. The Back key is consumed, so Back does not leave this
 * page.
 */
package com.dalrotia.app.lock.ui.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.ui.base.BaseFragmentActivity;
import com.dalrotia.app.lock.ui.fragment.SpecialSettingForMiuiFragment;

import java.util.ArrayList;

/**
 * 小米 特殊手机设置页
 */
public class MiuiGuideActivity extends BaseFragmentActivity {

	private ViewPager vPager;

	/** fragment 集合 **/
	private ArrayList<String> fragments;

	public static boolean isXiaoMi = false;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_guide);
	}

	@Override
	protected void initViews() {
		vPager = (ViewPager) findViewById(R.id.viewPager);
		fragments = new ArrayList<String>();
		fragments.add(SpecialSettingForMiuiFragment.class.getName());
		vPager.setAdapter(new MyFragmentPagerAdapter(
				this, this.getSupportFragmentManager()));
	}

	@Override
	protected void initBaseViews() {

	}

	public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
		private Context mContext;

		public MyFragmentPagerAdapter(Context mContext, FragmentManager fm) {
			super(fm);
			this.mContext = mContext;
		}

		@Override
		public Fragment getItem(int position) {
			// Creates a new fragment from the stored class name with no arguments.
			return Fragment.instantiate(mContext, fragments.get(position));
		}

		@Override
		public int getCount() {
			// Returns 0 when the list is null, since it is only created in initViews.
			return fragments == null ? 0 : fragments.size();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true consumes Back, so the default finish does not happen.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
