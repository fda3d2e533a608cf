/*
 * Fragment base that collects futures through attachDestroyFutures and cancels them after its own
 * onDestroy, skipping null entries and clearing the list so none is cancelled twice.
 */
package com.dalrotia.app.lock.ui.base;

import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment base that cancels its attached futures when it is destroyed.
 */
public abstract class BaseFragment extends AbsFragment {

	protected boolean mNetOption;

	private List<AgnettyFuture> mFutures;

	public void attachDestroyFutures(AgnettyFuture future) {
		if (mFutures == null) {
			mFutures = new ArrayList<AgnettyFuture>();
		}
		mFutures.add(future);
	}

	public void destroyFutures() {
		if (ListUtil.isNotEmpty(mFutures)) {
			for (AgnettyFuture future : mFutures) {
				if (future != null) {
					future.cancel();
				}
			}
			mFutures.clear();
		}
	}

	public BaseFragmentActivity getBaseFragmentActivity() {
		// The cast needs the fragment to be hosted by a BaseFragmentActivity; before attach or
		// after detach getActivity gives null.
		return (BaseFragmentActivity) getActivity();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		destroyFutures();
	}
}
