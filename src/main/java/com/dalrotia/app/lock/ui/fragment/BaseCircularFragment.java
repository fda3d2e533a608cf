/*
 * Hosts a fragment layout with a circular progress bar, a click-to-retry view and a content
 * container that subclasses fill through setContent. initLayout must run before initViews, which
 * fetches the bar and its drawable. StartLoading and stopLoading then show and hide the spinner
 * around requests, and addEmptyView must be called before the retry view is shown or hidden.
 */
package com.dalrotia.app.lock.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.ui.base.BaseFullFragment;
import com.dalrotia.app.lock.ui.widget.circularprogressbar.CircularProgressBar;
import com.dalrotia.app.lock.ui.widget.circularprogressbar.CircularProgressDrawable;

/**使用CircularProgressBar
 * @category 封装
 */
abstract public class BaseCircularFragment extends BaseFullFragment {
	
	//CircularProgressBar提供
	protected CircularProgressBar mCircularProgressBar;
	/**
	 * Taken from the bar's indeterminate drawable, so it is null until initViews runs.
	 */
	protected CircularProgressDrawable mCircularProgressBarDrawable;
	//重试
	protected RelativeLayout mEmptyView;
	
	/**
	 * Invoked when the retry view is clicked, once addEmptyView has wired it.
	 */
	protected abstract void OnClickScreenEmptyRetry();//重载请求数据
	
	@Override
	protected void initLayout(){
		setContentView(R.layout.fragment_circularprogressbar);
	}
	
	@Override
	protected void initViews() {
		//提供画圈对象
		mCircularProgressBar = (CircularProgressBar) findViewById(R.id.circularProgressBar);
		mCircularProgressBarDrawable = (CircularProgressDrawable) mCircularProgressBar.getIndeterminateDrawable();
	}

	/**
	 * 添加空view
	 */
	protected void addEmptyView(){
		// The guard keeps the lookup and listener to a single setup, however often this is called.
		if (mEmptyView == null) {
			mEmptyView = (RelativeLayout)findViewById(R.id.loadingRetryRoot);
			mEmptyView.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View v) {
					OnClickScreenEmptyRetry();
				}
			});
		}
	}
	
	protected void setEmptyViewGone(){
		// Throws if addEmptyView has not run, since mEmptyView is still null.
		mEmptyView.setVisibility(View.GONE);
	}
	
	protected void setEmptyViewVisiable(){
		mEmptyView.setVisibility(View.VISIBLE);
	}
	
	/** 加入其他结构
	 * @param layoutResId 结构id
	 * @param context 
	 */
	protected void setContent(int layoutResId,Context context){
		ViewGroup mContentRoot = (ViewGroup) findViewById(R.id.circularContent);
		View content = LayoutInflater.from(context).inflate(layoutResId, null);
		mContentRoot.addView(content);
	}
	
	//loading
	protected void stopLoading(){
		mCircularProgressBarDrawable.progressiveStop();
		mCircularProgressBar.setVisibility(View.GONE);
	}
	protected void StartLoading(){
		mCircularProgressBar.setVisibility(View.VISIBLE);
		mCircularProgressBarDrawable.start();
	}
}
