/*
 * Activity base that wraps subclass content in a shared frame with optional loading and retry
 * states. initBaseViews sets the base layout and, when mNetOption is on, inflates the network stub
 * holding the progress bar and retry text. The setContentView overrides then put subclass views
 * into the content frame, the show and hide methods swap visibility among the three, and a click
 * on the retry text goes to the registered OnRetryListener.
 */
package com.dalrotia.app.lock.ui.base;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalrotia.app.lock.R;

@SuppressLint("InflateParams")
public abstract class BaseFullActivity extends BaseActivity implements View.OnClickListener {

    private FrameLayout mFlRoot;
    private ProgressBar mPbLoading;
    private TextView mTvRetry;
    private OnRetryListener mRetryListener;

    @Override
    protected void initBaseViews() {
        // super is called so the base layout becomes the window content; this class's override
        // would instead try to add it into mFlRoot, which is still null at this point.
        super.setContentView(R.layout.activity_base);
        mFlRoot = (FrameLayout) findViewById(R.id.base_id_content);
        if (mNetOption) {
            ViewStub netStub = (ViewStub) findViewById(R.id.base_id_net);
            netStub.inflate();
            mPbLoading = (ProgressBar) findViewById(R.id.base_net_id_progress);
            mTvRetry = (TextView) findViewById(R.id.base_net_id_retry);
            mTvRetry.setOnClickListener(this);
        }
    }

    public void showRetry() {
        // The progress and retry views exist only when mNetOption is on, so each of the four state
        // methods checks it first.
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

    @Override
    public void setContentView(int layoutResId) {
        // Needs initBaseViews to have set mFlRoot; ids of 0 or below are ignored, and each call
        // adds another child to the frame rather than replacing the last one.
        if (layoutResId > 0) {
            View view = LayoutInflater.from(this).inflate(layoutResId, null);
            mFlRoot.addView(view);
        }
    }

    @Override
    public void setContentView(View view) {
        if (view != null) {
            mFlRoot.addView(view);
        }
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

}
