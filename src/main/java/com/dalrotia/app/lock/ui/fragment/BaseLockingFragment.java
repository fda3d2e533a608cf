/*
 * Lock-screen fragment base whose layout and view-setup hooks do nothing and whose initBaseViews
 * returns null; subclasses get empty hooks plus root, mode-switch and context fields.
 */
package com.dalrotia.app.lock.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalrotia.app.lock.ui.base.BaseFragment;

/**
 * 锁屏碎片基类
 */
public class BaseLockingFragment extends BaseFragment {
	
	protected RelativeLayout mRoot;
	protected ImageView mModeSwitch;
	protected Context mContext;
	
	@Override
	protected View initBaseViews() {
		return null;
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void initLayout() {
	}

}
