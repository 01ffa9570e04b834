/*
 * Opens a screen that loads a bundled HTML page into a WebView, with zoom turned off and
 * JavaScript on, and shows a progress bar while the page loads. The back button closes the
 * activity.
 */
package com.evveto.trading.library;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import ui.WebPageClient;

/**
 * Shows the bundled "about" page, like CopyrightActivity.
 */
public class AboutApp extends AppCompatActivity implements View.OnClickListener {

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Only the back button is checked; a click from any other view is ignored.
        if (view.getId() == R.id.back_btn) finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_app);

        ProgressBar progressBar = findViewById(R.id.progressBar);
        WebView webView = findViewById(R.id.web_view_review);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        // JavaScript is enabled before the page loads, so the bundled page's scripts can run.
        webView.getSettings().setJavaScriptEnabled(true);
        // Mode 0 tells the page client which screen it serves.
        webView.setWebViewClient(new WebPageClient(this, progressBar, 0));
        // The page is read from the app's assets, so it shows without network access.
        webView.loadUrl("file:///android_asset/about_app/en_about_app.html");

        ImageView backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(this);
    }
}
