/*
 * Fragment base that builds a root view with a content frame and, when mNetOption is on, a network
 * stub holding a progress bar and retry text. initBaseViews returns that view and records the
 * fragment in the static instance, which onDestroy clears. setContentView and findViewById work
 * inside the content frame, and the state methods swap visibility between content, loading and
 * retry. mHandler turns MSG_REFRESH_DATA into a local LOGINED_ACTION broadcast, and retry clicks
 * reach the OnRetryListener.
 */
package com.dalrotia.app.lock.ui.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.constant.OuerCst;

@SuppressLint("InflateParams")
public abstract class BaseFullFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Static field holding the last fragment whose initBaseViews ran, cleared when that one is
     * destroyed.
     */
    public static BaseFullFragment instance = null;
    
    private FrameLayout mFlRoot;
    private ProgressBar mPbLoading;
    private TextView mTvRetry;
    private OnRetryListener mRetryListener;
    
    public static final int MSG_REFRESH_DATA = 1;
    
    @SuppressLint("HandlerLeak")
    protected Handler mHandler = new Handler() {
            
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            case MSG_REFRESH_DATA:
                Intent i=new Intent();
                i.setAction(OuerCst.BROADCAST_ACTION.LOGINED_ACTION);
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(i);
                break;
            default:
                break;
            }
        }
    };
    
    public Handler getHandler() {
        return mHandler;
    }
    
    @Override
    protected View initBaseViews() {
        // The view is inflated without a parent and returned, so attaching it is left to whoever
        // called initBaseViews.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_base, null);
        mFlRoot = (FrameLayout) view.findViewById(R.id.base_id_content);
        if (mNetOption) {
            ViewStub netStub = (ViewStub) view.findViewById(R.id.base_id_net);
            netStub.inflate();
            mPbLoading = (ProgressBar) view.findViewById(R.id.base_net_id_progress);
            mTvRetry = (TextView) view.findViewById(R.id.base_net_id_retry);
            mTvRetry.setOnClickListener(this);
        }
        instance = this;
        return view;
    }

    /**
     * showRetry leaves only the retry text visible; hideRetry shows the content again and hides
     * retry but leaves the progress bar as it was, so showLoading is undone by hideLoading.
     */
    public void showRetry() {
        if (mNetOption) {
            mFlRoot.setVisibility(View.GONE);
            mPbLoading.setVisibility(View.GONE);
            mTvRetry.setVisibility(View.VISIBLE);
        }
    }

    public void hideRetry() {
        if (mNetOption) {
            mFlRoot.setVisibility(View.VISIBLE);
            mTvRetry.setVisibility(View.GONE);
        }
    }

    public interface OnRetryListener {
        public void onRetry();
    }

    public void setOnRetryListener(OnRetryListener listener) {
        this.mRetryListener = listener;
    }

    public void showLoading() {
        if (mNetOption) {
            mFlRoot.setVisibility(View.GONE);
            mPbLoading.setVisibility(View.VISIBLE);
            mTvRetry.setVisibility(View.GONE);
        }
    }

    public void hideLoading() {
        if (mNetOption) {
            mFlRoot.setVisibility(View.VISIBLE);
            mPbLoading.setVisibility(View.GONE);
        }
    }

    public void setContentView(int layoutResId) {
        if (layoutResId > 0) {
            View view = LayoutInflater.from(getActivity()).inflate(layoutResId, null);
            mFlRoot.addView(view);
        }
    }

    public void setContentView(View view) {
        if (view != null) {
            mFlRoot.addView(view);
        }
    }
    
    /**
     * Searches only under mFlRoot, so it needs initBaseViews to have run and finds only views
     * inside the content frame.
     */
    public View findViewById(int id) {
        return mFlRoot.findViewById(id);
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.base_net_id_retry:
            retry();
            break;
        }
    }

    private void retry() {
        if (mRetryListener != null) {
            mRetryListener.onRetry();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the fragment still recorded is cleared: if A and then B run initBaseViews,
        // destroying A leaves instance pointing at B.
        if (instance == this) {
            instance = null;
        }
    }
}
