package com.bralerix.inputmethod.keyboard.search;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the results of a search made in the keyboard's search bar: the engine's query URL
 * ("search_engine") with the keyword ("search_keyword").
 */
public class SearchActivity extends Activity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String engine = getIntent().getStringExtra("search_engine");
        String keyword = getIntent().getStringExtra("search_keyword");
        if (!TextUtils.isEmpty(engine) && !TextUtils.isEmpty(keyword)) {
            webView.loadUrl(engine + Uri.encode(keyword));
        }
    }
}
