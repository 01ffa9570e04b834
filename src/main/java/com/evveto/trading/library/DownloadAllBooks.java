/*
 * Shows a bundled download page in a zoomable WebView, with a mediated banner and an Audience
 * Network native banner. Both download cards lead to AdManager.openEbooksWithAd, while the about
 * and back icons navigate directly. The screen reports itself to AdManager on every resume and
 * calls AdManager.release when destroyed.
 */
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

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import ui.AdManager;
import ui.BannerAdManager;
import ui.NativeAdHandler;
import ui.WebPageClient;

public class DownloadAllBooks extends AppCompatActivity implements View.OnClickListener {
    public final String TAG = DownloadAllBooks.class.getSimpleName();

    public BannerAdManager adHelper;
    public NativeBannerAd bannerAd;
    public LinearLayout adContainer;
    public NativeAdLayout nativeAdLayout;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // The two cards share one branch, so either one starts the same ebook flow through
        // AdManager.
        switch (view.getId()) {
            case R.id.download_all_card1:
            case R.id.download_all_card2:
                AdManager.openEbooksWithAd(DownloadAllBooks.this);
                break;
            case R.id.about_app_btn:
                startActivity(new Intent(this, AboutApp.class));
                break;
            case R.id.back_btn:
                super.onBackPressed();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_all_books);
        adHelper = new BannerAdManager();
        adHelper.setupBanner(this);
        // The SDK is initialized before the native banner is built. NativeAdHandler receives this
        // activity and the value 3, and is attached as the listener through the load config.
        AudienceNetworkAds.initialize(this);

        bannerAd = new NativeBannerAd(this, getResources().getString(R.string.fan_id_native_banner));
        NativeAdHandler mNativeAdListener = new NativeAdHandler(this, 3);
        bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(mNativeAdListener).build());

        ProgressBar mProgressBar = findViewById(R.id.progressBar);
        WebView mWebView = findViewById(R.id.web_view_review);
        // Zoom with on-screen controls and JavaScript are enabled for the bundled page.
        // WebPageClient is given the progress bar and the value 3.
        mWebView.getSettings().setDisplayZoomControls(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebPageClient(this, mProgressBar, 3));
        mWebView.loadUrl("file:///android_asset/download_books/400_trading_book.html");

        LinearLayout studyCard1 = findViewById(R.id.download_all_card1);
        LinearLayout studyCard2 = findViewById(R.id.download_all_card2);
        ImageView mAboutBtn = findViewById(R.id.about_app_btn);
        ImageView mBackBtn = findViewById(R.id.back_btn);

        studyCard1.setOnClickListener(this);
        studyCard2.setOnClickListener(this);
        mAboutBtn.setOnClickListener(this);
        mBackBtn.setOnClickListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Called on each resume, so AdManager is given this activity again after the user comes
        // back from another screen.
        AdManager.trackActivity(this);
    }

    @Override
    public final void onDestroy() {
        // The banner helper and the native banner are destroyed before AdManager.release and
        // super.onDestroy.
        if (adHelper != null) {
            adHelper.destroy();
            adHelper = null;
        }
        if (bannerAd != null) bannerAd.destroy();
        AdManager.release();
        super.onDestroy();
    }
}
