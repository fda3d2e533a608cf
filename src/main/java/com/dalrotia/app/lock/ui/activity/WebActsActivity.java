/*
 * Shows a web page whose address arrives in the url extra, with a back button, a refresh button
 * and a spinning progress image. loadUrl starts loading only when the network is available, and
 * showLoading swaps the refresh button for the spinner until the chrome client reports 100 percent
 * progress. Link clicks are offered to OuerDispatcher first, and the hardware back key walks the
 * page history before leaving the activity.
 */
package com.dalrotia.app.lock.ui.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalrotia.app.lock.OuerApplication;
import com.dalrotia.app.lock.OuerDispatcher;
import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.ui.base.BaseFragmentActivity;
import com.dalrotia.app.lock.utils.OuerUtil;
import com.torbeno.android.agnetty.utils.LogUtil;
import com.torbeno.android.agnetty.utils.NetworkUtil;

public class WebActsActivity extends BaseFragmentActivity implements View.OnClickListener {

    private RelativeLayout  mRootView;
    private WebView         mWebView;
    private String          mUrl;

    private ImageView       mBack;
    private ImageView       mReflesh;
    private ImageView       mProgress;
    private Animation       mAnimation;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setNetOption(true);
        if (getIntent() != null) {
            // Stays null when the activity starts without an intent; initViews passes it to
            // loadUrl as it is.
            mUrl = getIntent().getStringExtra("url");
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_web_acts);
    }

    @Override
    protected void initViews() {
        mRootView = (RelativeLayout) findViewById(R.id.web_id_root);
        mBack = (ImageView) findViewById(R.id.img_btn_back);
        mProgress = (ImageView) findViewById(R.id.im_progress_circle);
        mReflesh = (ImageView) findViewById(R.id.img_refresh);
        mWebView = (WebView) findViewById(R.id.web_id_webview);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new CommonWebViewClient());
        mWebView.setWebChromeClient(new CommonWebChromeClient());
        // The page sees the user agent string held by the application rather than the WebView
        // default.
        mWebView.getSettings().setUserAgentString(OuerApplication.mUserAgnet.getUA());
        // Gives the WebView focus on every touch; returning false leaves the event to the
        // WebView's own handling.
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mWebView.requestFocus();
                return false;
            }
        });
        mBack.setOnClickListener(this);
        mReflesh.setOnClickListener(this);
        loadUrl(mUrl);
    }

    /**
     * 网页回退
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through page history while there is any; only a key not consumed here reaches
        // the base class's default handling.
        boolean consumed = false;
        if (null != mWebView) {
            if (mWebView.canGoBack() && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                mWebView.goBack();
                consumed = true;
            }
        }
        if (!consumed) {
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mWebView) {
            // The WebView is detached from the layout and emptied before destroy; an exception
            // from destroy is logged and dropped so teardown carries on.
            mRootView.removeView(mWebView);

            mWebView.removeAllViews();
            mWebView.clearView();
            try {
                mWebView.destroy();
            } catch (Exception e) {
                LogUtil.e(e.getMessage());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.img_refresh:
        // Both ids reload the address from the intent, not the page currently shown.
        case R.id.webview_refresh:
            loadUrl(mUrl);
            break;
        case R.id.img_btn_back:
            finish();
            break;
        }
    }

    private class CommonWebViewClient extends WebViewClient {
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The dispatcher's answer is returned directly: true keeps the WebView from loading
            // the link, false lets it load in place.
            return OuerDispatcher.localUriLoading(WebActsActivity.this, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // A certificate error cancels the request, so such a page does not load.
            handler.cancel();
        }
    }

    private class CommonWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            // Only exactly 100 stops the spinner and brings back refresh; partial progress leaves
            // the loading state alone.
            if (progress == 100) {
                hideLoading();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    private void hideLoading() {
        mProgress.setVisibility(View.GONE);
        mReflesh.setVisibility(View.VISIBLE);
        mProgress.clearAnimation();
    }

    private void showLoading() {
        // The rotation animation is loaded once and reused on every reload.
        if (mAnimation == null) {
            mAnimation = AnimationUtils.loadAnimation(this, R.anim.clockwise_rotation);
        }
        mProgress.setVisibility(View.VISIBLE);
        mReflesh.setVisibility(View.GONE);
        mProgress.startAnimation(mAnimation);
    }

    private void loadUrl(String url) {
        // Without a network only a toast appears, and the current page and buttons stay as they
        // were.
        if (NetworkUtil.isNetAvailable(this)) {
            showLoading();
            mWebView.loadUrl(url);
        } else {
            OuerUtil.toast(this, R.string.common_network_unavaiable);
        }
    }

    @Override
    protected void initBaseViews() {

    }

}
