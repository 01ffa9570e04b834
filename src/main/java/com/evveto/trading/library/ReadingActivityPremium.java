/*
 * Premium reading screen that loads a BookFreeItem's pdfUrl into a PDFView with screenshots
 * blocked, under a BannerAdManager banner and a Meta Audience Network banner. onCreate takes the
 * item from the data extra and starts a ContentLoadTask with this activity and that URL. onDestroy
 * destroys both banners and nulls their fields.
 */
package com.evveto.trading.library;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.github.barteksc.pdfviewer.PDFView;

import ui.BannerAdManager;
import ui.BookFreeItem;
import ui.ContentLoadTask;

public class ReadingActivityPremium extends AppCompatActivity {
    public BannerAdManager lifecycleHelper;
    public AdView bannerAd;
    public PDFView pdfView;
    public BookFreeItem premiumBook;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Secure flag on the window: no screenshots, no screen recording and no display on
        // non-secure screens for the PDF content.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.reading_activity_premium);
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
        Intent bookIntent = getIntent();
        if (bookIntent != null) {

            // The extra must be a BookFreeItem, since another Serializable type here would make
            // the cast throw.
            premiumBook = (BookFreeItem) bookIntent.getSerializableExtra("data");
            pdfView = findViewById(R.id.bookViewer);
            String path = premiumBook.pdfUrl;
            // The task gets this activity and the argument 1, where the free reader passes 0.
            new ContentLoadTask(this, 1).execute(path);
        }
        progressBar = findViewById(R.id.html_Loader);
    }



    @Override
    public final void onDestroy() {
        // Both ad objects are destroyed and nulled before super.onDestroy, so a repeat call does
        // nothing.
        if (lifecycleHelper != null) {
            lifecycleHelper.destroy();
            lifecycleHelper = null;
        }
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        super.onDestroy();
    }

}
