/*
 * Shows one news article in an UpDownWebView, allowed to appear over the lock screen. The
 * serializable news extra decides the request: a LockMhInfo fetches a detail whose title, author,
 * time and body are wrapped into HTML here, and a LockingCoverInfo fetches a recommended item
 * whose HTML arrives ready-made. Each request shows the circular progress bar first and hides it
 * in its completion, no-network and exception callbacks, and failures open a retry panel that
 * repeats the same request. isLoaded, set from page progress, keeps that panel hidden once a page
 * has mostly rendered.
 */
package com.dalrotia.app.lock.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.dalrotia.app.lock.OuerApplication;
import com.dalrotia.app.lock.OuerDispatcher;
import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.data.bean.base.LockMhInfo;
import com.dalrotia.app.lock.data.bean.base.LockingCoverInfo;
import com.dalrotia.app.lock.data.bean.base.RecommendNewsDetailnfo;
import com.dalrotia.app.lock.data.bean.base.TaskDetailInfo;
import com.dalrotia.app.lock.data.bean.req.NewsDetailReq;
import com.dalrotia.app.lock.data.bean.resp.LockingRecommendNewsResp;
import com.dalrotia.app.lock.future.base.OuerFutureListener;
import com.dalrotia.app.lock.ui.base.BaseActivity;
import com.dalrotia.app.lock.ui.widget.UpDownWebView;
import com.dalrotia.app.lock.ui.widget.circularprogressbar.CircularProgressBar;
import com.dalrotia.app.lock.ui.widget.circularprogressbar.CircularProgressDrawable;
import com.torbeno.android.agnetty.future.core.AgnettyResult;

import java.io.Serializable;

public class WebViewActivity extends BaseActivity {

    private CircularProgressBar mCircularProgressBar;
    private UpDownWebView       mWebView;
    /**
     * Holds the extra as received; its runtime type picks which of the two fields below is filled
     * and which request a retry repeats.
     */
    private Serializable        mNews;
    private LockMhInfo          mLockMhInfo;
    private LockingCoverInfo    mLockingCoverInfo;
    private RelativeLayout      mLoadingRetry;
    /**
     * Set to true once page progress passes 90 and not reset in this class, so failures after that
     * no longer show the retry panel.
     */
    private boolean             isLoaded         = false;

    @Override
    protected void initBaseViews() {
    }

    @Override
    protected void initLayout() {
        WindowManager.LayoutParams attrs = new WindowManager.LayoutParams();
        // The two flags let this window show over the lock screen and dismiss the keyguard; they
        // are set before the content view.
        attrs.flags |= WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD;
        getWindow().setAttributes(attrs);
        setContentView(R.layout.refreshs_with_circular);
    }

    @Override
    protected void initViews() {
        mWebView = (UpDownWebView) findViewById(R.id.new_webview);
        // Settings are applied before either request can call loadUrl.
        initWebView();
        mCircularProgressBar = (CircularProgressBar) findViewById(R.id.circularProgressBar);
        Intent intent = getIntent();
        // An extra of any other type matches neither branch, so no request starts and the page
        // stays empty.
        mNews = intent.getExtras().getSerializable("news");
        if (mNews instanceof LockMhInfo) {
            mLockMhInfo = (LockMhInfo) mNews;
            getNewsDetails(mLockMhInfo);
            // Records a statistics event labelled with the item's content type; the cover branch
            // uses a fixed label instead.
            StatService.onEvent(this, "NewsDetail", mLockMhInfo.getContentType(), 1);
        } else if (mNews instanceof LockingCoverInfo) {
            mLockingCoverInfo = (LockingCoverInfo) mNews;
            getRecommedNewsDetailById(mLockingCoverInfo.getId());
            StatService.onEvent(this, "NewsDetail", "封面", 1);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Single-column layout with overview mode fits the article's text to the screen width.
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.setVerticalScrollBarEnabled(true);
        mWebView.setVerticalScrollbarOverlay(true);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setHorizontalScrollbarOverlay(false);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setWebViewClient(new commonWebViewClient());
        mWebView.setWebChromeClient(new CommonWebChromeClient());
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setEnableSmoothTransition(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setLoadWithOverviewMode(true);
        mWebView.getSettings().setUserAgentString(OuerApplication.mUserAgnet.getUA());
    }

    private void loadingRetry() {
        // The panel and its click listener are set up only on first use; later calls just change
        // its visibility.
        if (mLoadingRetry == null) {
            mLoadingRetry = (RelativeLayout) findViewById(R.id.loadingRetryRoot);
            mLoadingRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the panel and repeats the request matching the original extra, which
                    // shows the progress bar again.
                    mLoadingRetry.setVisibility(View.GONE);
                    if (mNews instanceof LockMhInfo) {
                        getNewsDetails(mLockMhInfo);
                    } else if (mNews instanceof LockingCoverInfo) {
                        getRecommedNewsDetailById(mLockingCoverInfo.getId());
                    }
                }
            });
        }
        // A page already past 90 percent keeps the panel hidden even when a later request fails.
        if (!isLoaded) {
            mLoadingRetry.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:

            break;
        case MotionEvent.ACTION_UP:

            break;
        }
        // Returning true consumes every touch that reaches the activity itself, whatever the
        // action; both cases do nothing.
        return true;
    }

    private class CommonWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, final int progress) {
            super.onProgressChanged(view, progress);
            // Above 90 counts as loaded, e.g. progress 91 sets the flag while 90 does not.
            if (progress > 90) {
                isLoaded = true;
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    class commonWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link goes to OuerDispatcher.loadUriSystem and true is returned, so the WebView
            // keeps showing the article instead of navigating.
            OuerDispatcher.loadUriSystem(WebViewActivity.this, url);
            return true;
        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return super.shouldOverrideKeyEvent(view, event);
        }
    }

    private void getNewsDetails(LockMhInfo lockMhInfo) {
        StartLoading();
        OuerApplication.mOuerFuture.getLockNewsDetail(lockMhInfo.getId(), lockMhInfo.getType(),
                new OuerFutureListener(this) {
                    @Override
                    public void onComplete(AgnettyResult result) {
                        super.onComplete(result);
                        // A null attachment shows the retry panel instead of a page; the progress
                        // bar is stopped on both paths.
                        TaskDetailInfo info = (TaskDetailInfo) result.getAttach();
                        if (info != null) {
                            loadUrl(info);
                        } else {
                            loadingRetry();
                        }
                        stopLoading();
                    }

                    @Override
                    public void onNetUnavaiable(AgnettyResult result) {
                        super.onNetUnavaiable(result);
                        stopLoading();
                        loadingRetry();
                    }

                    @Override
                    public void onException(AgnettyResult result) {
                        super.onException(result);
                        stopLoading();
                        loadingRetry();
                    }

                    @Override
                    public void onStart(AgnettyResult result) {
                        super.onStart(result);
                    }
                });
    }

    private void getRecommedNewsDetailById(String id) {
        StartLoading();
        NewsDetailReq req = new NewsDetailReq();
        req.setId(id);
        OuerApplication.mOuerFuture.getDetialNews(req, new OuerFutureListener(this) {
            @Override
            public void onComplete(AgnettyResult result) {
                super.onComplete(result);
                // A null result, response or data shows the retry panel instead of a page.
                if (result != null) {
                    LockingRecommendNewsResp resp = (LockingRecommendNewsResp) result.getAttach();
                    if (resp != null) {
                        RecommendNewsDetailnfo mRecommendNewsDetailnfo = resp.getData();
                        if (mRecommendNewsDetailnfo != null) {
                            loadUrl(mRecommendNewsDetailnfo);
                        } else {
                            loadingRetry();
                        }
                    } else {
                        loadingRetry();
                    }
                } else {
                    loadingRetry();
                }
                stopLoading();
            }

            @Override
            public void onNetUnavaiable(AgnettyResult result) {
                super.onNetUnavaiable(result);
                stopLoading();
                loadingRetry();
            }

            @Override
            public void onException(AgnettyResult result) {
                super.onException(result);
                stopLoading();
                loadingRetry();
            }

            @Override
            public void onStart(AgnettyResult result) {
                super.onStart(result);
            }
        });
    }

    /**
     * Stops the indeterminate drawable progressively, then hides the bar; StartLoading makes the
     * bar visible before starting the drawable.
     */
    public void stopLoading() {
        ((CircularProgressDrawable) mCircularProgressBar.getIndeterminateDrawable()).progressiveStop();
        mCircularProgressBar.setVisibility(View.GONE);
    }

    public void StartLoading() {
        mCircularProgressBar.setVisibility(View.VISIBLE);
        ((CircularProgressDrawable) mCircularProgressBar.getIndeterminateDrawable()).start();
    }

    private void loadUrl(RecommendNewsDetailnfo info) {
        if (info == null) {
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        } else {
            mWebView.loadDataWithBaseURL("x-data://base", info.getHtmContent(), "text/html", "UTF-8", null);
        }
    }

    private void loadUrl(TaskDetailInfo info) {
        if (info == null) {
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        } else {
            // Styling comes from common.css in the app's assets, referenced by an absolute file
            // URL.
            String linkCss = "<link rel=\"stylesheet\" href=\"file:///android_asset/common.css\" type=\"text/css\">";
            // For title T, author A, time P and body B this builds a title paragraph T, then A
            // followed by a grey " • P", then B, all inside one html and body.
            String body = "<html>" + "<header>" + linkCss + "</header>" + "<body><p class='title'>" + info.getTitle()
                    + "</p>" + "<p class='author'>" + info.getAuthor() + "<font color=rgb(115,127,141)> • "
                    + info.getPublishTime() + "</font></p>" + info.getBody() + "</body></html>";
            mWebView.loadDataWithBaseURL("x-data://base", body, "text/html", "UTF-8", null);
        }
    }
}
