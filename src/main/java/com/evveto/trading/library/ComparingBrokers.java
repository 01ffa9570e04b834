/*
 * Shows a broker comparison screen: a bundled HTML page in a zoomable WebView, with a mediated
 * banner, an Audience Network banner and native banner, and cards that either open an external
 * link or open a review screen. Review screens are not started directly. The interstitial manager
 * is handed a LaunchActivityTask that wraps the target intent. onCreate builds every ad object and
 * routes all clicks to this activity's onClick. onDestroy tears those objects down, clearing the
 * interstitial manager's handler messages, pending task and activity reference.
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
import androidx.cardview.widget.CardView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import ui.BannerAdManager;
import ui.InterstitialAdManager;
import ui.LaunchActivityTask;
import ui.NativeAdHandler;
import ui.WebPageClient;

public class ComparingBrokers extends AppCompatActivity implements View.OnClickListener {
    public final String TAG = ComparingBrokers.class.getSimpleName();

    public BannerAdManager adHelper;
    public InterstitialAdManager adManager;

    public AdView bannerAd;
    public NativeBannerAd nativeBannerAd;
    public LinearLayout adContainer;
    public NativeAdLayout nativeAdLayout;

    /**
     * Opens the URL with an ACTION_VIEW intent and lets the system choose a handler. If no
     * installed app can handle it, startActivity throws ActivityNotFoundException, and a short
     * link_not_valid toast is shown instead of crashing.
     */
    public final void openUrl(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
        } catch (ActivityNotFoundException anf) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.link_not_valid), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dispatches on the clicked view id: comparison cards go through openUrl, review buttons go
     * through adManager, and the back icon acts like a system back press. Ids not listed fall
     * through with no action. The lint suppression is there because resource ids are not
     * compile-time constants in library modules.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_xm_comparison:
                openUrl("https://cutt.ly/xm-com");
                break;
            case R.id.review_xm_btn:
                Intent xmReviewIntent = new Intent(this, ReviewXM.class);
                // Both the intent and the target class go into the task, and adManager runs the
                // task instead of this method. adManager is non-null here because onCreate creates
                // it before any click listener is attached.
                adManager.showAd(new LaunchActivityTask(adManager, xmReviewIntent, ReviewXM.class));
                break;
            case R.id.card_fxtm_comparison:
                openUrl("https://cutt.ly/FXTM");
                break;
            case R.id.review_fxtm_btn:
                Intent fxtmReviewIntent = new Intent(this, ReviewFXTM.class);
                adManager.showAd(new LaunchActivityTask(adManager, fxtmReviewIntent, ReviewFXTM.class));
                break;
            case R.id.card_avatrade_comparison:
                openUrl("https://cutt.ly/AvaTrade-com");
                break;
            case R.id.review_avatrade_btn:
                Intent avatradeReviewIntent = new Intent(this, ReviewAVATrade.class);
                adManager.showAd(new LaunchActivityTask(adManager, avatradeReviewIntent, ReviewAVATrade.class));
                break;
            case R.id.back_btn:
                super.onBackPressed();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comparing_brokers);

        // The mediated banner helper and the interstitial manager are created first. The manager
        // keeps this activity and the unit id read from resources, and onDestroy later clears both
        // the activity reference and the ad.
        adHelper = new BannerAdManager();
        adHelper.setupBanner(this);
        adManager = new InterstitialAdManager(this, getResources().getString(R.string.ad_unit_interstitial_max));

        // Facebook Banner
        AudienceNetworkAds.initialize(this);
        // The Audience Network SDK is initialized just above, before any of its ads is built. The
        // 50dp banner is added to banner_container before loadAd is called, so it is already in
        // the layout when content arrives.
        bannerAd = new AdView(this, getResources().getString(R.string.fan_id_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.addView(bannerAd);
        bannerAd.loadAd();

        // Facebook Native Banner
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.fan_id_native_banner));
        // The handler receives this activity and the value 1. It is attached through the load
        // config, so it receives this native banner's load callbacks.
        NativeAdHandler mNativeAdListener = new NativeAdHandler(this, 1);
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(mNativeAdListener).build());

        ProgressBar mProgressBar = findViewById(R.id.progressBar);
        WebView mWebView = findViewById(R.id.web_view_review);
        // Zoom with on-screen controls and JavaScript are both enabled for the bundled comparison
        // page. WebPageClient is given the progress bar along with this activity.
        mWebView.getSettings().setDisplayZoomControls(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebPageClient(this, mProgressBar, 1));
        mWebView.loadUrl("file:///android_asset/review_brokers/broker_comparison.html");

        // Each card and the back icon is routed to onClick. The ids looked up here are the same
        // ids its switch matches.
        CardView mCardXM_comparison = findViewById(R.id.card_xm_comparison);
        CardView mCardXM_review = findViewById(R.id.review_xm_btn);
        CardView mCardFXTM_comparison = findViewById(R.id.card_fxtm_comparison);
        CardView mCardFXTM_review = findViewById(R.id.review_fxtm_btn);
        CardView mCardAvaTrade_comparison = findViewById(R.id.card_avatrade_comparison);
        CardView mCardAvaTrade_review = findViewById(R.id.review_avatrade_btn);
        ImageView mBackBtn = findViewById(R.id.back_btn);

        mCardXM_comparison.setOnClickListener(this);
        mCardXM_review.setOnClickListener(this);
        mCardFXTM_comparison.setOnClickListener(this);
        mCardFXTM_review.setOnClickListener(this);
        mCardAvaTrade_comparison.setOnClickListener(this);
        mCardAvaTrade_review.setOnClickListener(this);
        mBackBtn.setOnClickListener(this);
    }

    @Override
    public final void onDestroy() {
        // Each object is null-checked before it is destroyed, and all tear-down happens before
        // super.onDestroy.
        if (adHelper != null) {
            adHelper.destroy();
            adHelper = null;
        }
        if (bannerAd != null) bannerAd.destroy();
        if (nativeBannerAd != null) nativeBannerAd.destroy();
        if (adManager != null) {
            // Pending handler messages are removed first, so no delayed callback runs after this
            // screen is gone. Then the MAX interstitial is destroyed and its field nulled. Finally
            // the pending task and the activity reference are cleared, so the manager no longer
            // holds this activity.
            adManager.mainHandler.removeCallbacksAndMessages(null);
            MaxInterstitialAd maxAd = adManager.interstitialAd;
            if (maxAd != null) {
                maxAd.destroy();
                adManager.interstitialAd = null;
            }
            adManager.pendingTask = null;
            adManager.activity = null;
        }
        super.onDestroy();
    }
}
