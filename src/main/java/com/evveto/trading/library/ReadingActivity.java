/*
 * Displays a book in a PDFView with screenshots blocked, under a BannerAdManager banner and a Meta
 * Audience Network banner. onCreate reads a BrokerItem from the data extra and starts a
 * ContentLoadTask with this activity and the item's subtitle as the path to load. onDestroy
 * releases both banners.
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
import ui.BrokerItem;
import ui.ContentLoadTask;

public class ReadingActivity extends AppCompatActivity {
    public BannerAdManager lifecycleHelper;
    public AdView bannerAd;
    public PDFView pdfView;
    public BrokerItem book;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and screen recording of this window and keeps it off
        // non-secure displays. It is set before the content view is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.reading_activity);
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

            // The caller must put a BrokerItem under data, because its subtitle is read right away
            // as the content path.
            book = (BrokerItem) bookIntent.getSerializableExtra("data");
            pdfView = findViewById(R.id.bookViewer);
            String path = book.subtitle;
            // The task gets this activity and the argument 0, which differs from the 1 that the
            // premium reader passes.
            new ContentLoadTask(this, 0).execute(path);
        }
        progressBar = findViewById(R.id.html_Loader);

    }


    @Override
    public final void onDestroy() {
        if (lifecycleHelper != null) {
            lifecycleHelper.destroy();
            lifecycleHelper = null;
        }
        // Each ad object is nulled after destroy, so a repeated call skips it; super.onDestroy
        // runs last.
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        super.onDestroy();
    }

}
