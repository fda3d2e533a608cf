/*
 * Replacement of the Agnetty framework (outside code that cannot be had here): only the members
 * the app calls, written from its callers.
 */
package com.torbeno.android.agnetty.future.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * One piece of background work: it runs its handler off the main thread, after the delay, and
 * hands what the handler commits to the listener on the main thread. Once cancelled, the listener
 * hears nothing more.
 */
public abstract class AgnettyFuture {

	private static final ScheduledExecutorService EXECUTOR = new ScheduledThreadPoolExecutor(4,
			new ThreadFactory() {
				@Override
				public Thread newThread(Runnable r) {
					Thread thread = new Thread(r, "agnetty");
					thread.setDaemon(true);
					return thread;
				}
			});

	protected final Context mContext;
	protected Class<? extends AgnettyHandler> mHandlerClass;
	protected Object mData;
	protected AgnettyFutureListener mListener;
	protected int mDelay;
	private volatile boolean mCanceled;
	protected volatile ScheduledFuture<?> mTask;

	protected AgnettyFuture(Context context) {
		mContext = context;
	}

	/**
	 * The handler's work, on a worker thread.
	 */
	protected abstract void run();

	protected void execute() {
		mTask = EXECUTOR.schedule(new Runnable() {
			@Override
			public void run() {
				if (!mCanceled) {
					AgnettyFuture.this.run();
				}
			}
		}, mDelay, TimeUnit.MILLISECONDS);
	}

	protected static ScheduledExecutorService getExecutor() {
		return EXECUTOR;
	}

	protected <H extends AgnettyHandler> H newHandler() throws Exception {
		return (H) mHandlerClass.getConstructor(Context.class).newInstance(mContext);
	}

	public void cancel() {
		mCanceled = true;
		if (mTask != null) {
			mTask.cancel(false);
		}
	}

	protected boolean isCanceled() {
		return mCanceled;
	}

	public String getName() {
		return mHandlerClass != null ? mHandlerClass.getSimpleName() : getClass().getSimpleName();
	}

	public void commitStart(Object attach) {
		post(START, new AgnettyResult(attach, null));
	}

	/**
	 * No listener of the app takes progress, so it goes nowhere.
	 */
	public void commitProgress(Object attach, int progress) {
	}

	public void commitComplete(Object attach) {
		post(COMPLETE, new AgnettyResult(attach, null));
	}

	public void commitException(Object attach, Exception ex) {
		post(EXCEPTION, new AgnettyResult(attach, ex));
	}

	protected void commitNetUnavaiable(Object attach) {
		post(NET_UNAVAIABLE, new AgnettyResult(attach, null));
	}

	private static final int START = 1, COMPLETE = 3, EXCEPTION = 4, NET_UNAVAIABLE = 5;

	private void post(final int what, final AgnettyResult result) {
		if (mCanceled || mListener == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (mCanceled) {
					return;
				}
				switch (what) {
				case START:
					mListener.onStart(result);
					break;
				case COMPLETE:
					mListener.onComplete(result);
					break;
				case EXCEPTION:
					mListener.onException(result);
					break;
				default:
					mListener.onNetUnavaiable(result);
					break;
				}
			}
		});
	}

	/**
	 * The builders' common setters; execute() starts the future and returns it.
	 */
	public abstract static class Builder<B extends Builder<B>> {

		protected final AgnettyFuture mFuture;

		protected Builder(AgnettyFuture future) {
			mFuture = future;
		}

		@SuppressWarnings("unchecked")
		protected B self() {
			return (B) this;
		}

		public B setHandler(Class<? extends AgnettyHandler> handler) {
			mFuture.mHandlerClass = handler;
			return self();
		}

		public B setData(Object data) {
			mFuture.mData = data;
			return self();
		}

		public B setDelay(int delay) {
			mFuture.mDelay = delay;
			return self();
		}

		public B setListener(AgnettyFutureListener listener) {
			mFuture.mListener = listener;
			return self();
		}

		public AgnettyFuture execute() {
			mFuture.execute();
			return mFuture;
		}
	}
}
