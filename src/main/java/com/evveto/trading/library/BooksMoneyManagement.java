/*
 * Shows a three-column grid of money-management book entries and routes the screen's header
 * buttons to other screens, while loading a banner and an interstitial ad. onCreate builds
 * everything in order: layout, ad views, the hard-coded book list, the grid adapter, then the
 * header click wiring. Header taps arrive in onClick, which maps each view id to a target screen
 * and launches it through startActivitySafely. onBrokerClick hands a chosen entry to the detail
 * screen through AdManager. onResume and onDestroy register and release this screen with the ad
 * helpers.
 */
package com.evveto.trading.library;

import handlers.ItemClickHandler;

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

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.safedk.android.utils.Logger;

import ui.AdManager;
import ui.BannerAdManager;
import ui.BrokerAdapter;
import ui.BrokerClickListener;
import ui.BrokerItem;
import ui.InterstitialAdLogger;

import java.util.ArrayList;

/**
 * Acts as its own header click listener, and as a BrokerClickListener whose callback opens a
 * book's detail screen.
 */
public class BooksMoneyManagement extends AppCompatActivity implements BrokerClickListener, View.OnClickListener {

    public final String logTag = "BooksMoneyManagement";
    public RecyclerView bookList;
    /**
     * Final reference, but filled by onCreate; each activity instance owns its own list, so a
     * recreated screen starts empty and is filled once.
     */
    public final ArrayList<BrokerItem> books = new ArrayList<>();
    /**
     * Ad objects are kept as fields so onDestroy can release them.
     */
    public AdView bannerAd;
    public InterstitialAd interstitialAd;
    public BannerAdManager adsManager;

    /**
     * Switching on R.id values triggers a lint warning because resource ids may not be
     * compile-time constants under newer build settings; the annotation silences it for this
     * method.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Only the five header views registered at the end of onCreate reach this method; any
        // other id falls to the empty default.
        switch (v.getId()) {
            case R.id.header_back:
                // Calls the superclass back handling directly, which normally finishes this screen
                // and returns to the previous one.
                super.onBackPressed();
                break;

            case R.id.header_search:
                // Each header target is launched as a new activity on top of this one; the home
                // button does not clear the back stack.
                startActivitySafely(BooksMoneyManagement.this, new Intent(this, SearchActivity.class));
                break;

            case R.id.header_copyright:
                startActivitySafely(BooksMoneyManagement.this, new Intent(this, CopyrightActivity.class));
                break;

            case R.id.header_home:
                startActivitySafely(BooksMoneyManagement.this, new Intent(this, ActivityMain.class));
                break;

            case R.id.header_about:
                startActivitySafely(BooksMoneyManagement.this, new Intent(this, AboutApp.class));
                break;

            default:
                break;
        }
    }

    /**
     * Packs the tapped entry into an intent and lets AdManager decide how to navigate. BrokerItem
     * must be Parcelable or Serializable for putExtra to accept it. The detail screen must read it
     * back under the same "data" key.
     */
    @Override
    public final void onBrokerClick(BrokerItem item) {
        Intent intent = new Intent(this, SelectedBook.class);
        intent.putExtra("data", item);

        AdManager.navigateWithAd(this, intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById call, or the lookups below return null.
        setContentView(R.layout.books_grid_layout);

        // Sets up a separate banner through BannerAdManager; it is destroyed and nulled first in
        // onDestroy.
        adsManager = new BannerAdManager();
        adsManager.setupBanner(this);

        // The ad SDK is initialised before any AdView or InterstitialAd is created from it.
        AudienceNetworkAds.initialize(this);
        bannerAd = new AdView(this, getResources().getString(R.string.facebook_banner_id_1), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container);
        // The banner is attached to its container before loading, so it can display as soon as the
        // ad arrives. The layout must contain banner_container, or addView throws on null.
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.facebook_interstitial_id_1));
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.facebook_interstitial_id_1));
        // The logger built here is attached as the load listener, so it receives this
        // interstitial's load callbacks.
        InterstitialAdLogger listener = new InterstitialAdLogger(this, 7);
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());

        // Looked up now but only configured after the list is filled, so the adapter is created
        // with every entry in place.
        bookList = findViewById(R.id.book_list);


        // Add data to the list
        books.add(new BrokerItem("Fine-Tuning Your Money Management System",

                "https://pdf-store.example/Trading-Library/Money-Management/fine_tuning_money_management_system.pdf",

                "file:///android_asset/en_management/fine_tuning_money_management_system.html",
                R.drawable.cover_fine_tuning_money_management_system_design));

        // Each entry takes a title, a remote PDF URL, a bundled HTML page under android_asset, and
        // a cover drawable. List order is grid order: this second entry sits in the first row,
        // middle column.
        books.add(new BrokerItem("International Money and Banking",

                "https://pdf-store.example/Trading-Library/Money-Management/international_money_and_banking.pdf",

                "file:///android_asset/en_management/international_money_and_banking.html",
                R.drawable.cover_international_money_and_banking_design));

        books.add(new BrokerItem("Money Management - Controlling Risk & Capturing Profits",

                "https://pdf-store.example/Trading-Library/Money-Management/money_management_controlling_risk_profits.pdf",

                "file:///android_asset/en_management/money_management_controlling_risk_profits.html",
                R.drawable.cover_money_management_controlling_risk_profits_design));

        books.add(new BrokerItem("The Mathematics of Gambling, Money Management - Section 4",

                "https://pdf-store.example/Trading-Library/Money-Management/money_management_section_4.pdf",

                "file:///android_asset/en_management/money_management_section_4.html",
                R.drawable.cover_money_management_section_4_design));

        books.add(new BrokerItem("Money Management - Successful Start",

                "https://pdf-store.example/Trading-Library/Money-Management/money_management_successful_start.pdf",

                "file:///android_asset/en_management/money_management_successful_start.html",
                R.drawable.cover_money_management_successful_start_design));

        books.add(new BrokerItem("Money Management for Traders - Essentials Formulas",

                "https://pdf-store.example/Trading-Library/Money-Management/money_management_traders_essentials_formulas.pdf",

                "file:///android_asset/en_management/money_management_traders_essentials_formulas.html",
                R.drawable.cover_money_management_traders_essentials_formulas_design));

        books.add(new BrokerItem("Money Management Strategies for Serious Traders",

                "https://pdf-store.example/Trading-Library/Money-Management/money_management_strategies_serious_traders.pdf",

                "file:///android_asset/en_management/money_management_strategies_serious_traders.html",
                R.drawable.cover_money_management_strategies_serious_traders_design));

        books.add(new BrokerItem("Money Manager Trading Strategy",

                "https://pdf-store.example/Trading-Library/Money-Management/money_manager_trading_strategy.pdf",

                "file:///android_asset/en_management/money_manager_trading_strategy.html",
                R.drawable.cover_money_manager_trading_strategy_design));

        books.add(new BrokerItem("Position-sizing Effects on Trader Performance",

                "https://pdf-store.example/Trading-Library/Money-Management/position_sizing_effects_on_performance.pdf",

                "file:///android_asset/en_management/position_sizing_effects_on_performance.html",
                R.drawable.cover_position_sizing_effects_on_performance_design));

        books.add(new BrokerItem("Risk Control and Money Management",

                "https://pdf-store.example/Trading-Library/Money-Management/risk_control_and_money_management.pdf",

                "file:///android_asset/en_management/risk_control_and_money_management.html",
                R.drawable.cover_risk_control_and_money_management_design));

        books.add(new BrokerItem("The truth about money management",

                "https://pdf-store.example/Trading-Library/Money-Management/the_truth_about_money_management.pdf",

                "file:///android_asset/en_management/the_truth_about_money_management.html",
                R.drawable.cover_the_truth_about_money_management_design));

        books.add(new BrokerItem("Tracing the origins of the financial crisis",

                "https://pdf-store.example/Trading-Library/Money-Management/tracing_the_origins_of_the_financial_crisis.pdf",

                "file:///android_asset/en_management/tracing_the_origins_of_the_financial_crisis.html",
                R.drawable.cover_tracing_the_origins_of_the_financial_crisis_design));

        books.add(new BrokerItem("Trading As A Business",

                "https://pdf-store.example/Trading-Library/Money-Management/trading_as_a_business.pdf",

                "file:///android_asset/en_management/trading_as_a_business.html",
                R.drawable.cover_trading_as_a_business_design));

        books.add(new BrokerItem("Trading Systems & Money Management",

                "https://pdf-store.example/Trading-Library/Money-Management/trading_systems_money_management.pdf",

                "file:///android_asset/en_management/trading_systems_money_management.html",
                R.drawable.cover_trading_systems_money_management_design));

        books.add(new BrokerItem("Your 30 Step Path to Financial Wellness",

                "https://pdf-store.example/Trading-Library/Money-Management/your_30_step_path_to_financial_wellness.pdf",

                "file:///android_asset/en_management/your_30_step_path_to_financial_wellness.html",
                R.drawable.cover_your_30_step_path_to_financial_wellness_design));

        // The four Trading Game parts differ only in title and PDF path. They share one HTML page
        // and one cover image, so their cells look alike apart from the title.
        books.add(new BrokerItem("The Trading Game - Part 1,2,3,4",

                "https://pdf-store.example/Trading-Library/Money-Management/the_trading_game/the_trading_game_p1_p4.pdf",

                "file:///android_asset/en_management/the_trading_game.html",
                R.drawable.cover_the_trading_game));

        books.add(new BrokerItem("The Trading Game - P5,6",

                "https://pdf-store.example/Trading-Library/Money-Management/the_trading_game/the_trading_game_p5_p6.pdf",

                "file:///android_asset/en_management/the_trading_game.html",
                R.drawable.cover_the_trading_game));

        books.add(new BrokerItem("The Trading Game - P7..11",

                "https://pdf-store.example/Trading-Library/Money-Management/the_trading_game/the_trading_game_p7_p11.pdf",

                "file:///android_asset/en_management/the_trading_game.html",
                R.drawable.cover_the_trading_game));

        books.add(new BrokerItem("The Trading Game - P12..17",

                "https://pdf-store.example/Trading-Library/Money-Management/the_trading_game/the_trading_game_p12_p17.pdf",

                "file:///android_asset/en_management/the_trading_game.html",
                R.drawable.cover_the_trading_game));

        // The four Fundamentals parts likewise share one HTML page and cover; only the PDF range
        // in the URL changes.
        books.add(new BrokerItem("Fundamentals of Financial Management 1",

                "https://pdf-store.example/Trading-Library/Money-Management/fundamentals_financial_management/fundamentals_of_financial_management_p1p5.pdf",

                "file:///android_asset/en_management/fundamentals_of_financial_management.html",
                R.drawable.cover_fundamentals_of_financial_management_design));

        books.add(new BrokerItem("Fundamentals of Financial Management 2",

                "https://pdf-store.example/Trading-Library/Money-Management/fundamentals_financial_management/fundamentals_of_financial_management_p6p12.pdf",

                "file:///android_asset/en_management/fundamentals_of_financial_management.html",
                R.drawable.cover_fundamentals_of_financial_management_design));

        books.add(new BrokerItem("Fundamentals of Financial Management 3",

                "https://pdf-store.example/Trading-Library/Money-Management/fundamentals_financial_management/fundamentals_of_financial_management_p13p20.pdf",

                "file:///android_asset/en_management/fundamentals_of_financial_management.html",
                R.drawable.cover_fundamentals_of_financial_management_design));

        books.add(new BrokerItem("Fundamentals of Financial Management 4",

                "https://pdf-store.example/Trading-Library/Money-Management/fundamentals_financial_management/fundamentals_of_financial_management_p21p24.pdf",

                "file:///android_asset/en_management/fundamentals_of_financial_management.html",
                R.drawable.cover_fundamentals_of_financial_management_design));

        // Grid Layout Manager
        GridLayoutManager gridLayout = new GridLayoutManager(this, 3);
        // With three columns, the 23 entries fill seven full rows (21 items), and the eighth row
        // holds the last two.
        bookList.setLayoutManager(gridLayout);

        // Setup adapter
        BrokerAdapter adapter = new BrokerAdapter(books, new ItemClickHandler(this, 13));
        // Item taps are handled by the ItemClickHandler passed to the adapter, not by this
        // activity directly.
        bookList.setAdapter(adapter);

        // Control Buttons
        ImageView back = findViewById(R.id.header_back);
        ImageView search = findViewById(R.id.header_search);
        ImageView copyright = findViewById(R.id.header_copyright);
        ImageView homeBtn = findViewById(R.id.header_home);
        ImageView about = findViewById(R.id.header_about);

        // All five header views share one listener, and onClick tells them apart by id. Each view
        // must exist in books_grid_layout, or these calls throw on null.
        back.setOnClickListener(this);
        search.setOnClickListener(this);
        copyright.setOnClickListener(this);
        homeBtn.setOnClickListener(this);
        about.setOnClickListener(this);
    }

    /**
     * Releases ad resources before super.onDestroy, while the activity is still a valid context.
     */
    @Override
    public final void onDestroy() {
        // Nulling adsManager after destroy keeps a second pass from destroying it twice.
        if (adsManager != null) {
            adsManager.destroy();
            adsManager = null;
        }
        // The banner and interstitial are destroyed but not nulled; the null checks only guard
        // against a failure earlier in onCreate.
        if (bannerAd != null) bannerAd.destroy();
        if (interstitialAd != null) interstitialAd.destroy();
        // Static release paired with the trackActivity call in onResume.
        AdManager.release();
        super.onDestroy();
    }

    /**
     * Runs on every return to the foreground, so AdManager is re-pointed at this screen after the
     * user comes back from another one.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AdManager.trackActivity(this);
    }

    // Logs the call and starts the activity only when an intent is given
    public static void startActivitySafely(Context context, Intent intent) {
        // The log line is written on every call, including when the intent is null and nothing
        // starts.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is skipped quietly. A null context is not checked and would throw at
        // startActivity.
        if (intent == null) {
            return;
        }
        // Uses the given context. Every caller here passes this activity, so no new-task flag is
        // needed.
        context.startActivity(intent);
    }
}
