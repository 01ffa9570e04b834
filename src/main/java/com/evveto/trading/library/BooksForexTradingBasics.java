/*
 * Shows a fixed catalogue of 44 trading books as a three-column grid and sends each tap either to
 * a book screen or to another screen of the app. onCreate builds everything in one pass: it sets
 * the layout, starts the AppLovin and Audience Network SDKs, attaches and loads a banner, starts
 * loading an interstitial, fills the book list, then binds the grid and the icon listeners. Item
 * taps come back through onBrokerClick and icon taps through onClick, both handled by this
 * activity. onResume reports the activity to AdManager each time it returns to the front, and
 * onDestroy tears down the ad objects held in fields before the superclass runs.
 */
package com.evveto.trading.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.safedk.android.utils.Logger;

import ui.AdManager;
import ui.BannerAdManager;
import ui.BrokerAdapter;
import ui.BrokerClickListener;
import ui.BrokerItem;
import ui.InterstitialAdLogger;
import ui.NoOpSdkInitListener;

import java.util.ArrayList;

/**
 * Screen listing the basic trading books in a grid, with a row of navigation icons and two banner
 * ads. It is both the adapter's item listener (onBrokerClick) and the click listener for every
 * navigation icon.
 */
public class BooksForexTradingBasics extends AppCompatActivity implements BrokerClickListener, View.OnClickListener {

    public final String tag = "BooksForexTradingBasics";
    /**
     * Set in onCreate after the layout is inflated; it stays null until then.
     */
    public RecyclerView recyclerView;
    /**
     * Created and set up in onCreate; onDestroy calls destroy on it and then nulls it, so a second
     * teardown skips it.
     */
    public BannerAdManager adManager;
    /**
     * Audience Network banner built in onCreate and added to the banner_container layout;
     * onDestroy null-checks it because it is only assigned partway through onCreate.
     */
    public AdView bannerAd;
    /**
     * The interstitial whose load is started in onCreate; it is kept in a field so onDestroy can
     * release it.
     */
    public InterstitialAd interstitialAd2;
    /**
     * Filled once per activity instance in onCreate and passed to the adapter. A recreated
     * activity gets a new, empty list, so entries are never added twice. The order of the add
     * calls is the order of the grid cells.
     */
    public final ArrayList<BrokerItem> books = new ArrayList<>();

    /**
     * Suppresses the lint check about treating R.id values as constants; the handler below
     * compares ids with an if-else chain.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Each navigation icon shares this one listener, so the view id is the only way to tell
        // which icon was tapped. An id that matches no branch is ignored.
        int id = v.getId();
        if (id == R.id.back_btn) {
            // Goes straight to the superclass back handling, so this activity finishes or pops
            // exactly as a system back press would.
            BooksForexTradingBasics.super.onBackPressed();
        } else if (id == R.id.search_img) {
            // Each forward icon builds an explicit intent to the target activity and starts it
            // through startActivitySafely, which also writes the log line. No intent flags are
            // added, so the new screen is pushed on top of this one.
            startActivitySafely(BooksForexTradingBasics.this, new Intent(BooksForexTradingBasics.this, SearchActivity.class));
        } else if (id == R.id.copyright_img) {
            startActivitySafely(BooksForexTradingBasics.this, new Intent(BooksForexTradingBasics.this, CopyrightActivity.class));
        } else if (id == R.id.home_btn) {
            // Home gets no special flags either, so ActivityMain is launched like any other target
            // from this screen.
            startActivitySafely(BooksForexTradingBasics.this, new Intent(BooksForexTradingBasics.this, ActivityMain.class));
        } else if (id == R.id.about_img) {
            startActivitySafely(BooksForexTradingBasics.this, new Intent(BooksForexTradingBasics.this, AboutApp.class));
        }
    }


    /**
     * Called by BrokerAdapter when a grid cell is tapped, because onCreate passes this activity to
     * the adapter as its listener.
     */
    @Override
    public final void onBrokerClick(BrokerItem item) {
        // The tapped item travels as an extra under the key "data"; the receiving screen must read
        // it with the same key.
        Intent intent = new Intent(BooksForexTradingBasics.this, SelectedBook.class);
        // This overload compiles only because BrokerItem is Serializable or Parcelable, so the
        // whole item, with its title, links and image, is packed into the intent.
        intent.putExtra("data", item);

        // The intent is handed to AdManager rather than started here, so when and how SelectedBook
        // opens is decided inside navigateWithAd.
        AdManager.navigateWithAd(this, intent);
    }

    /**
     * All setup happens here in a fixed order. The layout must be set before any findViewById
     * call, and the list must be complete before the adapter is created.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating first is required: banner_container, recycler_view and the five icon ids are
        // looked up below, and a missing id would make findViewById return null and the next call
        // throw.
        setContentView(R.layout.activity_books_fore_trading_basics);

        adManager = new BannerAdManager();
        // Runs after setContentView, so the banner manager sees the inflated layout of this
        // activity.
        adManager.setupBanner(this);

        // The mediation provider is set before initializeSdk so the SDK starts with that setting
        // already in place.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        // Initialization runs asynchronously; the no-op listener means onCreate never waits for it
        // and nothing here reacts when it completes.
        AppLovinSdk.initializeSdk(this, new NoOpSdkInitListener());

        // Audience Network is initialized before the banner and interstitial below are created
        // from it.
        AudienceNetworkAds.initialize(this);

        // The placement id comes from a string resource and the height is fixed at 50dp, so the
        // container must leave room for that strip.
        bannerAd = new AdView(BooksForexTradingBasics
                .this, getResources().getString(R.string.banner_ad_facebook)
                , AdSize.BANNER_HEIGHT_50);

        // The banner is attached to the container before loadAd, so it already has a parent when
        // the ad content arrives.
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        // Instantiate an InterstitialAd object.
        @SuppressWarnings("unused") InterstitialAd interstitialAd = new InterstitialAd(this, getResources().getString(R.string.placement_id_facebook));

        // A second InterstitialAd with the same placement id; only this one is kept in a field,
        // loaded and later destroyed.
        interstitialAd2 = new InterstitialAd(this, getResources().getString(R.string.placement_id_facebook));
        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdLogger(this, 1);
        // Load a new interstitial ad
        interstitialAd2.loadAd(interstitialAd2.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

        // Looked up here and configured only after the list is filled.
        recyclerView = findViewById(R.id.recycler_view);

        // Each entry passes, in order, a display title, a remote PDF link, a path inside the app's
        // android_asset folder and a drawable for the cell. All four are literals, so adding,
        // removing or reordering a book means editing these calls.
        books.add(new BrokerItem("18 Trading Champions Share Their_Keys to Top Trading Profits", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2F18_trading_champions_trading_profits.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/18_trading_champions_trading_profits.html", R.drawable.placeholder_1));


//        30_rules_to_master_swing_trading.pdf
        books.add(new BrokerItem("30 Rules to Master Swing Trading", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2F30_rules_to_master_swing_trading.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/30_rules_to_master_swing_trading.html", R.drawable.placeholder_4));


//        45_ways_to_avoid_losing_money_trading.pdf
        books.add(new BrokerItem("45 Ways to Avoid Losing Money Trading Forex", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2F45_ways_to_avoid_losing_money_trading.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/45_ways_to_avoid_losing_money_trading.html", R.drawable.placeholder_8));


//        a_practitioners_guide_to_reading_vix.pdf
        books.add(new BrokerItem("A Practitioners Guide to Reading VIX", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Fa_practitioners_guide_to_reading_vix.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/a_practitioners_guide_to_reading_vix.html", R.drawable.placeholder_17));


//        an_introduction_to_market_profile.pdf
        books.add(new BrokerItem("An Introduction to Market Profile", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Fan_introduction_to_market_profile.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/an_introduction_to_market_profile.html", R.drawable.placeholder_30));


//        background_of_futures_trading_course.pdf
        books.add(new BrokerItem("Background of Futures Trading - Basic Training Course 1", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Fbackground_of_futures_trading_course.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/background_of_futures_trading_course.html", R.drawable.placeholder_44));


//        candlesticks_for_support_and_resistance.pdf
        books.add(new BrokerItem("Candlesticks For Support & Resistance", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Fcandlesticks_for_support_and_resistance.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/candlesticks_for_support_and_resistance.html", R.drawable.placeholder_46));


//        cfd_online_training_tutorial_manual.pdf
        books.add(new BrokerItem("CFD Online Training Tutorial Manual", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Fcfd_online_training_tutorial_manual.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/cfd_online_training_tutorial_manual.html", R.drawable.placeholder_49));


//        commodity_futures_trading_for_beginners.pdf
        books.add(new BrokerItem("Commodity Futures Trading for Beginners", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Fcommodity_futures_trading_for_beginners.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/commodity_futures_trading_for_beginners.html", R.drawable.placeholder_55));


//        education_package_01_chart_patterns.pdf
        books.add(new BrokerItem("Education Package 01 - Chart Patterns", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Feducation_package_01_chart_patterns.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/education_package_01_chart_patterns.html", R.drawable.placeholder_86));


//        education_package_02_candle_sticks.pdf
        books.add(new BrokerItem("Education Package 02 - Candle Sticks", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Feducation_package_02_candle_sticks.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/education_package_02_candle_sticks.html", R.drawable.placeholder_87));


//        education_package_03_strategies.pdf
        books.add(new BrokerItem("Education Package 03 - Strategies", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Feducation_package_03_strategies.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/education_package_03_strategies.html", R.drawable.placeholder_88));


//        education_package_04_moving_averages.pdf
        books.add(new BrokerItem("Education Package 04 - Moving Averages", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Feducation_package_04_moving_averages.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/education_package_04_moving_averages.html", R.drawable.placeholder_89));


//        education_package_05_pivot_points.pdf
        books.add(new BrokerItem("Education Package 05 - Pivot Points", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Feducation_package_05_pivot_points.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/education_package_05_pivot_points.html", R.drawable.placeholder_90));


//        education_package_06_reversal_patterns.pdf
        books.add(new BrokerItem("Education Package 06 - Reversal Patterns", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Feducation_package_06_reversal_patterns.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/education_package_06_reversal_patterns.html", R.drawable.placeholder_91));


//        factors_investing_targeting_investment_needs.pdf
        books.add(new BrokerItem("Factors Investing - Targeting your investment needs", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Ffactors_investing_targeting_investment_needs.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/factors_investing_targeting_investment_needs.html", R.drawable.placeholder_105));


//        forex_freedom.pdf
        books.add(new BrokerItem("Forex Freedom", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Fforex_freedom.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/forex_freedom.html", R.drawable.placeholder_116));


//        forex_on_line_manual_for_successful_trading.pdf
        books.add(new BrokerItem("Forex On-Line Manual for Successful Trading", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Fforex_on_line_manual_for_successful_trading.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/forex_on_line_manual_successful_trading.html", R.drawable.placeholder_117));


//        glossary_of_forex_terminology.pdf
        books.add(new BrokerItem("Glossary of Forex Terminology", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Fglossary_of_forex_terminology.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/glossary_of_forex_terminology.html", R.drawable.placeholder_129));


//        hidden_divergence.pdf
        books.add(new BrokerItem("Hidden Divergence", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Fhidden_divergence.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/hidden_divergence.html", R.drawable.placeholder_138));


//        how_to_trade_cfds.pdf
        books.add(new BrokerItem("How to Trade CFDs", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Fhow_to_trade_cfds.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/how_to_trade_cfds.html", R.drawable.placeholder_141));


        // Here the PDF name and the asset HTML name differ, so the two fields of an entry can't be
        // derived from one another and each must be copied as written.
        books.add(new BrokerItem("Introduction to Forex by 1st Forex Trading Academy", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Fintroduction_to_forex_forex_trading_academy.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/introduction_to_forex_trading_academy.html", R.drawable.placeholder_153));


        // Again the asset file name is shorter than the PDF name; both must match real files for
        // this entry.
        books.add(new BrokerItem("Investor Bulletin - Forex Trading For Individual Investors", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Finvestor_bulletin_forex_individual_investors.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/investor_bulletin_fx_individual_investors.html", R.drawable.placeholder_154));


//        market_profile_basics.pdf
        books.add(new BrokerItem("Market Profile Basics", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Fmarket_profile_basics.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/market_profile_basics.html", R.drawable.placeholder_208));


//        market_risk_monitor.pdf
        books.add(new BrokerItem("Market Risk Monitor", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Fmarket_risk_monitor.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/market_risk_monitor.html", R.drawable.placeholder_209));


//        my_dog_ate_my_forex.pdf
        books.add(new BrokerItem("My Dog Ate My Forex", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Fmy_dog_ate_my_forex.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/my_dog_ate_my_forex.html", R.drawable.placeholder_240));


//        peaks_and_troughs.pdf
        books.add(new BrokerItem("Peaks and Troughs", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Fpeaks_and_troughs.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/peaks_and_troughs.html", R.drawable.placeholder_251));


//        pennies_to_fortunes_rapid_learning.pdf
        books.add(new BrokerItem("Pennies to Fortunes - Rapid learning in penny stocks", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Fpennies_to_fortunes_rapid_learning.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/pennies_to_fortunes_rapid_learning.html", R.drawable.placeholder_252));


//        point_and_figure_for_forex.pdf
        books.add(new BrokerItem("Point & Figure for Forex", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Fpoint_and_figure_for_forex.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/point_and_figure_for_forex.html", R.drawable.placeholder_255));


//        quick_guide_to_forex_trading.pdf
        books.add(new BrokerItem("Quick Guide to Forex Trading", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Fquick_guide_to_forex_trading.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/quick_guide_to_forex_trading.html", R.drawable.placeholder_270));


//        reverse_divergence_and_momentum.pdf
        books.add(new BrokerItem("Reverse Divergence & Momentum", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Freverse_divergence_and_momentum.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/reverse_divergence_and_momentum.html", R.drawable.placeholder_273));


//        strategy_10_low_risk_high_return.pdf
        books.add(new BrokerItem("Strategy 10 - Low-risk - High-return Forex trading", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Fstrategy_10_low_risk_high_return.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/strategy_10_low_risk_high_return.html", R.drawable.placeholder_291));


//        study_book_for_successful_foreign.pdf
        books.add(new BrokerItem("Study Book for Successful Foreign Exchange Dealing", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Fstudy_book_for_successful_foreign.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/study_book_for_successful_foreign.html", R.drawable.placeholder_297));


//        the_nyse_tick_index_and_candlesticks.pdf
        books.add(new BrokerItem("The NYSE Tick Index & Candlesticks", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Fthe_nyse_tick_index_and_candlesticks.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/the_nyse_tick_index_and_candlesticks.html", R.drawable.placeholder_337));


//        the_original_turtle_trading_rules.pdf
        books.add(new BrokerItem("The Original Turtle Trading Rules", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Fthe_original_turtle_trading_rules.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/the_original_turtle_trading_rules.html", R.drawable.placeholder_338));


//        the_six_forces_of_fore.pdf
        books.add(new BrokerItem("The Six Forces of Fore", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Fthe_six_forces_of_fore.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/the_six_forces_of_fore.html", R.drawable.placeholder_347));


        // The title and both file names are written differently here, so keep all three in step by
        // hand when editing.
        books.add(new BrokerItem("The VIX Index & Volatility-Based Global Indices", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Fthe_vix_index_and_volatility.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/the_vix_index_volatility_global_indices.html", R.drawable.placeholder_357));


//        the_way_to_trade_forex.pdf
        books.add(new BrokerItem("The Way to Trade Forex", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Fthe_way_to_trade_forex.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/the_way_to_trade_forex.html", R.drawable.placeholder_359));


//        thinking_of_trading_contracts_cfds.pdf
        books.add(new BrokerItem("Thinking of trading contracts for difference (CFDs)", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Fthinking_of_trading_contracts_cfds.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/thinking_of_trading_contracts_cfds.html", R.drawable.placeholder_362));


//        trend_determination.pdf
        books.add(new BrokerItem("Trend Determination", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Ftrend_determination.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/trend_determination.html", R.drawable.placeholder_378));


//        understanding_the_basics_of_trading.pdf
        books.add(new BrokerItem("Understanding the Basics of Trading", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Funderstanding_the_basics_of_trading.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/understanding_the_basics_of_trading.html", R.drawable.placeholder_387));


        // This entry uses a lower drawable number than the one before it; the drawables are chosen
        // per book, not by position in the list.
        books.add(new BrokerItem("Understanding the Different Ways to Buy and sell stock", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Funderstanding_different_ways_buy_sell_stock.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/understanding_different_buy_sell_stock.html", R.drawable.placeholder_383));


//        warning_signs_of_penny_stock_scam.pdf
        books.add(new BrokerItem("Warning Signs of Penny Stock Scam", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Fwarning_signs_of_penny_stock_scam.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/warning_signs_of_penny_stock_scam.html", R.drawable.placeholder_396));


//        what_moves_the_currency_market.pdf
        books.add(new BrokerItem("What Moves the Currency Market", "https://firebasestorage.googleapis.com/v0/b/books-storage.example/o/en_books%2FBasics%2Fwhat_moves_the_currency_market.pdf?alt=media&token=DOWNLOAD_TOKEN", "file:///android_asset/en_basics/what_moves_the_currency_market.html", R.drawable.placeholder_399));


        // Three columns: with 44 books that is 14 full rows plus one row of 2, for 15 rows in all.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        // The adapter gets the finished list and this activity as its click listener. Taps on
        // items therefore arrive at onBrokerClick.
        BrokerAdapter brokerAdapter = new BrokerAdapter(books, this);
        // Items are added only before the adapter is created. Anything appended to books after
        // this point would also need a change notification on the adapter.
        recyclerView.setAdapter(brokerAdapter);

        // All five icons are required to exist in the layout; if one of these ids is missing,
        // findViewById returns null and the matching setOnClickListener line throws.
        ImageView backBtn = findViewById(R.id.back_btn), searchImg = findViewById(R.id.search_img), copyrightImg = findViewById(R.id.copyright_img), homeBtn = findViewById(R.id.home_btn), aboutImg = findViewById(R.id.about_img);
        // Registering this activity on every icon funnels all icon taps into the single onClick
        // dispatcher above.
        backBtn.setOnClickListener(this);
        searchImg.setOnClickListener(this);
        copyrightImg.setOnClickListener(this);
        homeBtn.setOnClickListener(this);
        aboutImg.setOnClickListener(this);
    }

    /**
     * Runs on first display and again every time the user comes back, for example after closing a
     * book screen.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Called after super.onResume, so AdManager is told about the activity only once it is
        // resumed.
        AdManager.trackActivity(this);
    }

    /**
     * Ad objects are released before super.onDestroy, while the activity they were created with
     * still exists.
     */
    @Override
    public final void onDestroy() {
        // The null check covers the case where onCreate failed before the manager was created.
        // Setting the field to null afterwards keeps a repeated call from destroying it twice.
        if (adManager != null) {
            adManager.destroy();
            adManager = null;
        }
        // The banner and interstitial are only null-checked, not cleared, since the activity is
        // finishing anyway.
        if (bannerAd != null) bannerAd.destroy();
        if (interstitialAd2 != null) interstitialAd2.destroy();
        // Static release on AdManager, called on every destroy of this screen, after the
        // instance-level ad objects are gone.
        AdManager.release();
        super.onDestroy();
    }

    // Logged startActivity wrapper; a null intent is ignored.
    public static void startActivitySafely(Context context, Intent intent) {
        // The log line is a fixed string written before the null check, so it is emitted even when
        // no activity is started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns quietly instead of reaching startActivity.
        if (intent == null) {
            return;
        }
        // Every caller in this class passes the activity itself as the context. A non-Activity
        // context would need FLAG_ACTIVITY_NEW_TASK on the intent, or Android rejects the start.
        context.startActivity(intent);
    }
}
