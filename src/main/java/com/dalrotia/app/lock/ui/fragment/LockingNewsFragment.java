/*
 * Shows one news tab as a list, with its type and index taken from the fragment arguments and 13
 * items asked for per page. getNews fetches a page of that type. On a refresh, the first item
 * becomes the top banner and is removed before the list is replaced. On a load-more, the items are
 * appended. An empty result or a failure hides the banner and shows the empty view. getData and
 * loadingRetry differ only in isSwipeRefresh, which decides whether an analytics event is sent.
 */
package com.dalrotia.app.lock.ui.fragment;

import android.os.Handler;

import com.baidu.mobstat.StatService;
import com.dalrotia.app.lock.OuerApplication;
import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.data.bean.base.LockMhInfo;
import com.dalrotia.app.lock.data.bean.req.NewsReq;
import com.dalrotia.app.lock.data.enums.NewsType;
import com.dalrotia.app.lock.future.base.OuerFutureListener;
import com.dalrotia.app.lock.ui.widget.LockingNewsPagerAdapter;
import com.dalrotia.app.lock.utils.StringUtil;
import com.torbeno.android.agnetty.future.core.AgnettyResult;

import java.util.ArrayList;

public class LockingNewsFragment extends BaseLockingNewsFragment<LockMhInfo> {
	public LockingNewsFragment(Handler handler) {
		super(handler);
	}

	protected void initLayout() {
		// The context is set before super.initLayout so that this call already sees the activity.
		mContext = getActivity();
		super.initLayout();
	}

	protected void initViews() {
		super.initViews();
		mNewspager = new LockingNewsPagerAdapter(mContext);
		mXListView.setAdapter(mNewspager);
		// Whoever creates this fragment must supply arguments with a String under "type" and an
		// Integer under "index".
		mNewsType = (String) this.getArguments().get("type");
		mIndex = (Integer) this.getArguments().get("index");
		// With 13 items per request, a refresh shows up to 12 list rows, because the first item
		// goes to the banner.
		mSize = 13;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public void getNews() {
		NewsReq req = new NewsReq();
		req.setPage(String.valueOf(mPageNum));
		req.setSize(String.valueOf(mSize));
		req.setType(mNewsType);
		mAgnettyFuture = OuerApplication.mOuerFuture.getNewsByType(req,
				new OuerFutureListener(getActivity()) {

					@SuppressWarnings("unchecked")
					@Override
					public void onComplete(AgnettyResult result) {
						super.onComplete(result);
						// Pairs with Requesting in onStart, so the requesting state is cleared on
						// every outcome.
						notRequesting();
						if (result != null && result.getAttach() != null) {
							if (isSwipeRefresh) {
								StatService.onEvent(mContext, "TypePage",
										"TypePage--" + mNewsType  + "--"+ String.valueOf(mPageNum), 1);
							}
							mList = (ArrayList<LockMhInfo>) result.getAttach();
							
							if (mList != null && mList.size() > 0) {
								// On a refresh, item 0 moves into the banner. A response of one
								// item therefore leaves an empty list to replace the rows.
								if(!isPullFromEnd){
									setTopBarInfo(mList.get(0));
									mList.remove(0);
								}
								if (isPullFromEnd) {
									mXListView.stopLoadMore();
									mNewspager.load(mList);
								} else {
									mXListView.stopRefresh();
									mNewspager.update(mList);
								}
							} else {
								// An empty page hides the banner and shows the empty view, whether
								// it came from a refresh or a load-more.
								GoneNewTop();
								emptyViewVisiable();
							}
						} else {
							GoneNewTop();
							emptyViewVisiable();
						}
						stopLoading();
					}

					@Override
					public void onStart(AgnettyResult result) {
						super.onStart(result);
						Requesting();
					}

					@Override
					public void onException(AgnettyResult result) {
						super.onException(result);
						notRequesting();
						stopLoading();
						emptyViewVisiable();
						GoneNewTop();
					}

					@Override
					public void onNetUnavaiable(AgnettyResult result) {
						super.onNetUnavaiable(result);
						notRequesting();
						stopLoading();
						emptyViewVisiable();
						GoneNewTop();
					}
				});
		attachDestroyFutures(mAgnettyFuture);
	}

	@Override
	protected void loadingRetry() {
		// A retry fetches again without the analytics event.
		isSwipeRefresh = false;
		getNews();
	}

	@Override
	protected void getData() {
		isSwipeRefresh = true;
		getNews();
	}

	@Override
	protected void newsTopOnClick() {
		// A tap on the banner makes the banner's item the pending item.
		mSerWillNews = mSerMhNews;
	}

	/**
	 * Uses the item's image URL when it is not blank. Otherwise a drawable is picked by matching
	 * mNewsType to a NewsType name, ignoring case. A type that matches none of the names keeps
	 * whatever image was already there.
	 */
	public void setTopBarInfo(LockMhInfo info) {
		newsTopVisiable();
		mSerMhNews = info;
		String imgUrl = info.getImgUrl();
		if (StringUtil.isNotBlank(imgUrl)) {
			OuerApplication.mImageLoader.displayImage(imgUrl, mTopImg,
					OuerApplication.mDefaultOptions);
		} else {
			if (mNewsType.equalsIgnoreCase(NewsType.NEWS.name())) {
				mTopImg.setImageResource(R.drawable.news_w);
			} else if (mNewsType.equalsIgnoreCase(NewsType.FUNS.name())) {
				mTopImg.setImageResource(R.drawable.funs_w);
			} else if (mNewsType.equalsIgnoreCase(NewsType.SPORTS.name())) {
				mTopImg.setImageResource(R.drawable.sports_w);
			} else if (mNewsType.equalsIgnoreCase(NewsType.ENTERTAIN.name())) {
				mTopImg.setImageResource(R.drawable.ent_w);
			} else if (mNewsType.equalsIgnoreCase(NewsType.SOCIETY.name())) {
				mTopImg.setImageResource(R.drawable.social_w);
			} else if (mNewsType.equalsIgnoreCase(NewsType.FASHION.name())) {
				mTopImg.setImageResource(R.drawable.fash_w);
			} else if (mNewsType.equalsIgnoreCase(NewsType.HISTORY.name())) {
				mTopImg.setImageResource(R.drawable.his_w);
			} else if (mNewsType.equalsIgnoreCase(NewsType.MILITARY.name())) {
				mTopImg.setImageResource(R.drawable.mil_w);
			} else if (mNewsType.equalsIgnoreCase(NewsType.EDUCATION.name())) {
				mTopImg.setImageResource(R.drawable.edu_w);
			} else if (mNewsType.equalsIgnoreCase(NewsType.TECH.name())) {
				mTopImg.setImageResource(R.drawable.tech_w);
			} else if (mNewsType.equalsIgnoreCase(NewsType.CAR.name())) {
				mTopImg.setImageResource(R.drawable.car_w);
			}
		}
		mTopTitle.setText(info.getTitle());
		// The date comes from the item's start time, formatted with the base class's mSdf.
		mTopDate.setText(mSdf.format(info.getStartTime()));
	}
}
