package com.evveto.trading.library;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import ui.BannerAdManager;
import ui.WebPageClient;

public class FAQsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Meta banner built in onCreate and kept in a field so onDestroy can destroy it.
     */
    public AdView bannerAd;
    public BannerAdManager lifecycleHelper;
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.faqs_screen);
                //Initialize the new AdManager
                lifecycleHelper = new BannerAdManager();
                lifecycleHelper.setupBanner(this);
            
        
            // The Audience Network SDK is initialized before the AdView is built and loaded,
            // although the application class also initializes it at process start.
            AudienceNetworkAds.initialize(this);
            bannerAd = new AdView(this, getResources().getString(R.string.facebook_bar_ad), AdSize.BANNER_HEIGHT_50);
            // Find the Ad Container

            LinearLayout adContainer = findViewById(R.id.banner_container);
            // Add the ad view to your activity layout
            adContainer.addView(bannerAd);
            // Request an ad
            bannerAd.loadAd();

        final ProgressBar progressBar = findViewById(R.id.html_Loader);
        final WebView myWebView = findViewById(R.id.brokers_details);
        // Zoom and JavaScript are set before the client and URL, so they already apply to the
        // first page load; the built-in zoom controls are also shown on screen.
        myWebView.getSettings().setDisplayZoomControls(true);
        myWebView.getSettings().setBuiltInZoomControls(true);
        myWebView.getSettings().setSupportZoom(true);
        myWebView.getSettings().setJavaScriptEnabled(true);
        // Set WebViewClient to the WebView
        myWebView.setWebViewClient(new WebPageClient(this, progressBar, 4));
        myWebView.loadUrl("file:///android_asset/about_app/en_frequently_asked_questions.html");
        // Findviews For All Clickable views
        ImageView backBtn = findViewById(R.id.backButton);
        ImageView homeBtn = findViewById(R.id.home_btn);
        ImageView copyrightBtn = findViewById(R.id.copyright_btn);
        ImageView moreAppsBtn = findViewById(R.id.moreApps_btn);
        // setClickListener
        backBtn.setOnClickListener(this);
        homeBtn.setOnClickListener(this);
        copyrightBtn.setOnClickListener(this);
        moreAppsBtn.setOnClickListener(this);
    }
    /**
     * Lint warns about switching on R.id values because they may stop being final constants; this
     * annotation silences that warning.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Any view ID not listed below is ignored.
        switch (v.getId()) {
            case R.id.backButton:
                // Calls the base back handling directly, which finishes this screen by default.
                super.onBackPressed();
                break;
            case R.id.home_btn:
                startActivity(new Intent(FAQsActivity.this, ActivityMain.class));
                break;
            case R.id.copyright_btn:
                startActivity(new Intent(FAQsActivity.this, CopyrightActivity.class));
                break;
            case R.id.moreApps_btn:
                startActivity(new Intent(FAQsActivity.this, AboutApp.class));
                break;
        }
    }
    @Override
    public final void onDestroy() {
        // lifecycleHelper is nulled after destroy, so a second call does not release it again.
        if (lifecycleHelper != null) {
            lifecycleHelper.destroy();
            lifecycleHelper = null;
            if (bannerAd != null) bannerAd.destroy();
            super.onDestroy();
        }
    }
}
