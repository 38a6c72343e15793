/*
 * Shows a full-screen web page under a custom toolbar. The caller's intent supplies an optional
 * toolbar title and the page address, and the toolbar's back button finishes the activity. Several
 * activities reuse it unchanged by subclassing.
 */
package com.cylevio.sll.global;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cylevio.sll.R;
import com.cylevio.sll.view.CustomToolBarView;

/**
 * 网页：标题取 "title"，地址取 "http_url"，没有则取 "url"
 */
public class WebActivity extends AppCompatActivity implements CustomToolBarView.OnGoBackClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        CustomToolBarView ctbv = findViewById(R.id.ctbv);
        ctbv.setOnGoBackClickListener(this);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            ctbv.setTextTitleName(title);
        }
        // "http_url" wins when both extras are present, and "url" is read only as the fallback.
        String url = getIntent().getStringExtra("http_url");
        if (url == null) {
            url = getIntent().getStringExtra("url");
        }
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, links clicked in the page would open in an external browser
        // instead of inside this view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    @Override
    public void onGoBack(View v) {
        finish();
    }
}
