/*
 * Shows one premium book passed under the "data" extra, with its title, its cover and a details
 * page loaded from the item, surrounded by an Audience Network banner, a native banner and a
 * BannerAdManager banner. onCreate starts the ads, fills the views from the BookFreeItem, and then
 * registers this activity as the click listener for every button. onClick either passes the item
 * on to the premium reading screen, opens the book's own link in an outside app, or starts the
 * share sheet and in-app screens through startActivityLogged. onResume reports to AdManager, and
 * onDestroy destroys the ads before the activity is torn down.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.safedk.android.utils.Logger;

import ui.AdManager;
import ui.ArticleWebClient;
import ui.BannerAdManager;
import ui.BookFreeItem;
import ui.NativeAdHandler;

public class SelectedPremiumBook extends AppCompatActivity implements View.OnClickListener {

    /**
     * Item read from the intent in onCreate; onClick reads its bookUrl and forwards the whole item
     * to the reading screen.
     */
    public BookFreeItem book;
    public final String tag = "SelectedPremiumBook";

    public ImageView cover;
    public TextView title;
    public ProgressBar loading;
    public LinearLayout adContainer;
    public AdView adView;
    public NativeAdLayout nativeAdLayout;
    public NativeBannerAd nativeBannerAd;
    public BannerAdManager adManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_premium_book);

        adManager = new BannerAdManager();
        adManager.setupBanner(this);

        // Only the Audience Network SDK is started here, before its 50dp banner is created; the
        // banner is attached to banner_container before loadAd, so it shows in place once filled.
        AudienceNetworkAds.initialize(this);
        adView = new AdView(this, getResources().getString(R.string.FAN_NativeBannerAndMediumRectangleAd_interstitial),
                AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.addView(adView);
        adView.loadAd();

        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.FAN_native_id));
        // 11 is passed to NativeAdHandler as given, and the ad is kept in a field so onDestroy can
        // destroy it.
        NativeAdHandler nativeAdListener = new NativeAdHandler(this, 11);
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

        loading = findViewById(R.id.loading);
        title = findViewById(R.id.title);
        cover = findViewById(R.id.cover);

        Intent intent = getIntent();
        if (intent != null) {
            // Assumes the "data" extra is a BookFreeItem; a missing extra leaves book null and the
            // next line throws.
            book = (BookFreeItem) intent.getSerializableExtra("data");
            String bookTitle = book.title;
            title.setText(bookTitle);
            // Selecting the title lets it scroll as a marquee if its layout asks for one.
            title.setSelected(true);

            int coverRes = book.imageRes;
            cover.setImageResource(coverRes);


            WebView detailsView = findViewById(R.id.wv_details);
            // Zoom is disabled in every form. JavaScript is then enabled before the detailsUrl
            // page is loaded through ArticleWebClient, which gets 3 as given.
            detailsView.getSettings().setDisplayZoomControls(false);
            detailsView.getSettings().setBuiltInZoomControls(false);
            detailsView.getSettings().setSupportZoom(false);

            detailsView.getSettings().setJavaScriptEnabled(true);
            detailsView.setWebViewClient(new ArticleWebClient(this, 3));
            detailsView.loadUrl(book.detailsUrl);

        }



        // These eight views are the only ones given the listener, and onClick ignores any id that
        // has no case.
        CardView read_book = findViewById(R.id.btn_read);
        LinearLayout read = findViewById(R.id.btn_reading_mode);
        LinearLayout get = findViewById(R.id.btn_get_book);
        ImageView back = findViewById(R.id.btn_close_view_book);
        ImageView share = findViewById(R.id.btn_share_view_book);
        ImageView main = findViewById(R.id.btn_more_apps_view_book);
        ImageView copyright = findViewById(R.id.btn_copyright_view_book);
        ImageView appinfo = findViewById(R.id.btn_about_view_book);


        read.setOnClickListener(this);
        get.setOnClickListener(this);
        read_book.setOnClickListener(this);


        back.setOnClickListener(this);
        share.setOnClickListener(this);
        main.setOnClickListener(this);
        copyright.setOnClickListener(this);
        appinfo.setOnClickListener(this);

    }

    /**
     * Suppresses the lint warning about non-constant resource ids used as case labels in the
     * switch below.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both reading buttons send the item to ReadingActivityPremium under "data" and leave
            // the launch to AdManager.navigateWithAd.
            case R.id.btn_reading_mode:
            case R.id.btn_read:
                Intent read_intent = new Intent(SelectedPremiumBook.this, ReadingActivityPremium.class);
                read_intent.putExtra("data", book);
                AdManager.navigateWithAd(this, read_intent);
                break;
            case R.id.btn_get_book:
                // Opens the item's bookUrl with ACTION_VIEW. When no installed app can handle it,
                // the ActivityNotFoundException becomes a literal "Browser not found!" toast.
                String url = book.bookUrl;

                try {
                    final Intent linkIntent = new Intent(Intent.ACTION_VIEW);
                    linkIntent.setData(Uri.parse(url));
                    startActivityLogged(this, linkIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "Browser not found!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_more_apps_view_book:
                startActivityLogged(this, new Intent(SelectedPremiumBook.this, ActivityMain.class));
                break;
            case R.id.btn_close_view_book:
                // Uses the base back handling, which leaves this screen just as a back press
                // would.
                super.onBackPressed();
                break;
            case R.id.btn_share_view_book:
                // Sends a fixed plain-text message through a chooser, so the app picker is shown
                // every time.
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Trading Library - Forex Books");
                String shareMessage = "Hello, have you tried Trading Library App? Best Forex Books, Trading Strategies, Analytics, Reviews and more 100 % free of charge!\n Try it now: https://play.google.com/store/apps/details?id=com.evveto.trading.library";
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
                startActivityLogged(this, Intent.createChooser(shareIntent, "Share with:"));
                break;
                case R.id.btn_copyright_view_book:
                startActivityLogged(this, new Intent(SelectedPremiumBook.this, CopyrightActivity.class));
                break;
            case R.id.btn_about_view_book:
                    startActivityLogged(this, new Intent(SelectedPremiumBook.this, AboutApp.class));
                break;
        }
    }

    @Override
    public final void onResume() {
        // Reports this screen to AdManager on every return to the foreground.
        super.onResume();
        AdManager.trackActivity(this);
    }

    @Override
    public final void onDestroy() {
        // Ad objects are destroyed before super.onDestroy, and adManager is cleared after destroy
        // so its reference is dropped.
        if (adManager != null) {
            adManager.destroy();
            adManager = null;
        }

        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
        if (adView != null) adView.destroy();
        AdManager.release();
        super.onDestroy();
    }

    // Logs the call, then starts the activity; a null intent is ignored.
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

}
