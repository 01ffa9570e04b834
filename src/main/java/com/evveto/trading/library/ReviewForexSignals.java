/*
 * Shows a review page bundled in the app's assets inside a WebView, with a bottom banner, a top
 * banner and a native ad, and three views that open one external web address. onCreate sets up the
 * ads and the WebView and registers this activity as click listener for four views; onClick routes
 * taps by view id. The ad objects live in fields so onDestroy can release them.
 */
package com.evveto.trading.library;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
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
import com.safedk.android.utils.Logger;

import ui.BannerAdManager;
import ui.NativeAdHandler;
import ui.WebPageClient;

public class ReviewForexSignals extends AppCompatActivity implements View.OnClickListener {

    public final String tag = "ReviewForexSignals";
    public BannerAdManager adManager;
    public AdView bannerAd;
    public NativeBannerAd nativeAd;
    public LinearLayout adContainer;
    public NativeAdLayout nativeAdLayout;


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Only the four views registered at the end of onCreate reach this switch; an unknown id
        // falls to default and nothing happens.
        switch (view.getId()) {

            //back
            case R.id.btn_back_topbar:
                // Uses the inherited back handling, so this behaves like the system back key and
                // by default closes the screen.
                super.onBackPressed();
                break;

            //Link
            case R.id.btn_link_1:
            case R.id.btn_link_2:
            // All three link views fall through to one case and open the same address.
            case R.id.btn_link_rounded:
                try {
                    // startActivity throws ActivityNotFoundException when no app can view the URI,
                    // which the catch below turns into a message.
                    startActivityLogged(this,
                            new Intent(Intent.ACTION_VIEW)
                                    .setData(Uri.parse("https://cutt.ly/en-Forex-Signals")));

                } catch (ActivityNotFoundException e) {
                    // The toast is built with the application context and the no_internet string;
                    // the activity itself stays open.
                    Toast.makeText(getApplicationContext(),
                            getApplicationContext().getResources().getString(R.string.no_internet),
                            Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                break;
        }
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById calls below depend on this layout having been set first.
        setContentView(R.layout.activity_review_forex_signals);

        adManager = new BannerAdManager();
        adManager.setupBanner(this);
        //————————bottom ads——————————

        //init facebook ads
        AudienceNetworkAds.initialize(this);

        //BANNER
        bannerAd = new AdView(this, getResources().getString(R.string.fb_banner1), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout container = findViewById(R.id.ad_container);

        // Add the banner ad to the ad container
        container.addView(bannerAd);

        // Request ad
        bannerAd.loadAd();



        //NATIVE AD
        //load native ad
        nativeAd = new NativeBannerAd(this, getResources().getString(R.string.fb_native1));

        // The listener gets this activity and a fixed integer and is attached to the load request
        // on the next line, so native ad load results go to it.
        NativeAdHandler listener = new NativeAdHandler(this, 7);

        //request
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(listener).build());
        ProgressBar progressBar = findViewById(R.id.webPage_progress);
        WebView WV = findViewById(R.id.webPage);

        //SETTINGS
        WV.getSettings().setDisplayZoomControls(true);
        // Built-in zoom must be on for the display zoom controls set above to show, and
        // setSupportZoom lets the page be rescaled.
        WV.getSettings().setBuiltInZoomControls(true);
        WV.getSettings().setSupportZoom(true);
        // Scripts in the bundled page run only with JavaScript enabled.
        WV.getSettings().setJavaScriptEnabled(true);


        //WEB CLIENT
        WV.setWebViewClient(new WebPageClient(this, progressBar, 8));

        //LOADED ASSET URL
        WV.loadUrl("file:///android_asset/review_brokers/forex_signals_review.html");


        // layouts
        LinearLayout linkLayout = findViewById(R.id.btn_link_1);
        ImageView linkBtn = findViewById(R.id.btn_link_2);
        ImageView roundedLinkBtn = findViewById(R.id.btn_link_rounded);
        ImageView backBtn = findViewById(R.id.btn_back_topbar);
        // The activity is the single listener for all four views, so onClick must distinguish them
        // by id.
        linkLayout.setOnClickListener(this);
        linkBtn.setOnClickListener(this);
        roundedLinkBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);

    }


    /**
     * The two banner ads and the native ad are released here.
     */
    @Override
    public final void onDestroy() {

        //bottom ad
        if (adManager != null) {
            // Each field is cleared after destroy, so a repeated call sees null and skips it.
            adManager.destroy();
            adManager = null;
        }
        //top ad
        if(bannerAd != null){
            bannerAd.destroy();
            bannerAd = null;
        }
        //native ad
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }

        // The superclass call runs only after every ad object is released.
        super.onDestroy();
    }

    // starts the activity with a SafeDK log entry; a null intent is ignored
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // Failures from startActivity propagate to the caller, where onClick catches
        // ActivityNotFoundException.
        context.startActivity(intent);
    }

}
