/*
 * BaseAdapter over an ArrayList that subclasses turn into rows. update replaces the items and load
 * appends a batch of them; each then notifies the attached list view so it redraws.
 */
package com.dalrotia.app.lock.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * List rows over a list of news items. Subclasses build the rows in getView; mSdf formats their
 * dates.
 */
public abstract class BaseLockingNewsPagerAdapter<T> extends BaseAdapter {
	protected LayoutInflater mInflater;
	protected ArrayList<T> mList = new ArrayList<T>();
	/**
	 * Gives the zero-padded year, month and day joined by Chinese date characters, fixed to the
	 * Chinese locale whatever the device's locale is.
	 */
	protected SimpleDateFormat mSdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE);

	public BaseLockingNewsPagerAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
	}

	/** Replaces the items with the given ones. */
	public void update(ArrayList<T> list) {
		mList.clear();
		// The elements of the given list are added to mList, so later changes to the caller's list
		// are not seen; the list must not be null.
		mList.addAll(list);
		notifyDataSetChanged();
	}

	/** Adds the given items after the ones held. */
	public void load(ArrayList<T> list) {
		mList.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
