/*
 * Shows the page named by the intent extra "url" in a WebView with JavaScript and DOM storage
 * enabled. Page videos can go fullscreen through a helper that both the chrome client and the back
 * handling use.
 */
package com.jalrolio.smartcommunitycloud.base;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.view.FullscreenChromeClient;
import app.view.VideoFullscreenHelper;

import com.jalrolio.smartcommunitycloud.R;

/**
 * 内置浏览器：打开extra "url"，网页视频可全屏
 */
public class BrowserActivity extends BaseActivity {
    @BindView(R.id.main_login)
    public WebView webView;
    public VideoFullscreenHelper fullscreenHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        fullscreenHelper = new VideoFullscreenHelper(this, webView);
        webView.setWebChromeClient(new FullscreenChromeClient(fullscreenHelper));
        // A plain WebViewClient keeps link navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // The fullscreen helper gets the back press first; when it returns true, the press goes no
        // further.
        if (fullscreenHelper.event()) return;
        // Otherwise back steps through the page history before it closes the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
