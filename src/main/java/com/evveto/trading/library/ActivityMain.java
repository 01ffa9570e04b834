/*
 * Serves as the app's home screen. onCreate inflates the layout, starts loading a native banner ad
 * and an interstitial ad, fills the language spinner and registers this activity as the click
 * listener for every card and icon. onClick then either opens another screen through
 * ScreenHelpers.startScreen, opens a web page through startActivityIntern, or shows a toast.
 * Review cards show the interstitial first when it has finished loading. onItemSelected opens a
 * per-language book list and resets the spinner to its first entry. Both ad objects are created in
 * onCreate and released in onDestroy, and onBackPressed needs two presses within two seconds to
 * close the app.
 */
package com.evveto.trading.library;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.safedk.android.utils.Logger;

import ui.BrokerLinkSpan;
import ui.IconArrayAdapter;
import ui.IconItem;
import ui.InterstitialAdLogger;
import ui.NativeAdHandler;
import ui.ScreenHelpers;

import java.util.ArrayList;

/**
 * Implementing both listener interfaces lets one instance serve every clickable view and the
 * language spinner; onCreate registers `this` for both.
 */
public class ActivityMain extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener
{
    public final String logTag = ActivityMain.class.getSimpleName();
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout layout;
    /**
     * Assigned in onCreate before any click listener is attached, so onClick can read isAdLoaded
     * on it without a null check.
     */
    public InterstitialAd interstitialAd;
    /**
     * Shared between onBackPressed and the delayed runnable it posts: the first back press sets
     * it, and the runnable clears it two seconds later.
     */
    public boolean exitPressed = false;
    // Language
    public ArrayList languageItems;
    /**
     * Index 0 of its adapter is the globe entry that onItemSelected resets the spinner to.
     */
    public Spinner languageSpinner;

    @Override
    public void onBackPressed()
    {
        // Second press inside the window: super.onBackPressed finishes this activity,
        // finishAffinity finishes the activities below it in the task, and System.exit(0) ends the
        // process.
        if (exitPressed)
        {
            super.onBackPressed();
            finishAffinity();
            System.exit(0);
        }
        else {
            exitPressed = true;
            Toast.makeText(getApplicationContext(), getApplicationContext().getResources().
                    getString(R.string.backPress), Toast.LENGTH_SHORT).show();

            // The no-argument Handler binds to the main thread's looper, so the reset runs on the
            // same thread that reads the flag. Example: presses at 0 ms and 1500 ms exit the app;
            // presses at 0 ms and 2500 ms show the toast twice.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPressed=false;
                }
            }, 2000);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view)
    {
        // Dispatches on the view id. Each id needs both a case here and a setOnClickListener(this)
        // call in onCreate; a clicked id with no case does nothing.
        switch (view.getId())
        {
            // The first four premium cards all open the same PremiumBooks screen.
            case R.id.bookPremium1:
                ScreenHelpers.startScreen(this, PremiumBooks.class);
                break;
            case R.id.bookPremium2:
                ScreenHelpers.startScreen(this, PremiumBooks.class);
                break;
            case R.id.bookPremium3:
                ScreenHelpers.startScreen(this, PremiumBooks.class);
                break;
            case R.id.bookPremium4:
                ScreenHelpers.startScreen(this, PremiumBooks.class);
                break;
            // The fifth premium card opens no screen and only shows a toast.
            case R.id.bookPremium5:
                Toast.makeText(getApplicationContext(), getApplicationContext().
                                getResources().getString(R.string.comment_premiumvalue), Toast.LENGTH_SHORT).show();
                break;
            case R.id.bookForexBasics:
                ScreenHelpers.startScreen(this, BooksForexTradingBasics.class);
                break;
            case R.id.bookAdvancedForex:
                ScreenHelpers.startScreen(this, BooksAdvancedForexTrading.class);
                break;
            case R.id.bookTechnicalAnalysisIndicators:
                ScreenHelpers.startScreen(this, BooksTechnicalAnalysisIndicators.class);
                break;
            case R.id.bookTradingStrategies:
                ScreenHelpers.startScreen(this, BooksTradingStrategies.class);
                break;
            case R.id.bookMoneyManagement:
                ScreenHelpers.startScreen(this, BooksMoneyManagement.class);
                break;
            case R.id.bookMarketTradingPsychology:
                ScreenHelpers.startScreen(this, BooksMarketTradingPsychology.class);
                break;
            case R.id.bookCryptocurrencies:
                ScreenHelpers.startScreen(this, BooksCryptocurrencies.class);
                break;
            case R.id.bookFinancialIntelligenceAndWealth:
                ScreenHelpers.startScreen(this, BooksFinancialIntelligenceWealth.class);
                break;
            case R.id.bookXm:
                // Opens the broker page in any app that handles ACTION_VIEW. When no such app
                // exists, startActivity throws ActivityNotFoundException, which passes through
                // startActivityIntern and is shown here as the no_internet_access toast. The other
                // broker cards below follow the same pattern.
                try {
                    startActivityIntern(this, new Intent(Intent.ACTION_VIEW).
                    setData(Uri.parse("https://cutt.ly/xm-com")));
                } catch(android.content.ActivityNotFoundException anfe) {
                    Toast.makeText(getApplicationContext(), getApplicationContext().
                            getResources().getString(R.string.no_internet_access), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.reviewXm:
                // show() is called only once the interstitial has loaded. The review screen is
                // started right after it in both branches, so a tap never waits on the ad. The
                // next four review cases repeat this.
                if (interstitialAd.isAdLoaded())
                {
                    interstitialAd.show();
                    ScreenHelpers.startScreen(this, ReviewXM.class);
                } else {
                    ScreenHelpers.startScreen(this, ReviewXM.class);
                }
                break;
            case R.id.bookFxtm:
                try {
                    startActivityIntern(this, new Intent(Intent.ACTION_VIEW).
                    setData(Uri.parse("https://cutt.ly/FXTM")));
                } catch(android.content.ActivityNotFoundException anfe) {
                    Toast.makeText(getApplicationContext(), getApplicationContext().
                            getResources().getString(R.string.no_internet_access),Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.reviewFxtm:
                if (interstitialAd.isAdLoaded())
                {
                    interstitialAd.show();
                    ScreenHelpers.startScreen(this, ReviewFXTM.class);
                } else {
                    ScreenHelpers.startScreen(this, ReviewFXTM.class);
                }
                break;
            case R.id.bookAvaTrade:
                try {
                    startActivityIntern(this, new Intent(Intent.ACTION_VIEW).
                    setData(Uri.parse("https://cutt.ly/AvaTrade-com")));
                } catch(android.content.ActivityNotFoundException anfe) {
                    Toast.makeText(getApplicationContext(), getApplicationContext().
                            getResources().getString(R.string.no_internet_access), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.reviewAvaTrade:
                if (interstitialAd.isAdLoaded())
                {
                    interstitialAd.show();
                    ScreenHelpers.startScreen(this, ReviewAVATrade.class);
                } else {
                    ScreenHelpers.startScreen(this, ReviewAVATrade.class);
                }
                break;
            case R.id.bookForexSignals:
                try {
                    startActivityIntern(this, new Intent(Intent.ACTION_VIEW).
                    setData(Uri.parse("https://cutt.ly/en-Forex-Signals")));
                } catch(android.content.ActivityNotFoundException anfe) {
                    Toast.makeText(getApplicationContext(), getApplicationContext().
                            getResources().getString(R.string.no_internet_access), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.reviewForexSignals:
                if (interstitialAd.isAdLoaded())
                {
                    interstitialAd.show();
                    ScreenHelpers.startScreen(this, ReviewForexSignals.class);
                } else {
                    ScreenHelpers.startScreen(this, ReviewForexSignals.class);
                }
                break;
            case R.id.bookBinance:
                try {
                    startActivityIntern(this, new Intent(Intent.ACTION_VIEW).
                    setData(Uri.parse("https://cutt.ly/Bnance-Crypto-Exchange")));
                } catch(android.content.ActivityNotFoundException anfe) {
                    Toast.makeText(getApplicationContext(), getApplicationContext().
                            getResources().getString(R.string.no_internet_access), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.reviewBinance:
                if (interstitialAd.isAdLoaded())
                {
                    interstitialAd.show();
                    ScreenHelpers.startScreen(this, ReviewBinance.class);
                } else {
                    ScreenHelpers.startScreen(this, ReviewBinance.class);
                }
                break;
            case R.id.faqLayout:
                ScreenHelpers.startScreen(this, FAQsActivity.class);
                break;
            case R.id.about:
                ScreenHelpers.startScreen(this, AboutApp.class);
                break;
            // Builds a plain-text share message and wraps it in a chooser, so the user picks the
            // target app each time. As the last case it needs no break.
            case R.id.shareAppIcon:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Trading Library - Forex Books");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Hello, have you tried Trading Library App? Best " +
                        "Forex Books, Trading Strategies, Analytics, Reviews and more 100 % free of charge!"+
                        "\n Try it now: " +
                        "https://play.google.com/store/apps/details?id=com.evveto.trading.library");
                startActivityIntern(this, Intent.createChooser(shareIntent, "Share with:"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Initializes the ad SDK before either ad object is created and asked to load.
        AudienceNetworkAds.initialize(this);

        // Native ad setup
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.nativeAd));
        // Results of the native banner load go to this handler; the activity keeps no other
        // reference to it.
        NativeAdHandler nativeAdListener = new NativeAdHandler(this, 0);

        // Load an ad.
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

        // Interstitial ad setup.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitialAd));
        // Interstitial events go to this listener. onClick never waits for them and only polls
        // isAdLoaded at tap time.
        InterstitialAdLogger interstitialAdListener = new InterstitialAdLogger(this, 0);
        // Load an ad.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

        //Language Area

        languageSpinner = findViewById(R.id.languagePicker);
        // Entries are shown in this order. Position 0, the mixed entry, is where onItemSelected
        // resets the spinner. The labels come from string resources, and onItemSelected compares
        // them against fixed English words to choose a screen.
        languageItems = new ArrayList<>();
        languageItems.add(new IconItem(getResources().getString(R.string.mix), R.drawable.ic_globe));
        languageItems.add(new IconItem(getResources().getString(R.string.arab), R.drawable.ic_arabian));
        languageItems.add(new IconItem(getResources().getString(R.string.fran), R.drawable.ic_french));
        languageItems.add(new IconItem(getResources().getString(R.string.span), R.drawable.ic_spanish));
        languageItems.add(new IconItem(getResources().getString(R.string.port), R.drawable.ic_portugal));

        IconArrayAdapter mAdapter = new IconArrayAdapter(this,0, languageItems);
        // When the layout has no language picker, neither the adapter nor the listener is set, and
        // onItemSelected never runs.
        if (languageSpinner != null) {
            languageSpinner.setAdapter(mAdapter);
            languageSpinner.setOnItemSelectedListener(this);
        }

        // Defining views by layout id.
        TextView marquee = findViewById(R.id.marqueeText);
        // A marquee-ellipsized TextView scrolls only while it is selected or focused, so both
        // scrolling texts are selected here.
        marquee.setSelected(true);
        TextView marquee2 = findViewById(R.id.newBooksToRead);
        marquee2.setSelected(true);
        CardView premium1 = findViewById(R.id.bookPremium1);
        CardView premium2 = findViewById(R.id.bookPremium2);
        CardView premium3 = findViewById(R.id.bookPremium3);
        CardView forexBasics = findViewById(R.id.bookForexBasics);
        CardView advancedForex = findViewById(R.id.bookAdvancedForex);
        CardView technicalAnalysis = findViewById(R.id.bookTechnicalAnalysisIndicators);
        CardView tradingStrategies = findViewById(R.id.bookTradingStrategies);
        CardView moneyManagement = findViewById(R.id.bookMoneyManagement);
        CardView marketTradingPsychology = findViewById(R.id.bookMarketTradingPsychology);
        CardView cryptocurrencies = findViewById(R.id.bookCryptocurrencies);
        CardView financialIntelligence = findViewById(R.id.bookFinancialIntelligenceAndWealth);
        CardView premium4 = findViewById(R.id.bookPremium4);
        CardView premium5 = findViewById(R.id.bookPremium5);
        CardView xmCom = findViewById(R.id.bookXm);
        CardView xmReview = findViewById(R.id.reviewXm);
        CardView fxtm = findViewById(R.id.bookFxtm);
        CardView fxtmReview = findViewById(R.id.reviewFxtm);
        CardView aVaTrade = findViewById(R.id.bookAvaTrade);
        CardView aVaTradeReview = findViewById(R.id.reviewAvaTrade);
        CardView forexSignals = findViewById(R.id.bookForexSignals);
        CardView forexSignalsReview = findViewById(R.id.reviewForexSignals);
        CardView binance = findViewById(R.id.bookBinance);
        CardView binanceReview = findViewById(R.id.reviewBinance);
        LinearLayout faqLayout = findViewById(R.id.faqLayout);
        ImageView about = findViewById(R.id.about);
        ImageView ShareApp = findViewById(R.id.shareAppIcon);

        // Setting click listeners on the views.
        premium1.setOnClickListener(this);
        premium2.setOnClickListener(this);
        premium3.setOnClickListener(this);
        forexBasics.setOnClickListener(this);
        advancedForex.setOnClickListener(this);
        technicalAnalysis.setOnClickListener(this);
        tradingStrategies.setOnClickListener(this);
        moneyManagement.setOnClickListener(this);
        marketTradingPsychology.setOnClickListener(this);
        cryptocurrencies.setOnClickListener(this);
        financialIntelligence.setOnClickListener(this);
        premium4.setOnClickListener(this);
        premium5.setOnClickListener(this);
        xmCom.setOnClickListener(this);
        xmReview.setOnClickListener(this);
        fxtm.setOnClickListener(this);
        fxtmReview.setOnClickListener(this);
        aVaTrade.setOnClickListener(this);
        aVaTradeReview.setOnClickListener(this);
        forexSignals.setOnClickListener(this);
        forexSignalsReview.setOnClickListener(this);
        binance.setOnClickListener(this);
        binanceReview.setOnClickListener(this);
        faqLayout.setOnClickListener(this);
        about.setOnClickListener(this);
        ShareApp.setOnClickListener(this);

        // Link Area
        SpannableString comparingText=  new SpannableString("Comparing ››");
        ClickableSpan comparingSpan = new BrokerLinkSpan(this, 0);
        comparingText.setSpan(comparingSpan, 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView brokersText = findViewById(R.id.brokersText);
        brokersText.setText(comparingText);
        // LinkMovementMethod routes taps on the text to the ClickableSpan; without it the span
        // would not respond. The highlight colour replaces the default tap highlight.
        brokersText.setMovementMethod(LinkMovementMethod.getInstance());
        brokersText.setHighlightColor(getResources().getColor(R.color.grayText));
    }

    @Override
    public void onDestroy()
    {
        // Both ads are released before super.onDestroy. The null checks skip any ad that was never
        // created.
        if (nativeBannerAd != null)
            nativeBannerAd.destroy();
        if (interstitialAd != null)
            interstitialAd.destroy();
        super.onDestroy();
    }

    // Language area
    @Override
    public void onItemSelected(AdapterView<?> adapter, View view, int position, long id)
    {
        // Reads the adapter's current selection rather than using position. The cast holds because
        // the adapter is built only from IconItem objects.
        IconItem language = (IconItem) adapter.getSelectedItem();

        // The four checks run one after another rather than as an else-if chain, so every check
        // that does not match calls setSelection(0). Example: picking French resets the spinner in
        // the Arabic check, opens the French list, then resets again in the Spanish and Portuguese
        // checks. The globe entry matches none of them and only resets to 0.
        if (language.label.equals("Arabic"))
            ScreenHelpers.startScreen(this, BooksMixArabic.class);
        else
            languageSpinner.setSelection(0);

        if (language.label.equals("French"))
            ScreenHelpers.startScreen(this, BooksMixFrench.class);
        else
            languageSpinner.setSelection(0);

        if (language.label.equals("Spanish"))
            ScreenHelpers.startScreen(this, BooksMixSpanish.class);
        else
            languageSpinner.setSelection(0);

        if (language.label.equals("Portuguese"))
            ScreenHelpers.startScreen(this, BooksMixPortuguese.class);
        else
            languageSpinner.setSelection(0);
    }

    // Logs the call, ignores a null intent and otherwise starts the activity.
    public static void startActivityIntern(Context context, Intent intent)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // ActivityNotFoundException is not caught here, so the callers in onClick catch it
        // themselves.
        context.startActivity(intent);
    }

    /**
     * Required by OnItemSelectedListener; no action is taken when the selection disappears.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parentView) {}
}
