/*
 * Configures one WebView in initView and loads the intent's URL once. A WebViewClient keeps
 * navigation inside the view and a WebChromeClient copies page titles to the title bar; back
 * handling and onDestroy manage the view's history and teardown.
 */
package com.talrimex.lgtdriver.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;

/**
 * Shows the web page named by the String extra "url" (teach pages, SDK privacy links, the
 * e-contract page SignedActivity opens for result 48). Links open inside the page; back steps
 * back through the page history before it closes the screen. The title follows the page's.
 */
public class MeWebViewActivity extends BaseActivity {

    public static final String URL = "url";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.webview)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_webview_layout);
        initView();
    }

    private void initView() {
        // The title stays blank until the page reports one.
        tvTitle.setText("");
        tvBack.setText("返回");
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Wide viewport with overview mode zooms out so that a page laid out wider than the screen
        // fits its width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every link inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // tvTitle is checked because the binding's unbind sets it to null, and a title can
                // still arrive after that.
                if (!TextUtils.isEmpty(title) && tvTitle != null) {
                    tvTitle.setText(title);
                }
            }
        });
        String url = getIntent().getStringExtra(URL);
        // An empty or missing url leaves the page blank.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @OnClick({R.id.ll_back})
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            // The back row goes through onBackPressed, so it also steps back through the page
            // history.
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Loading stops and the WebView is destroyed before super.onDestroy runs.
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
