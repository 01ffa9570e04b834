/*
 * Shows one item passed in by the launching screen, with its title, cover and a web page of
 * details, surrounded by banner and native ads and a set of cards that open outside links or
 * in-app review screens. onCreate starts the ad SDKs and ads first. It then fills the views from
 * the BrokerItem stored under the "data" extra, and registers this activity as the one click
 * listener for every button. onClick dispatches on the tapped view's id: the reading buttons pass
 * the same item on to the reading screen, and the other buttons start browser, share or in-app
 * screens through startActivityLogged. onResume reports to AdManager, and onDestroy destroys the
 * ads this screen created.
 */
package com.evveto.trading.library;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.safedk.android.utils.Logger;

import ui.AdManager;
import ui.ArticleWebClient;
import ui.BannerAdManager;
import ui.BrokerItem;
import ui.BrokerLinkSpan;
import ui.NativeAdHandler;
import ui.NoOpSdkInitListener;

/**
 * Acts as the single click listener for every button on the screen, so onClick needs a case for
 * each id that should do something.
 */
public class SelectedBookFree extends AppCompatActivity implements View.OnClickListener {

    /**
     * Item shown on this screen; it is read from the launching intent in onCreate and passed on
     * unchanged to the reading screen by onClick.
     */
    public BrokerItem book;
    public final String tag = "SelectedBookFree";

    public ImageView cover;
    public TextView title, sub_title;
    public ProgressBar loading;
    public LinearLayout adContainer;
    public AdView adView;
    public NativeAdLayout nativeAdLayout;
    public NativeBannerAd nativeBannerAd;
    /**
     * Created and set up at the start of onCreate, then destroyed and cleared in onDestroy so the
     * reference is dropped once released.
     */
    public BannerAdManager adManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_book_free);

        adManager = new BannerAdManager();
        adManager.setupBanner(this);

        // AppLovin reads the mediation provider during initialization, so the provider must be set
        // before initializeSdk; the initialization result is delivered to NoOpSdkInitListener.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new NoOpSdkInitListener());

        // The Audience Network SDK is initialized before any of its ads are created. The 50dp
        // banner is attached to banner_container before loadAd, so it appears in place once it is
        // filled.
        AudienceNetworkAds.initialize(this);
        adView = new AdView(this, getResources().getString(R.string.FAN_NativeBannerAndMediumRectangleAd_interstitial),
                AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.addView(adView);
        adView.loadAd();

        // The native banner gets its listener through the load config, and 10 is passed to
        // NativeAdHandler as given; the ad is kept in a field so onDestroy can destroy it.
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.FAN_native_id));
        NativeAdHandler nativeAdListener = new NativeAdHandler(this, 10);
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

        loading = findViewById(R.id.loading);
        title = findViewById(R.id.title);
        sub_title = findViewById(R.id.sub_title);
        cover = findViewById(R.id.cover);

        Intent intent = getIntent();
        // Everything that depends on the item sits inside this block, while the buttons below are
        // wired either way.
        if (intent != null) {
            // Assumes the "data" extra is present and a BrokerItem; if missing, book is null and
            // the next line throws, and a different type fails the cast.
            book = (BrokerItem) intent.getSerializableExtra("data");
            // The same title fills both the title view and the subtitle view.
            String bookTitle = book.title;
            title.setText(bookTitle);
            // Selecting a TextView lets it run a marquee when its layout uses marquee ellipsizing;
            // a view that is not selected stays still.
            title.setSelected(true);
            sub_title.setText(bookTitle);
            sub_title.setSelected(true);

            // imageRes is a drawable resource id, which is set directly as the cover.
            int coverRes = book.imageRes;
            cover.setImageResource(coverRes);


            WebView detailsView = findViewById(R.id.wv_details);
            // Zoom is turned off three ways: the on-screen controls are hidden, the built-in pinch
            // and button zoom is off, and zoom support is disabled as a whole.
            detailsView.getSettings().setDisplayZoomControls(false);
            detailsView.getSettings().setBuiltInZoomControls(false);
            detailsView.getSettings().setSupportZoom(false);

            // JavaScript is enabled for the details page, and page handling goes to
            // ArticleWebClient with 2 passed as given.
            detailsView.getSettings().setJavaScriptEnabled(true);
            detailsView.setWebViewClient(new ArticleWebClient(this, 2));
            // The details page comes straight from the passed item; a null or blank value is passed
            // to loadUrl unchecked.
            detailsView.loadUrl(book.description);

        }



        // Each broker appears as two cards: a plain-id card that opens an outside link, and a
        // review_ card that opens an in-app review screen.
        CardView read_book = findViewById(R.id.btn_read);

        CardView xm_pager = findViewById(R.id.xm);

        CardView read_xmpager = findViewById(R.id.review_xm);


        CardView fxtm_pager = findViewById(R.id.fxtm);

        CardView read_fxtmpager = findViewById(R.id.review_fxtm);

        CardView avatrade_pager = findViewById(R.id.avatrade);

        CardView read_avatradepager = findViewById(R.id.review_avatrade);

        CardView forexsignals_pager = findViewById(R.id.forexsignals);

        CardView read_forexsignalspager = findViewById(R.id.review_forexsignals);


        CardView binane_pager = findViewById(R.id.binane);

        CardView read_binane_pager = findViewById(R.id.review_binane);


        LinearLayout read = findViewById(R.id.btn_reading_mode);
        LinearLayout get = findViewById(R.id.btn_get_book);
        LinearLayout faqs = findViewById(R.id.btn_show_faqs);
        ImageView back = findViewById(R.id.btn_close_view_book);
        ImageView share = findViewById(R.id.btn_share_view_book);
        ImageView main = findViewById(R.id.btn_more_apps_view_book);
        ImageView copyright = findViewById(R.id.btn_copyright_view_book);
        ImageView appinfo = findViewById(R.id.btn_about_view_book);

        // All these views share this activity as their listener, and onClick tells them apart by
        // view id.
        faqs.setOnClickListener(this);
        read.setOnClickListener(this);
        get.setOnClickListener(this);

        read_book.setOnClickListener(this);

        xm_pager.setOnClickListener(this);
        read_xmpager.setOnClickListener(this);

        fxtm_pager.setOnClickListener(this);
        read_fxtmpager.setOnClickListener(this);

        avatrade_pager.setOnClickListener(this);
        read_avatradepager.setOnClickListener(this);

        forexsignals_pager.setOnClickListener(this);
        read_forexsignalspager.setOnClickListener(this);

        binane_pager.setOnClickListener(this);
        read_binane_pager.setOnClickListener(this);

        back.setOnClickListener(this);
        share.setOnClickListener(this);
        main.setOnClickListener(this);
        copyright.setOnClickListener(this);
        appinfo.setOnClickListener(this);


        // Only the word is made clickable. The label has 12 characters, and the span covers
        // indices 0 to 8, the nine letters of "Comparing", leaving the space and the two ››
        // characters (indices 9 to 11) plain.
        String linkText = "Comparing ››";
        SpannableString ss = new SpannableString(linkText);

        // 5 is passed to BrokerLinkSpan as given, and tapping the word runs the span's own click
        // handling.
        BrokerLinkSpan clickableSpan = new BrokerLinkSpan(SelectedBookFree.this, 5);
        ss.setSpan(clickableSpan, 0, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView textView = findViewById(R.id.comparing);
        textView.setText(ss);
        // LinkMovementMethod is what routes taps on the TextView to the clickable span; without
        // it, the span is drawn but never fires. The transparent highlight removes the colored box
        // shown while the link is pressed.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(getResources().getColor(R.color.transparent));
    }

    /**
     * Suppresses the lint warning that resource ids may not be constants, since the switch below
     * uses R.id values as case labels.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both reading buttons fall through to one case, which sends the current item under
            // "data", the same key onCreate reads.
            case R.id.btn_reading_mode:
            case R.id.btn_read:
                Intent read_intent = new Intent(SelectedBookFree.this, ReadingActivity.class);
                read_intent.putExtra("data", book);
                    // The intent is handed to AdManager.navigateWithAd rather than started here.
                    AdManager.navigateWithAd(this, read_intent);
                break;
            case R.id.btn_more_apps_view_book:
                startActivityLogged(this, new Intent(SelectedBookFree.this, ActivityMain.class));

                break;
            case R.id.btn_close_view_book:
                // Calls the base back handling directly, which leaves this screen just as a back
                // press would.
                super.onBackPressed();
                break;
            // Each outside-link card builds an ACTION_VIEW intent. If no installed app can open
            // the link, startActivity throws ActivityNotFoundException, and the browser_not_found
            // string is shown as a short toast instead.
            case R.id.binane:
                try {
                    startActivityLogged(this, new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://cutt.ly/Bnance-Crypto-Exchange")));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.browser_not_found), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.avatrade:
                try {
                    startActivityLogged(this, new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://cutt.ly/AvaTrade-com")));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.browser_not_found), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.fxtm:
                try {
                    startActivityLogged(this, new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://cutt.ly/FXTM")));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.browser_not_found), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.forexsignals:
                try {
                    startActivityLogged(this, new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://cutt.ly/en-Forex-Signals")));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.browser_not_found), Toast.LENGTH_SHORT).show();
                }


                break;
            case R.id.xm:
                try {
                    startActivityLogged(this, new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://cutt.ly/xm-com")));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.browser_not_found), Toast.LENGTH_SHORT).show();
                }
                break;
            // Review cards open in-app screens by explicit class, so these cases do not catch
            // ActivityNotFoundException.
            case R.id.review_avatrade:
                    startActivityLogged(this, new Intent(SelectedBookFree.this, ReviewAVATrade.class));

                break;
            case R.id.review_fxtm:
                    startActivityLogged(this, new Intent(SelectedBookFree.this, ReviewFXTM.class));

                break;
            case R.id.review_forexsignals:
                    startActivityLogged(this, new Intent(SelectedBookFree.this, ReviewForexSignals.class));
                break;
            case R.id.review_binane:
                    startActivityLogged(this, new Intent(SelectedBookFree.this, ReviewBinance.class));
                break;
            case R.id.review_xm:
                    startActivityLogged(this, new Intent(SelectedBookFree.this, ReviewXM.class));
                break;
            case R.id.btn_show_faqs:
                    startActivityLogged(this, new Intent(SelectedBookFree.this, FAQsActivity.class));
                break;
            case R.id.btn_share_view_book:
                // Shares a fixed plain-text message; createChooser makes the system show the app
                // picker every time instead of using a remembered default.
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Trading Library - Forex Books");
                String shareMessage = "Hello, have you tried Trading Library App? Best Forex Books, Trading Strategies, Analytics, Reviews and more 100 % free of charge!\n Try it now: https://play.google.com/store/apps/details?id=com.evveto.trading.library";
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
                startActivityLogged(this, Intent.createChooser(shareIntent, "Share with:"));
                break;
            case R.id.btn_copyright_view_book:
                startActivityLogged(this, new Intent(SelectedBookFree.this, CopyrightActivity.class));
                break;
            case R.id.btn_about_view_book:

                    startActivityLogged(this, new Intent(SelectedBookFree.this, AboutApp.class));

                break;
        }
    }

    @Override
    public final void onResume() {
        // Reports this screen to AdManager each time it comes to the foreground, including right
        // after onCreate.
        super.onResume();
        AdManager.trackActivity(this);
    }

    @Override
    public final void onDestroy() {
        // The ads are destroyed before super.onDestroy, and AdManager.release runs after this
        // screen's own ads are gone.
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
