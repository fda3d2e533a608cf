/*
 * Feeds cover items into the vertical pager. It seeds the pager from the cover cache, may show a
 * guide dialog, and fetches pages of covers over the network. A fetched page is applied only after
 * every one of its big images has finished loading, failed or been cancelled. The adapter then
 * appends the page (load-more) or replaces its items, and the page is saved to the cover cache. A
 * null result, an exception or no network shows a toast where the code gives one, shows the empty
 * view if the adapter is empty, and rolls back the page counter.
 */
package com.dalrotia.app.lock.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.dalrotia.app.lock.OuerApplication;
import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.data.bean.base.LockingCoverInfo;
import com.dalrotia.app.lock.data.bean.req.NewsReq;
import com.dalrotia.app.lock.data.bean.resp.LockingCoverResp;
import com.dalrotia.app.lock.data.cache.DataCacheImpl;
import com.dalrotia.app.lock.future.base.OuerFutureListener;
import com.dalrotia.app.lock.ui.dialog.LockCoverGuideDialog;
import com.dalrotia.app.lock.ui.widget.LockingCoverPagerAdapter;
import com.dalrotia.app.lock.utils.OuerUtil;
import com.dalrotia.app.lock.utils.SettingUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyResult;

import java.util.ArrayList;

public class LockingCoverFragment extends
		BaseLockingVerticalViewpager<LockingCoverInfo> {
	private AgnettyFuture mAgnettyFuture;
	/**
	 * Set to the same context as the base class's field of the same name.
	 */
	private Context mContext;

	public LockingCoverFragment(Context context) {
		super(context);
		mContext = context;
	}

	protected void initLayout() {
		super.initLayout();
	}

	@Override
	protected void initViews() {
		super.initViews();
		mBasePagerAdapter = new LockingCoverPagerAdapter(mContext);
		mVerticalViewPager.setAdapter(mBasePagerAdapter);
		// Cached covers appear at once, and initCache then requests page 0, because mPageNum
		// starts at 0.
		ArrayList<LockingCoverInfo> list = OuerApplication.mCacheFactory.getCache(DataCacheImpl.LockingCoverCache.class).getData();
		initCache(list);
		if(SettingUtil.getSetting_CoverFirst(mContext)){
			new LockCoverGuideDialog(mContext).show();
		}
	}

	@Override
	protected void OnRefreshData() {
		getCover();
	}

	/**
	 * Asks for page mPageNum with mDefaultPageSize (6) items. The result is handled by the
	 * listener below.
	 */
	public void getCover() {
		NewsReq req = new NewsReq();
		req.setPage(String.valueOf(mPageNum));
		req.setSize(String.valueOf(mDefaultPageSize));
		mAgnettyFuture = OuerApplication.mOuerFuture.getCoverNews(req,
				new OuerFutureListener(mContext) {

					@Override
					public void onComplete(AgnettyResult result) {
						super.onComplete(result);
						if (result != null) {
							// The analytics event is sent only for user-driven fetches, tagged
							// with the page number requested.
							if(isSwipeRefresh){
								StatService.onEvent(
										mContext,
										"CoverPage",
										"PageNum--"
												+ String.valueOf(mPageNum), 1);
							}
							LockingCoverResp resp = (LockingCoverResp) result
									.getAttach();
							final ArrayList<LockingCoverInfo> list = resp.getData();
							//先加载图片 接着就行界面的刷新
							if(list!=null){
								// Each response counts its own images, so the images of an
								// earlier page still loading do not mix into this count.
								final int pageSize = list.size();
								// A one-element array so that the anonymous listeners can
								// increment a count held by this method. With an empty list the
								// loop starts nothing, so the adapter and the cache stay as they
								// were.
								final int[] count = {0};
								for (int i = 0; i < pageSize; i++) {
									OuerApplication.mImageLoader.loadImage(list.get(i).getBigImg(),
											null, OuerApplication.mDefaultOptions,
											new ImageLoadingListener() {
												@Override
												public void onLoadingStarted(String imageUri,View view) {
												
												}

												@Override
												public void onLoadingFailed(
														String imageUri, View view,
														FailReason failReason) {
													// A failure goes through onLoadingComplete with no
													// bitmap so that it still counts toward the page
													// total.
													onLoadingComplete(imageUri, view, null);
												}

												@Override
												public void onLoadingComplete(
														String imageUri, View view,
														Bitmap loadedImage) {
													// A failed or cancelled image counts as well. When the
													// count equals the list size, the page is applied.
													count[0]++;
													if(pageSize==count[0]){
														
														if (list != null
																&& pageSize > 0) {
															// Later auto-loads key on the middle of this size.
															// For example, 6 covers make index 3 of the page the
															// trigger.
															mActuralPageSize = list.size();
															// Load-more results are appended after the pages
															// already shown, and any other fetch replaces them.
															if (mPullFromEnd) {
																mBasePagerAdapter
																		.load(list);
															} else {
																mBasePagerAdapter
																		.update(list);
															}
															// Saves this page to the cover cache that initViews
															// reads on the next start.
															OuerApplication.mCacheFactory.getCache(DataCacheImpl.LockingCoverCache.class).save(list);
														}
													}
												}

												@Override
												public void onLoadingCancelled(String imageUri, View view) {
													onLoadingComplete(imageUri, view, null);
												}
									},new ImageLoadingProgressListener() {
										
										@Override
										public void onProgressUpdate(String imageUri, View view,int current, int total) {
											
										}
									});
								}
							}
							
						} else {
							OuerUtil.toast(mContext,
									R.string.locking_cover_response_empty);
							addEmptyView();
							// Steps mPageNum back after a failed load-more so that the page can be
							// asked for again.
							resetPageNum();
						}
						// Runs as soon as the image loads have been started, so the loading and
						// refresh indicators stop before the page is applied.
						stopLoading();
						setOnRefreshComplete();
					}

					@Override
					public void onStart(AgnettyResult result) {
						super.onStart(result);
					}

					@Override
					public void onException(AgnettyResult result) {
						super.onException(result);
						OuerUtil
								.toast(mContext,
										R.string.locking_cover_response_fail);
						stopLoading();
						addEmptyView();
						resetPageNum();
						setOnRefreshComplete();
					}

					@Override
					public void onNetUnavaiable(AgnettyResult result) {
						super.onNetUnavaiable(result);
						stopLoading();
						addEmptyView();
						resetPageNum();
						setOnRefreshComplete();
					}
				});
		attachDestroyFutures(mAgnettyFuture);
	}
}
