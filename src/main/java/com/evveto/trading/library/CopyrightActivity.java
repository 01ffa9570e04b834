package com.evveto.trading.library;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import ui.BannerAdManager;
import ui.WebPageClient;

public class CopyrightActivity extends AppCompatActivity implements View.OnClickListener {
    public BannerAdManager adHelper;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Only the back icon has this listener, so every other id is ignored.
        if (view.getId() == R.id.back_btn) super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.copyright_layout);
        adHelper = new BannerAdManager();
        adHelper.setupBanner(this);

        ProgressBar mProgressBar = findViewById(R.id.progressBar);
        WebView mWebView = findViewById(R.id.web_view_review);
        // All zoom is disabled for this page, unlike the comparison screen. WebPageClient gets the
        // progress bar and the value 2.
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebPageClient(this, mProgressBar, 2));
        mWebView.loadUrl("file:///android_asset/about_app/en_copyright.html");

        ImageView mBackBtn = findViewById(R.id.back_btn);
        mBackBtn.setOnClickListener(this);
    }

    @Override
    public final void onDestroy() {
        // The banner helper is destroyed and nulled, and super.onDestroy is called inside the same
        // null-checked block.
        if (adHelper != null) {
            adHelper.destroy();
            adHelper = null;
            super.onDestroy();
        }
    }
}
