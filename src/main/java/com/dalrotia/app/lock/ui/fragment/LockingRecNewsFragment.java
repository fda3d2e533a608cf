/*
 * Shows the recommended-news tab on the lock screen: a list of news rows under a top bar that
 * shows either a cover story or the first item of the latest refresh. getRecommendNews requests
 * one page, and its callbacks turn the result into a top-bar item plus list rows, or into the
 * empty view. getData (swipe refresh) and loadingRetry both go through that same request and
 * differ only in the isSwipeRefresh flag, which decides whether a stats event is sent.
 * mSeCoverNews and mSerMhNews are kept so that at most one of them is set, and newsTopOnClick
 * picks which one the top bar opens.
 */
package com.dalrotia.app.lock.ui.fragment;

import android.os.Handler;
import android.util.Log;

import com.baidu.mobstat.StatService;
import com.dalrotia.app.lock.OuerApplication;
import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.data.bean.base.LockMhInfo;
import com.dalrotia.app.lock.data.bean.base.LockingCoverInfo;
import com.dalrotia.app.lock.data.bean.req.NewsReq;
import com.dalrotia.app.lock.future.base.OuerFutureListener;
import com.dalrotia.app.lock.ui.widget.LockingNewsPagerAdapter;
import com.dalrotia.app.lock.utils.StringUtil;
import com.torbeno.android.agnetty.future.core.AgnettyResult;

import java.io.Serializable;
import java.util.ArrayList;

public class LockingRecNewsFragment extends BaseLockingNewsFragment<LockMhInfo> {

    /**
     * Rows from the last successful response; on a refresh the first item has already been removed
     * and shown in the top bar.
     */
    private ArrayList<LockMhInfo> mList;
    /**
     * Cover story last set by setRecommendCoverInfo; cleared whenever setTopBarInfo takes over the
     * top bar.
     */
    private Serializable mSeCoverNews;

    public LockingRecNewsFragment(Handler hander) {
        super(hander);
    }

    @Override
    protected void initLayout() {
        // Assigned before the base layout step so the context is available from that point on.
        mContext = getActivity();
        super.initLayout();

    }

    @Override
    protected void initViews() {
        super.initViews();

        mNewspager = new LockingNewsPagerAdapter(mContext);
        mXListView.setAdapter(mNewspager);

        // Arguments must carry "type" and "index"; getArguments() is used without a null check.
        mNewsType = (String) getArguments().get("type"); // 获取newsType

        mIndex = (Integer) getArguments().get("index");

        // One row of each refresh goes to the top bar, so 13 requested rows leave 12 list rows on
        // a pull-down refresh.
        mSize = 13;
        isPullFromEnd = false;
        isSwipeRefresh = false;

        // The first page is requested as soon as the views exist, not on first visibility.
        getRecommendNews();

    }

    @Override
    public void onResume() {
        super.onResume();

        Log.e("LockingRecNewsFragment", mNewsType);
    }

    /**
     * 获取推荐新闻
     */
    public void getRecommendNews() {
        // Page number and size are sent as strings; mPageNum is read as it stands at call time.
        NewsReq req = new NewsReq();
        req.setPage(String.valueOf(mPageNum));
        req.setSize(String.valueOf(mSize));

        mAgnettyFuture = OuerApplication.mOuerFuture.getRecommendNews(req,
                new OuerFutureListener(getActivity()) {

                    @Override
                    public void onComplete(AgnettyResult result) {
                        super.onComplete(result);

                        // 获取请求数据
                        notRequesting();
                        // A null result or a null attachment is treated like an empty page.
                        if (result != null && result.getAttach() != null) {

                            // Only getData sets this flag, so only user refreshes log the
                            // "RecPage--type--page" event, e.g. "RecPage--hot--2".
                            if (isSwipeRefresh) {
                                StatService
                                        .onEvent(mContext, "RecPage", "RecPage--" + mNewsType
                                                        + "--" + String.valueOf(mPageNum),
                                                1);
                            }
                            // 记录集合
                            mList = (ArrayList<LockMhInfo>) result.getAttach();

                            if (mList != null && mList.size() > 0) {// 存在样本信息
                                // On a refresh the first row is moved to the top bar; on load-more
                                // every row goes to the list.
                                if (!isPullFromEnd) {
                                    // 下拉时用第一项设置顶部栏目
                                    LockMhInfo info = mList.get(0);
                                    setTopBarInfo(info);

                                    // Removed after setTopBarInfo, so the same item does not
                                    // appear both in the top bar and the list.
                                    mList.remove(0); // 去除第一项
                                }
                                // 更新记录
                                if (isPullFromEnd) { // 上拉加载
                                    mXListView.stopLoadMore();
                                    mNewspager.load(mList);
                                } else { // 下拉刷新
                                    mXListView.stopRefresh();

                                    mNewspager
                                            .update(mList);

                                }

                            } else { // 暂无记录
                                // An empty result is handled the same way as no result: the empty
                                // view shows and the top bar is hidden while the list has no rows.
                                emptyViewVisiable();
                                GoneNewTop();
                            }

                        } else { // 无返回数据
                            emptyViewVisiable();
                            GoneNewTop();
                        }

                        // Reached on every completion path, so the loading state always ends after
                        // a response.
                        stopLoading();
                    }

                    @Override
                    public void onStart(AgnettyResult result) {
                        super.onStart(result);

                        // Pairs with notRequesting in onComplete, onException and onNetUnavaiable,
                        // so every outcome clears the flag.
                        Requesting();
                    }

                    @Override
                    public void onException(AgnettyResult result) {
                        super.onException(result);

                        // A failed request falls back to the same empty-view state as an empty
                        // page.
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
        // Registers the request future with the fragment's destroy handling.
        attachDestroyFutures(mAgnettyFuture);
    }

    @Override
    protected void loadingRetry() {
        // A retry is not a user refresh, so no stats event is logged for it.
        isSwipeRefresh = false;
        getRecommendNews();
    }

    @Override
    protected void getData() {
        isSwipeRefresh = true;
        getRecommendNews();
    }

    @Override
    protected void newsTopOnClick() {
        // The cover story wins when set; otherwise the refreshed top item is used.
        if (mSeCoverNews != null) {
            mSerWillNews = mSeCoverNews;
        } else {
            mSerWillNews = mSerMhNews;
        }
    }

    /**
     * 设置封面新闻标题信息
     *
     * @param info 封面信息
     */
    public void setRecommendCoverInfo(LockingCoverInfo info) {
        if (info != null) {

            // Scroll position is reset before the cover replaces the top-bar contents.
            resetView(SCROLL_RESET);

            mSeCoverNews = info;

            OuerApplication.mImageLoader.displayImage(info.getSmallImg(), mTopImg,
                    OuerApplication.mDefaultOptions);

            mTopTitle.setText(info.getTitle());
            mTopDate.setText(mSdf.format(info.getStartTime()));

            // Cleared so newsTopOnClick opens the cover story rather than an older top item.
            mSerMhNews = null;

        }

    }

    /**
     * 更新顶部推荐信息
     *
     * @param info 推荐实体
     */
    public void setTopBarInfo(LockMhInfo info) {
        // Makes the top bar visible again after an empty result or an error hid it.
        newsTopVisiable();

        mSerMhNews = info;
        mSeCoverNews = null;

        String imgUrl = info.getImgUrl();
        if (StringUtil.isNotBlank(imgUrl)) {
            OuerApplication.mImageLoader.displayImage(imgUrl, mTopImg,
                    OuerApplication.mDefaultOptions);
        } else {
            // Falls back to a bundled image when the item has no usable image URL.
            mTopImg.setImageResource(R.drawable.news_w);
        }

        mTopTitle.setText(info.getTitle());
        mTopDate.setText(mSdf.format(info.getStartTime()));
    }
}
