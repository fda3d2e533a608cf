package com.dalrotia.app.lock.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment template: onCreate runs init; onCreateView takes its view from initBaseViews, then runs
 * initLayout and initViews.
 */
public abstract class AbsFragment extends Fragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = initBaseViews();
		initLayout();
		initViews();
		return view;
	}

	/**
	 * Optional hook with an empty default; subclasses override only when needed.
	 */
	protected void init(Bundle savedInstanceState) {
	}

	protected abstract View initBaseViews();

	protected abstract void initLayout();

	protected abstract void initViews();
}
