/*
 * Base activity that ties its lifetime to three resources. It registers itself with the
 * application object on create and removes itself on destroy. It collects AgnettyFuture tasks to
 * cancel when destroyed, and keeps one local broadcast receiver per action string, each
 * unregistered on destroy. Each receiver forwards to the overridable onReceive.
 */
package com.dalrotia.app.lock.ui.base;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.dalrotia.app.lock.OuerApplication;
import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.constant.OuerCst;
import com.dalrotia.app.lock.utils.StringUtil;
import com.torbeno.android.agnetty.base.broadcast.BaseReceiver;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.utils.ListUtil;
import com.torbeno.android.agnetty.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class CommonFragmentActivity extends AbsFragmentActivity {

	/**
	 * Holds the action of the latest broadcast passed to onReceive; it is null until one arrives.
	 */
	protected String mBcAction;
	
	/**
	 * Maps each action to its single receiver; created lazily by registerAction and stays null if
	 * none is ever registered.
	 */
	private Map<String, FragmentActivityReceiver> mReceiverMap;

	/**
	 * Only set here through setNetOption; subclasses read it.
	 */
	protected boolean mNetOption;
	
	private List<AgnettyFuture> mFutures;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// connect overall context
		OuerApplication.getInstance().addActivity(this);
		
	}
	
	/**
	 * The list is created lazily and does not remove duplicates, so a future attached twice is
	 * cancelled twice.
	 */
	public void attachDestroyFutures(AgnettyFuture future) {
		if (mFutures == null) {
			mFutures = new ArrayList<AgnettyFuture>();
		}
		mFutures.add(future);
	}
	
	/**
	 * Skips null entries, then clears the list, so a second call finds nothing to cancel.
	 */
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
	
	public void setNetOption(boolean option) {
		mNetOption = option;
	}
	
	@Override
	public int getContentId() {
		return R.id.base_id_content;
	}

	/**
	 * Pending futures are cancelled and every registered receiver is unregistered, so no callback
	 * reaches a destroyed activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		destroyFutures();
		
		// disconnect overall context
		OuerApplication.getInstance().removeActivity(this);
		
		if (mReceiverMap != null) {
			for (String key :mReceiverMap.keySet()) {
				LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiverMap.get(key));
			}
			mReceiverMap.clear();
		}
	}

	/**
	 * Blank actions are ignored, and a repeated action is a no-op, so registering "A" twice leaves
	 * one receiver and each broadcast is delivered once.
	 */
	public void registerAction(String action) {
		if (!StringUtil.isBlank(action)) {
			
			if (mReceiverMap == null) {
				mReceiverMap = new HashMap<String, CommonFragmentActivity.FragmentActivityReceiver>();
			}
			
			if (!mReceiverMap.containsKey(action)) {
				FragmentActivityReceiver receiver = new FragmentActivityReceiver();
				IntentFilter filter = new IntentFilter();
				filter.addAction(action);
				LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
				
				mReceiverMap.put(action, receiver);
			}
			
		}
	}
	
	/**
	 * Blank or unknown actions are ignored; removing the entry lets the same action be registered
	 * again later.
	 */
	public void unregisterAction(String action) {
		if (!StringUtil.isBlank(action)) {
			
			if (mReceiverMap != null && mReceiverMap.containsKey(action)) {
				LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiverMap.get(action));
				
				mReceiverMap.remove(action);
			}
		}
	}
	
	/**
	 * Stores the action before branching, so overrides that call super see mBcAction set.
	 */
	protected void onReceive(Intent intent) {
		mBcAction = intent.getAction();
		if (OuerCst.BROADCAST_ACTION.LOGINED_ACTION.equals(mBcAction)) {
		} else if (OuerCst.BROADCAST_ACTION.UNLOGINED_ACTION.equals(mBcAction)) {
		}
	}

	/**
	 * Declared as an inner class so it can call the owning activity's onReceive; null intents are
	 * dropped and not forwarded.
	 */
	private class FragmentActivityReceiver extends BaseReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				LogUtil.d(getClass().getSimpleName() + " action:" + intent.getAction());
				CommonFragmentActivity.this.onReceive(intent);
			}
		}
	}

}
