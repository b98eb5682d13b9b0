package com.bralerix.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Shows a web page: the "url" extra, with the "title" extra as the screen's title. */
public class WebViewActivity extends BaseActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.webView = new WebView(this);
        this.webView.setWebViewClient(new WebViewClient());
        setContentView(this.webView);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            this.webView.loadUrl(url);
        }
    }

    @Override
    public String getTitleText() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public void onBackPressed() {
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
