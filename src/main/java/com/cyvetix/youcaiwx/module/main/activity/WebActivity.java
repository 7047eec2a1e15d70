/*
 * Loads the "web_link" extra in a WebView. The toolbar shows "web_title", or the page's own title
 * when none was given. Back and the toolbar arrow step through the WebView's history before
 * leaving the screen, and the WebView is destroyed with the activity.
 */
package com.cyvetix.youcaiwx.module.main.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;

/**
 * Shows the page of the extra "web_link" in a WebView, under the title of the extra "web_title".
 */
public class WebActivity extends BaseActivity {

    public Toolbar toolbar;
    public TextView titleText;
    public WebView webView;
    public String webLink;
    public String webTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initExtras(Bundle bundle) {
        // A null bundle leaves both fields null, so no page is loaded and the page title is used.
        if (bundle != null) {
            webLink = bundle.getString("web_link");
            webTitle = bundle.getString("web_title");
        }
    }

    @Override
    public void initToolbar() {
        toolbar = findViewById(R.id.titlebar_toolbar);
        titleText = findViewById(R.id.titlebar_midtitle);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // Uses webTitle, so it relies on initExtras having run first.
        titleText.setText(webTitle);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are enabled for every page loaded here.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // A page opened without a title takes the page's own.
                if (TextUtils.isEmpty(webTitle) && !TextUtils.isEmpty(view.getTitle())) {
                    titleText.setText(view.getTitle());
                }
            }
        });
        // An empty or missing link leaves the WebView blank.
        if (!TextUtils.isEmpty(webLink)) {
            webView.loadUrl(webLink);
        }
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press before initView has assigned the WebView.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Destroyed before super.onDestroy, which releases the WebView's resources with the
            // screen.
            webView.destroy();
        }
        super.onDestroy();
    }
}
