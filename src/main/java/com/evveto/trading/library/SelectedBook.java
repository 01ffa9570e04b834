/*
 * Shows one book passed in through the launching intent: its title, its cover image and a web page
 * loaded from the book's description string, together with three ad placements and a static
 * interstitial helper. onCreate reads the "data" extra, fills the views and registers this
 * activity as click listener for every button on the screen. onClick then routes each tap by view
 * id to another screen, an external link, a share chooser or the reading screen, which receives
 * the same book object. AdManager is initialized in onCreate, notified in onResume and released in
 * onDestroy, and the ebook and reading navigations go through it.
 */
package com.evveto.trading.library;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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

public class SelectedBook extends AppCompatActivity implements  View.OnClickListener {

    public final String tag = "SelectedBook";
    public BannerAdManager adManager;
    public AdView bannerAd;
    public NativeBannerAd nativeAd;
    public LinearLayout adContainer;
    public NativeAdLayout nativeAdLayout;

    //loaded book
    public BrokerItem book;
    //layouts
    public TextView titleView, subtitleView;
    public ImageView coverImage;
    public ProgressBar progressBar;

    /**
     * Shared by the five external-link cases in onClick: opens the address with ACTION_VIEW and,
     * when no app can handle it, catches ActivityNotFoundException and shows the no_internet toast
     * instead.
     */
    public final void openUrl(String url){
        try {
            startActivityLogged(this,
                    new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse(url)));

        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.getApplicationContext(),
                    getResources().getString(R.string.no_internet),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Each of the 22 views registered in onCreate has a case here; any other id reaches
        // default and does nothing.
        switch (view.getId()) {

            //back
            case R.id.btn_back_topbar:
                // Inherited back handling, the same as the system back key, which by default
                // finishes this screen.
                super.onBackPressed();
                break;

            //FAQ
            case R.id.btn_faq:
                // Internal screens such as this one open at once through startActivityLogged; only
                // the ebook and reading paths below go through AdManager.
                startActivityLogged(this, new Intent(this, FAQsActivity.class));
                break;

            //copyright
            case R.id.btn_copyright:
                startActivityLogged(this, new Intent(this, CopyrightActivity.class));
                break;

            //about
            case R.id.btn_about:
                startActivityLogged(this, new Intent(this, AboutApp.class));
                break;

            //e-books
            case R.id.btn_ebooks:
                // The ebooks navigation is handed to the static AdManager, set up in onCreate,
                // instead of calling startActivity directly.
                AdManager.openEbooksWithAd(this);
                break;

            //share app
            case R.id.btn_share:
                //using default implicit share intent
                Intent shareIntent = new Intent();
                // ACTION_SEND with type text/plain targets apps that accept shared text; the
                // subject and body extras below are fixed strings.
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // Add data to the intent, the receiving app will decide what to do with it.
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Trading Library - Forex Books");
                String shareText = "Hello, have you tried Trading Library App? Best Forex Books, Trading Strategies, Analytics, Reviews and more 100 % free of charge!"
                        + '\n' + " Try it now: https://play.google.com/store/apps/details?id=com.evveto.trading.library";
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                // Wrapping the intent in a chooser makes the system ask which app to share with on
                // every tap instead of reusing a default.
                startActivityLogged(this, Intent.createChooser(shareIntent, "Share with:"));
                break;


            //links
            //avatrade
            case R.id.btn_link_avatrade_rounded:
                // The five link cases differ only in the address passed to openUrl; three of these
                // addresses are the same ones the review screens open from their link buttons.
                openUrl("https://cutt.ly/AvaTrade-com");
                break;

            //binance .com
            case R.id.btn_link_binance_rounded:
                openUrl("https://cutt.ly/Bnance-Crypto-Exchange");
                break;

            //FXTM
            case R.id.btn_link_fxtm_rounded:
                openUrl("https://cutt.ly/FXTM");
                break;

            //Forex Signals
            case R.id.btn_link_forex_rounded:
                openUrl("https://cutt.ly/en-Forex-Signals");
                break;

            //XM
            case R.id.btn_link_xm_rounded:
                openUrl("https://cutt.ly/xm-com");
                break;



            //internal reviews
            //avatrade
            case R.id.btn_AVATradeCard2:
                // These intents carry no extras; the review screens in this document build their
                // page from their own bundled assets.
                startActivityLogged(this, new Intent(this, ReviewAVATrade.class));
                break;

            //binance
            case R.id.btn_binanceCard2:
                startActivityLogged(this, new Intent(this, ReviewBinance.class));
                break;

            //FXTM
            case R.id.btn_fxtmCard2:
                startActivityLogged(this, new Intent(this, ReviewFXTM.class));
                break;

            //forex signals
            case R.id.btn_forex_signal_card2:
                startActivityLogged(this, new Intent(this, ReviewForexSignals.class));
                break;

            //XM
            case R.id.btn_xmCard2:
                startActivityLogged(this, new Intent(this, ReviewXM.class));
                break;

            //home
            case R.id.btn_home:
                startActivityLogged(this, new Intent(this, ActivityMain.class));
                break;

            //start
            case R.id.btn_read:
            case R.id.btn_start:
                // Both read views share this case; the book read in onCreate is attached under the
                // same "data" key it arrived with, so the reading screen gets the same item.
                Intent intent = new Intent(this, ReadingActivity.class);
                intent.putExtra("data", book);
                // The intent is only built here; AdManager decides how the navigation is carried
                // out alongside its ad.
                AdManager.navigateWithAd(this, intent);
                break;

            //premium
            case R.id.btn_callActivity:
            case R.id.btn_callActivity2:
            case R.id.btn_callActivity3:
                // Three premium views share one case and open the same screen.
                startActivityLogged(this, new Intent(this, PremiumBooks.class));
                break;

            default:
                break;
        }

    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_selected_book);

        adManager = new BannerAdManager();
        // The banner manager is attached first; AdManager is then initialized with the
        // interstitial placement id, which happens before any click can reach the AdManager calls
        // in onClick.
        adManager.setupBanner(this);
        //————————bottom ads——————————

        // Initialize AdManager
        AdManager.init(this, getResources().getString(R.string.fb_inter));


        //init facebook
        AudienceNetworkAds.initialize(this);

        //BANNER
        bannerAd = new AdView(this, getResources().getString(R.string.fb_banner1), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout container = findViewById(R.id.ad_container);

        // Add the banner ad to the ad container
        container.addView(bannerAd);

        // Request ad
        bannerAd.loadAd();



        //NATIVE
        //load native ad
        nativeAd = new NativeBannerAd(this, getResources().getString(R.string.fb_native1));

        // Built with the activity and a fixed integer and attached to the load request on the next
        // line, so native ad load results go to this listener.
        NativeAdHandler listener = new NativeAdHandler(this, 9);

        //request
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(listener).build());

        // Stored in fields; the title, subtitle and cover views are filled from the book below.
        progressBar = findViewById(R.id.webPage_progress);
        titleView = findViewById(R.id.txt_title_active);
        subtitleView = findViewById(R.id.txt_subtitle);
        coverImage = findViewById(R.id.coverImage);

        //getting intent data   (importasnt)
        Intent intent = getIntent();
        // All book-dependent setup, including the web page, sits inside this check, so without an
        // intent the title, cover and web view keep what the layout defines.
        if (intent != null) {

            //CAST
            book = (BrokerItem) intent.getSerializableExtra("data");
            // getSerializableExtra returns the stored object, and the cast throws
            // ClassCastException if the "data" extra holds another type; the same title then fills
            // both text views.
            String title = book.title;
            titleView.setText(title);
            // A TextView ellipsized as marquee only scrolls while selected, so selecting both lets
            // long titles scroll when the layout uses marquee.
            titleView.setSelected(true);
            subtitleView.setText(title);
            subtitleView.setSelected(true);
            int imgID = book.imageRes;
            // imageRes is used directly as a drawable resource id for the cover.
            coverImage.setImageResource(imgID);



            //web view
            WebView WV = findViewById(R.id.webPage);

            //SETTINGS
            WV.getSettings().setDisplayZoomControls(false);
            // Unlike the review screens, zoom is fully off here: no built-in gestures, no
            // on-screen controls and no zoom support.
            WV.getSettings().setBuiltInZoomControls(false);
            WV.getSettings().setSupportZoom(false);
            // JavaScript is enabled for the loaded page; the next lines attach an ArticleWebClient
            // for its navigation callbacks and load book.description, which is therefore used as a
            // URL rather than display text.
            WV.getSettings().setJavaScriptEnabled(true);


            //WEB CLIENT
            WV.setWebViewClient(new ArticleWebClient(this, 1));

            //LOADED URL
            WV.loadUrl(book.description);


        }

        // layouts
        CardView startBtn = findViewById(R.id.btn_start);
        // findViewById casts to the declared type, so each CardView, LinearLayout or ImageView
        // here must match the layout or the assignment throws ClassCastException.
        LinearLayout readBtn = findViewById(R.id.btn_read);
        CardView premiumBtn = findViewById(R.id.btn_callActivity);
        CardView premiumBtn2 = findViewById(R.id.btn_callActivity2);
        CardView premiumBtn3 = findViewById(R.id.btn_callActivity3);
        CardView xmLink = findViewById(R.id.btn_link_xm_rounded);
        CardView xm = findViewById(R.id.btn_xmCard2);
        CardView fxtmLink = findViewById(R.id.btn_link_fxtm_rounded);
        CardView fxtm = findViewById(R.id.btn_fxtmCard2);
        CardView avatradeLink = findViewById(R.id.btn_link_avatrade_rounded);
        CardView avatrade = findViewById(R.id.btn_AVATradeCard2);
        CardView forexSignalsLink = findViewById(R.id.btn_link_forex_rounded);
        CardView forexSignals = findViewById(R.id.btn_forex_signal_card2);
        CardView binanceLink = findViewById(R.id.btn_link_binance_rounded);
        CardView binance = findViewById(R.id.btn_binanceCard2);
        LinearLayout ebooks = findViewById(R.id.btn_ebooks);
        LinearLayout faq = findViewById(R.id.btn_faq);
        ImageView backBtn = findViewById(R.id.btn_back_topbar);
        ImageView share_btn = findViewById(R.id.btn_share);
        ImageView HomeBtn = findViewById(R.id.btn_home);
        ImageView copyrightbtn = findViewById(R.id.btn_copyright);
        ImageView infoBtn = findViewById(R.id.btn_about);
        // One listener serves all 22 views, which is why onClick branches on the id.
        faq.setOnClickListener(this);
        readBtn.setOnClickListener(this);
        ebooks.setOnClickListener(this);
        startBtn.setOnClickListener(this);
        premiumBtn.setOnClickListener(this);
        premiumBtn2.setOnClickListener(this);
        premiumBtn3.setOnClickListener(this);
        xmLink.setOnClickListener(this);
        xm.setOnClickListener(this);
        fxtmLink.setOnClickListener(this);
        fxtm.setOnClickListener(this);
        avatradeLink.setOnClickListener(this);
        avatrade.setOnClickListener(this);
        forexSignalsLink.setOnClickListener(this);
        forexSignals.setOnClickListener(this);
        binanceLink.setOnClickListener(this);
        binance.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        share_btn.setOnClickListener(this);
        HomeBtn.setOnClickListener(this);
        copyrightbtn.setOnClickListener(this);
        infoBtn.setOnClickListener(this);

        // Twelve characters: "Comparing" at indices 0 to 8, a space at 9 and two angle marks at 10
        // and 11.
        SpannableString underLineTxt = new SpannableString("Comparing " + '\u203A' + '\u203A');

        // link span over "Comparing"
        BrokerLinkSpan span = new BrokerLinkSpan(this,4);
        // Range 0 to exclusive 9 links only the word, leaving the space and marks plain;
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        underLineTxt.setSpan(span, 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        //here thats how you get text view
        TextView comparingText = findViewById(R.id.comparing);
        //setting the text to text view
        comparingText.setText(underLineTxt);

        //make it clickable
        comparingText.setMovementMethod(LinkMovementMethod.getInstance());

        // LinkMovementMethod, set above, delivers taps to clickable spans in the text; this color
        // is drawn behind the span while it is pressed.
        comparingText.setHighlightColor(getResources().getColor(R.color.md_teal_500));

    }




    /**
     * nativeAd and bannerAd are destroyed but their fields are not cleared.
     */
    @Override
    public final void onDestroy() {

        //bottom
        if (adManager != null) {
            // The bottom banner manager is released and its field cleared first, so a repeated
            // call skips it.
            adManager.destroy();
            adManager = null;
        }

        //native ad
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (bannerAd != null) bannerAd.destroy();

        // Clean up AdManager resources
        AdManager.release();

        // Superclass teardown runs only after the ads and the static AdManager have been released.
        super.onDestroy();
    }





    @Override
    public final void onResume() {
        // super.onResume runs first; AdManager is then told about this activity on every resume,
        // including the first one after onCreate.
        super.onResume();
        // Track activity usage for ad display logic
        AdManager.trackActivity(this);
    }

    // starts the activity with a SafeDK log entry; a null intent is ignored
    public static void startActivityLogged(Context context, Intent intent) {
        // The log line is written on every call, even when the intent turns out to be null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // Exceptions from startActivity propagate to the caller; among the callers here, openUrl
        // catches ActivityNotFoundException.
        context.startActivity(intent);
    }

}
