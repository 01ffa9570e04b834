/*
 * Crypto exchange review screen: a bundled HTML review in a WebView with zoom and JavaScript
 * enabled, plus a BannerAdManager banner, a Meta banner and a native banner ad whose events go to
 * NativeAdHandler. Three buttons open the same exchange page with ACTION_VIEW and show a toast
 * when no app can open it. The back icon returns to the previous screen. onDestroy releases the
 * helper and both Meta ads and nulls each field.
 */
package com.evveto.trading.library;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import ui.BannerAdManager;
import ui.NativeAdHandler;
import ui.WebPageClient;

public class ReviewBinance extends AppCompatActivity implements View.OnClickListener {
    public final String tag = "ReviewBinance";
    public LinearLayout container;
    public AdView bannerAd;
    public BannerAdManager lifecycleHelper;

    // NativeBannerAd instance
    public NativeBannerAd nativeAd;
    public NativeAdLayout adLayout;
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.binance_review_screen);
                //Initialize the new AdManager
                lifecycleHelper = new BannerAdManager();
                lifecycleHelper.setupBanner(this);
            
        
            AudienceNetworkAds.initialize(this);
            bannerAd = new AdView(this, getResources().getString(R.string.facebook_bar_ad), AdSize.BANNER_HEIGHT_50);
            // Find the Ad Container
            LinearLayout adContainer = findViewById(R.id.banner_container);
            // Add the ad view to your activity layout
            adContainer.addView(bannerAd);
            // Request an ad
            bannerAd.loadAd();
        // Initialize Native Ad
        nativeAd = new NativeBannerAd(this, getResources().getString(R.string.facebook_native_ad));
        // The listener comes from the ad's own load config, so NativeAdHandler, built with this
        // activity and 5, receives this ad's events.
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig().withAdListener(
                        new NativeAdHandler(this, 5)
                ).build());

        ProgressBar progressBar = findViewById(R.id.html_Loader);
        WebView myWebView = findViewById(R.id.brokers_details);
        myWebView.getSettings().setDisplayZoomControls(true);
        myWebView.getSettings().setBuiltInZoomControls(true);
        myWebView.getSettings().setSupportZoom(true);
        myWebView.getSettings().setJavaScriptEnabled(true);


        // WebPageClient gets the loader bar and the argument 6, which differs from the value each
        // other WebView screen passes.
        myWebView.setWebViewClient(new WebPageClient(this, progressBar, 6));
        // The review page is read from the APK's assets, under review_crypto.
        myWebView.loadUrl("file:///android_asset/review_crypto/binance_review.html");

        // Findviews For All Clickable views
        LinearLayout openAccount_btn =
                findViewById(R.id.openAccount_btn);
        // The layout reuses the IDs ava_trade_official_site_btn and
        // ava_trade_trading_conditions_btn. The local variable names differ, but onClick has to
        // match on these IDs.
        ImageView binanceAccount_btn =
                findViewById(R.id.ava_trade_official_site_btn);
        ImageView ExchangeAccount_Btn =
                findViewById(R.id.ava_trade_trading_conditions_btn);
        ImageView backBtn = findViewById(R.id.backButton);


        // setClickListener
        openAccount_btn.setOnClickListener(this);
        binanceAccount_btn.setOnClickListener(this);
        ExchangeAccount_Btn.setOnClickListener(this);
        backBtn.setOnClickListener(this);

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The two icon IDs and openAccount_btn open the same URL through two cases with identical
        // bodies, so a change to the link or the error handling has to be made in both.
        switch (v.getId()) {
            case R.id.backButton:
                super.onBackPressed();
                break;
            case R.id.ava_trade_official_site_btn:
            case R.id.ava_trade_trading_conditions_btn:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://link.example/Bnance-Crypto-Exchange")));
                } catch (ActivityNotFoundException e) {
                    //Displaying Toast to Let The User Know That No App Can Open The Link.
                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.Invalid_Url), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.openAccount_btn:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://link.example/Bnance-Crypto-Exchange")));
                } catch (ActivityNotFoundException e) {
                    //Displaying Toast to Let The User Know That No App Can Open The Link.
                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.Invalid_Url), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    
    @Override
    public final void onDestroy() {
        // Each ad object is destroyed and then nulled, so a repeated call skips it;
        // super.onDestroy runs last.
        if (lifecycleHelper != null) {
            lifecycleHelper.destroy();
            lifecycleHelper = null;
        }
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }

        super.onDestroy();
    }
}
