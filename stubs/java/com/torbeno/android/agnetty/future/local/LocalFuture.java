/*
 * Replacement of the Agnetty framework (outside code that cannot be had here): only the members
 * the app calls, written from its callers.
 */
package com.torbeno.android.agnetty.future.local;

import android.content.Context;

import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyHandler;
import com.torbeno.android.agnetty.future.core.event.ExceptionEvent;

import java.util.concurrent.TimeUnit;

/**
 * Runs its handler's onHandle on a worker thread, once after the delay, or with a schedule count
 * times, period ms apart, the first after the schedule's delay.
 */
public class LocalFuture extends AgnettyFuture {

	private int mCount;
	private int mPeriod;
	private int mRuns;

	private LocalFuture(Context context) {
		super(context);
	}

	@Override
	protected void execute() {
		if (mCount <= 0) {
			super.execute();
			return;
		}
		mTask = getExecutor().scheduleAtFixedRate(new Runnable() {
			@Override
			public void run() {
				if (!isCanceled() && mRuns < mCount) {
					mRuns++;
					LocalFuture.this.run();
				}
				if ((isCanceled() || mRuns >= mCount) && mTask != null) {
					mTask.cancel(false);
				}
			}
		}, mDelay, mPeriod, TimeUnit.MILLISECONDS);
	}

	@Override
	protected void run() {
		AgnettyHandler<LocalEvent> handler;
		try {
			handler = newHandler();
		} catch (Exception e) {
			commitException(null, e);
			return;
		}
		try {
			handler.onHandle(new LocalEvent(this, mData));
		} catch (Exception e) {
			handler.onException(new ExceptionEvent(this, e));
		} finally {
			handler.onDispose();
		}
	}

	public static class Builder extends AgnettyFuture.Builder<Builder> {

		public Builder(Context context) {
			super(new LocalFuture(context));
		}

		public Builder setSchedule(int count, int period, int delay) {
			LocalFuture future = (LocalFuture) mFuture;
			future.mCount = count;
			future.mPeriod = period;
			future.mDelay = delay;
			return this;
		}
	}
}
