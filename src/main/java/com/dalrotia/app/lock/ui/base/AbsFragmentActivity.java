package com.dalrotia.app.lock.ui.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Activity template: onCreate runs init, initBaseViews, initLayout and initViews in that order.
 */
public abstract class AbsFragmentActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init(savedInstanceState);
		initBaseViews();
		initLayout();
		initViews();
	}

	/**
	 * Optional hook with an empty default; subclasses override only when needed.
	 */
	protected void init(Bundle savedInstanceState) {
	}

	protected abstract void initBaseViews();

	protected abstract void initLayout();

	protected abstract void initViews();

	/**
	 * Id of the view that holds the content.
	 */
	public abstract int getContentId();
}
