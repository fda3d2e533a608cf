/*
 * Supplies the news tab fragments and their titles. initTitles fills mTypes and mTabStripTitles
 * from the user's saved tag codes, or from a fixed list of ten categories when none are saved; the
 * first tab is always the NEWS type. getItem makes the recommendation fragment for position 0 and
 * a plain news fragment for every other position. Each fragment gets its type string from mTypes
 * by position, plus its index.
 */
package com.dalrotia.app.lock.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dalrotia.app.lock.data.enums.NewsType;
import com.dalrotia.app.lock.ui.fragment.BaseLockingNewsFragment;
import com.dalrotia.app.lock.ui.fragment.LockingNewsFragment;
import com.dalrotia.app.lock.ui.fragment.LockingRecNewsFragment;
import com.dalrotia.app.lock.utils.ContentTaskType;
import com.dalrotia.app.lock.utils.SettingUtil;
import com.dalrotia.app.lock.utils.StringUtil;

public class LockingNewTabsPagerAdapter extends BaseLockingTabsPagerAdapter {

	public LockingNewTabsPagerAdapter(FragmentManager fm, Context context) {
		super(fm);
		initTitles(context);
	}

	@Override
	public Fragment getItem(int position) {
		BaseLockingNewsFragment frg = null;
		if (position == 0) {
			// The recommendation fragment is kept in mRecommendFrg so that other code in the base
			// class can reach it.
			mRecommendFrg = new LockingRecNewsFragment(this.mHandler);
			frg = mRecommendFrg;
		} else {
			frg = new LockingNewsFragment(this.mHandler);
		}
		// Each getItem call appends to mNewsFrgList, so the list grows every time the pager asks
		// for a fragment.
		mNewsFrgList.add(frg);
		Bundle bundle = new Bundle();
		// mTypes.get(position) assumes mTypes has an entry for every page position; position 0
		// maps to NEWS.
		bundle.putString("type", mTypes.get(position));
		bundle.putInt("index", position);
		frg.setArguments(bundle);
		return frg;
	}

	@Override
	protected void initTitles(Context context) {
		mTabStripTitles.add(NewsType.getTypeToZH(NewsType.NEWS));
		mTypes.add(NewsType.NEWS.name());
		String tagCodeStr = SettingUtil.getSetting_userTags(context);
		if(StringUtil.isNotBlank(tagCodeStr)){
			// Saved tags are pipe-separated codes, e.g. "c1|c2" gives two codes. The pipe is
			// escaped because split takes a regular expression.
			String[] tagCodeArr = tagCodeStr.split("\\|");
			int len = tagCodeArr.length;
			if(len > 0){
				for(int i = 0; i < len; i++){
					// The type and the title for a code are appended separately, each only when
					// its lookup returns non-null.
					String value = ContentTaskType.getTypeByCode(tagCodeArr[i]);
					if(value != null){
						mTypes.add(value);
					}
					value = ContentTaskType.getNameByCode(tagCodeArr[i]);
					if(value != null){
						mTabStripTitles.add(value);
					}
				}
			}
		}else{
			mTypes.add(NewsType.SOCIETY.name());
			mTypes.add(NewsType.ENTERTAIN.name());
			mTypes.add(NewsType.FASHION.name());
			mTypes.add(NewsType.TECH.name());
			mTypes.add(NewsType.EDUCATION.name());
			mTypes.add(NewsType.FUNS.name());
			mTypes.add(NewsType.SPORTS.name());
			mTypes.add(NewsType.CAR.name());
			mTypes.add(NewsType.HISTORY.name());
			mTypes.add(NewsType.MILITARY.name());

			mTabStripTitles.add(NewsType.getTypeToZH(NewsType.SOCIETY));
			mTabStripTitles.add(NewsType.getTypeToZH(NewsType.ENTERTAIN));
			mTabStripTitles.add(NewsType.getTypeToZH(NewsType.FASHION));
			mTabStripTitles.add(NewsType.getTypeToZH(NewsType.TECH));
			mTabStripTitles.add(NewsType.getTypeToZH(NewsType.EDUCATION));
			mTabStripTitles.add(NewsType.getTypeToZH(NewsType.FUNS));
			mTabStripTitles.add(NewsType.getTypeToZH(NewsType.SPORTS));
			mTabStripTitles.add(NewsType.getTypeToZH(NewsType.CAR));
			mTabStripTitles.add(NewsType.getTypeToZH(NewsType.HISTORY));
			mTabStripTitles.add(NewsType.getTypeToZH(NewsType.MILITARY));
		}
		// Tab count comes from the title list, not from mTypes.
		mTabStripTitleSize = mTabStripTitles.size();
	}
}
