/*
 * Broker review screen that renders a bundled HTML review in a WebView, with three buttons that
 * all open the broker's external site and a tappable in-text link built with BrokerLinkSpan.
 * onCreate initializes Meta Audience Network, adds and loads a Meta banner, and loads a native
 * banner ad whose events go to NativeAdHandler. It then sets up the BannerAdManager banner and
 * finally the WebView and click targets. The activity also implements the AppLovin MAX banner and
 * revenue listener callbacks: onAdLoaded reveals the Meta banner view, and load or display
 * failures are logged under tag. onDestroy releases the helper, the native ad and the banner.
 */
package com.evveto.trading.library;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import ui.BannerAdManager;
import ui.BrokerLinkSpan;
import ui.NativeAdHandler;
import ui.WebPageClient;

public class ReviewAVATrade extends AppCompatActivity implements View.OnClickListener, MaxAdViewAdListener, MaxAdRevenueListener {
    /**
     * Log tag used by the MAX failure callbacks below.
     */
    public final String tag = "ReviewAVATrade";
    public LinearLayout container;
    public AdView bannerAd;
    public BannerAdManager lifecycleHelper;

    // NativeBannerAd instance
    public NativeBannerAd nativeAd;
    public NativeAdLayout adLayout;
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avatrade_review_screen);
        //Initializing Facebook Audience Network for Ads
        AudienceNetworkAds.initialize(this);
        // Request Meta Audience Network Start
        bannerAd = new AdView(this, getResources().getString(R.string.facebook_bar_ad), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container

        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(bannerAd);

        // Request an ad
        bannerAd.loadAd();
        // Request Meta Audience Network End
        // Initialize Native Ad
        nativeAd = new NativeBannerAd(this, getResources().getString(R.string.facebook_native_ad));
        // The listener is attached through a load config built from this same ad, so
        // NativeAdHandler receives this ad's load and error events.
        nativeAd.loadAd(
        nativeAd.buildLoadAdConfig().withAdListener(
                new NativeAdHandler(this, 4)
        ).build());

        //Initialize the new AdManager
        lifecycleHelper = new BannerAdManager();
        // On this screen the BannerAdManager is set up after both Meta ads are requested, which is
        // the reverse of the order in the other review screen.
        lifecycleHelper.setupBanner(this);

        ProgressBar progressBar = findViewById(R.id.html_Loader);
        WebView myWebView = findViewById(R.id.brokers_details);
        myWebView.getSettings().setDisplayZoomControls(true);
        myWebView.getSettings().setBuiltInZoomControls(true);
        myWebView.getSettings().setSupportZoom(true);
        // JavaScript is enabled for the bundled review page; pinch zoom is allowed, and the zoom
        // buttons are shown on screen.
        myWebView.getSettings().setJavaScriptEnabled(true);


        // WebPageClient gets this activity, the loader bar and a numeric argument; the FAQ screen
        // passes 4 and this screen passes 5.
        myWebView.setWebViewClient(new WebPageClient(this, progressBar, 5));
        myWebView.loadUrl("file:///android_asset/review_brokers/ava_trade_review.html");

        // Findviews For All Clickable views
        LinearLayout openAccount_btn = findViewById(R.id.openAccount_btn);
        ImageView ava_trade_official_site_btn =
                findViewById(R.id.ava_trade_official_site_btn);
        ImageView ava_trade_trading_conditions_btn =
                findViewById(R.id.ava_trade_trading_conditions_btn);
        ImageView backBtn = findViewById(R.id.backButton);

        // setClickListener
        openAccount_btn.setOnClickListener(this);
        ava_trade_official_site_btn.setOnClickListener(this);
        ava_trade_trading_conditions_btn.setOnClickListener(this);
        backBtn.setOnClickListener(this);

        // Implementing In-text Spannable Links
        SpannableString comparing = new SpannableString("Comparing \u203a\u203a");
        ClickableSpan comparingSingleBroker = new BrokerLinkSpan(this, 1);
        // The span runs from index 0 up to 9, exclusive, which covers exactly the nine letters of
        // "Comparing". The space and the two trailing chevron characters stay plain text.
        comparing.setSpan(comparingSingleBroker, 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView comparingGlide_text = findViewById(R.id.comparingGlide);
        comparingGlide_text.setText(comparing);
        // LinkMovementMethod makes the ClickableSpan respond to taps; without it the link text
        // does nothing.
        comparingGlide_text.setMovementMethod(LinkMovementMethod.getInstance());
        // Sets the colour drawn behind the link while it is pressed.
        comparingGlide_text.setHighlightColor(getResources().getColor(R.color.AppColor));

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                super.onBackPressed();
                break;
            // All three buttons share one case and open the same URL with ACTION_VIEW. If no
            // installed app can handle the URL, ActivityNotFoundException is caught and a short
            // toast shows the Invalid_Url string instead of crashing.
            case R.id.openAccount_btn:
            case R.id.ava_trade_official_site_btn:
            case R.id.ava_trade_trading_conditions_btn:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://link.example/AvaTrade-com")));
                } catch (ActivityNotFoundException e) {
                    //Displaying Toast to Let The User Know That No App Can Open The Link.
                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.Invalid_Url), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    
    @Override
    public final void onDestroy() {
        if (lifecycleHelper != null) {
            lifecycleHelper.destroy();
            lifecycleHelper = null;
        }

        
        // The native ad and the banner are destroyed before super.onDestroy.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
    
    @Override
    public void onAdLoaded(final MaxAd ad) {
        // When a MAX banner reports a loaded ad, the Meta AdView field is made visible.
        bannerAd.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // Only the error message is logged, and no retry is made.
        Log.e(tag, "Max Banner ad failed to load: " + error.getMessage());
    }
    
    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        Log.e(tag, "Max Banner ad failed to display: " + error.getMessage());
    }
    
    /**
     * Required by MaxAdViewAdListener, but these events are ignored.
     */
    @Override
    public void onAdDisplayed(final MaxAd ad) { }
    
    @Override
    public void onAdClicked(final MaxAd ad) { }
    
    @Override
    public void onAdHidden(final MaxAd ad) { }
    
    @Override
    public void onAdExpanded(final MaxAd ad) { }
    
    @Override
    public void onAdCollapsed(final MaxAd ad) { }
    
    
    /**
     * Required by MaxAdRevenueListener, but revenue events are ignored.
     */
    @Override
    public void onAdRevenuePaid(final MaxAd ad) { }
}
