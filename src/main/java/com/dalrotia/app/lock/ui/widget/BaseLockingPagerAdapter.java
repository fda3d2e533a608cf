/*
 * PagerAdapter over an ArrayList whose pages subclasses inflate with mInflater. update and load
 * change the list and notify the pager. Because getItemPosition reports every page as gone, the
 * pager then removes each page through destroyItem and asks instantiateItem for it again.
 */
package com.dalrotia.app.lock.ui.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pages over a list of items. Subclasses build each page in instantiateItem and add it to the
 * container; a page is its view. Every page is built anew after the list changes.
 */
public abstract class BaseLockingPagerAdapter<T> extends PagerAdapter {
	protected Context mContext;
	protected LayoutInflater mInflater;
	protected ArrayList<T> mList = new ArrayList<T>();

	public BaseLockingPagerAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
	}

	/** Replaces the items with the given ones. */
	public void update(ArrayList<T> list) {
		mList.clear();
		mList.addAll(list);
		notifyDataSetChanged();
	}

	/** Adds the given items after the ones held. */
	public void load(ArrayList<T> list) {
		mList.addAll(list);
		notifyDataSetChanged();
	}

	/** The item at position, or null when there is none. */
	public T getItemByPosition(int position) {
		// For example, -1 or mList.size() gives null instead of an index error.
		return position >= 0 && position < mList.size() ? mList.get(position) : null;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem must return the very view it added, because pages are matched to views
		// by identity.
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager drop every page on notifyDataSetChanged, so changed items
		// are never shown in stale views.
		return POSITION_NONE;
	}
}
