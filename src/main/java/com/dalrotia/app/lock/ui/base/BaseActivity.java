/*
 * Screens built on this class get a fixed setup order and two services tied to their lifetime.
 * Work started elsewhere is handed in through attachDestroyFutures and cancelled in onDestroy.
 * Local broadcasts are subscribed per action with registerAction; each action gets one
 * ActivityReceiver that passes non-null intents to onReceive(Intent). Both the future list and the
 * receiver map start null and are created on first use, so an activity that never registers or
 * attaches anything allocates neither.
 */
package com.dalrotia.app.lock.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.dalrotia.app.lock.OuerApplication;
import com.dalrotia.app.lock.utils.StringUtil;
import com.torbeno.android.agnetty.base.broadcast.BaseReceiver;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.utils.ListUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity base of the app's screens, the plain-Activity twin of CommonFragmentActivity: onCreate
 * runs init, initBaseViews, initLayout and initViews; the activity is registered with
 * OuerApplication for its lifetime, cancels attached futures on destroy and owns one local
 * receiver per action.
 */
public abstract class BaseActivity extends Activity {

	private Map<String, ActivityReceiver> mReceiverMap;

	protected boolean mNetOption;

	private List<AgnettyFuture> mFutures;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// init runs before the three view hooks, so whatever it sets up is in place when they run;
		// the activity joins the application's registry only after all of them have returned.
		super.onCreate(savedInstanceState);
		init(savedInstanceState);
		initBaseViews();
		initLayout();
		initViews();
		OuerApplication.getInstance().addActivity(this);
	}

	protected void init(Bundle savedInstanceState) {
	}

	protected abstract void initBaseViews();

	protected abstract void initLayout();

	protected abstract void initViews();

	public void attachDestroyFutures(AgnettyFuture future) {
		if (mFutures == null) {
			mFutures = new ArrayList<AgnettyFuture>();
		}
		mFutures.add(future);
	}

	public void destroyFutures() {
		// Null entries are skipped, and the list is cleared afterwards so a second call cancels
		// nothing twice.
		if (ListUtil.isNotEmpty(mFutures)) {
			for (AgnettyFuture future : mFutures) {
				if (future != null) {
					future.cancel();
				}
			}
			mFutures.clear();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Futures are cancelled and every receiver unregistered here, so no registered action is
		// delivered to onReceive after destruction.
		destroyFutures();
		OuerApplication.getInstance().removeActivity(this);
		if (mReceiverMap != null) {
			for (String key : mReceiverMap.keySet()) {
				LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiverMap.get(key));
			}
			mReceiverMap.clear();
		}
	}

	public void registerAction(String action) {
		// Blank actions are ignored, and an action already registered keeps its one receiver, so
		// registering twice never doubles deliveries.
		if (!StringUtil.isBlank(action)) {
			if (mReceiverMap == null) {
				mReceiverMap = new HashMap<String, ActivityReceiver>();
			}
			if (!mReceiverMap.containsKey(action)) {
				ActivityReceiver receiver = new ActivityReceiver();
				LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(action));
				mReceiverMap.put(action, receiver);
			}
		}
	}

	public void unregisterAction(String action) {
		if (mReceiverMap != null && mReceiverMap.containsKey(action)) {
			// remove hands back the receiver registered for the action, so it is unregistered and
			// dropped in one step; an action never registered is a no-op.
			LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiverMap.remove(action));
		}
	}

	/**
	 * Subclasses override this to react to registered actions.
	 */
	protected void onReceive(Intent intent) {
	}

	private class ActivityReceiver extends BaseReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				BaseActivity.this.onReceive(intent);
			}
		}
	}
}
