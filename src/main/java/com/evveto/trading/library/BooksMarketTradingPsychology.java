/*
 * Activity that shows a fixed grid of twelve reading items, each a BrokerItem built from a title,
 * a PDF URL, a local asset HTML path and a drawable. Grid taps arrive at onBrokerClick, which
 * wraps the chosen item in an Intent for SelectedBook and hands navigation to AdManager. The five
 * navigation-bar image views share this activity as their click listener, and onClick dispatches
 * on the view id. Ad objects created in onCreate are released in onDestroy, and AdManager is told
 * of each resume through trackActivity.
 */
package com.evveto.trading.library;

import handlers.ItemClickHandler;

import android.annotation.SuppressLint;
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

import ui.AdManager;
import ui.BannerAdManager;
import ui.BrokerAdapter;
import ui.BrokerClickListener;
import ui.BrokerItem;
import ui.InterstitialAdLogger;

import java.util.ArrayList;

public class BooksMarketTradingPsychology extends AppCompatActivity implements
        BrokerClickListener, View.OnClickListener {

    public final String logTag = "BooksMarketTradingPsychology";

    public AdView bannerAd;
    public InterstitialAd interstitialAd;
    public BannerAdManager adsManager;

    public RecyclerView bookList;
    /**
     * Filled once in onCreate, and the adapter is given this same list, so insertion order is
     * display order.
     */
    public final ArrayList<BrokerItem> books = new ArrayList<>();

    @Override
    public final void onBrokerClick(final BrokerItem item) {
        // SelectedBook has to read the item back under the "data" key, and putExtra only accepts
        // BrokerItem if it is Serializable or Parcelable.
        final Intent intent = new Intent(this, SelectedBook.class);
        intent.putExtra("data", item);
        // startActivity is not called here; launching the intent is left to
        // AdManager.navigateWithAd.
        AdManager.navigateWithAd(this, intent);
    }

    /**
     * Newer Android build setups may make R.id values non-final, and lint flags switching on them;
     * this annotation silences that warning.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(final View v) {
        final int id = v.getId();
        switch (id) {
            case R.id.linear_navigation_back_button:
                // Finishes this screen the way the system back key would.
                super.onBackPressed();
                break;

            case R.id.linear_navigation_about_button:
                startActivity(new Intent(this, AboutApp.class));
                break;

            case R.id.linear_navigation_home_button:
                // No intent flags are set, so this stacks a new ActivityMain on top rather than
                // returning to an existing one; the other buttons here do the same.
                startActivity(new Intent(this, ActivityMain.class));
                break;

            case R.id.linear_navigation_search_button:
                startActivity(new Intent(this, SearchActivity.class));
                break;


            case R.id.linear_navigation_copyright_button:
                startActivity(new Intent(this, CopyrightActivity.class));
                break;

            // Clicks from any view not listed above are ignored.
            default:
                break;
        }
    }


    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_structure);

        // Initialize banner ad manager
        adsManager = new BannerAdManager();
        adsManager.setupBanner(this);

        // The Audience Network SDK is initialized before the banner and interstitial ads are
        // constructed.
        AudienceNetworkAds.initialize(this);

        // A 50dp-high banner using the placement id from string resources.
        bannerAd = new AdView(this, getResources().getString(R.string.banner_placement_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.ad);
        // Throws if activity_structure has no view with id ad, because findViewById would return
        // null.
        adContainer.addView(bannerAd);

        // Loading starts only after the banner is attached to its container.
        bannerAd.loadAd();

        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial_placement_id));

        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial_placement_id));
        InterstitialAdLogger interstitialAdListener = new InterstitialAdLogger(this, 2);
        // The interstitial is only loaded here, with the logger attached through the load config;
        // nothing in this class shows it.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());


        bookList = findViewById(R.id.book_list);
        books.add(new BrokerItem("25 Rules Of Forex Trading Discipline","https://files.example/Trading-Library/Market-Trading-Psychology/25_rules_of_forex_trading_discipline.pdf", "file:///android_asset/en_psychology/25_rules_of_forex_trading_discipline.html", R.drawable.logo_25_rules_of_forex_trading_discipline));
        books.add(new BrokerItem("Calming The Mind So The Body Can Perform","https://files.example/Trading-Library/Market-Trading-Psychology/calming_the_mind_body_can_perform.pdf", "file:///android_asset/en_psychology/calming_the_mind_body_can_perform.html", R.drawable.logo_calming_the_mind_so_the_body_can_perform));
        books.add(new BrokerItem("Enough To Be Dangerous","https://files.example/Trading-Library/Market-Trading-Psychology/enough_to_be_dangerous.pdf", "file:///android_asset/en_psychology/enough_to_be_dangerous.html", R.drawable.logo_enough_to_be_dangerous));
        books.add(new BrokerItem("Lifestyles of the Rich & Pipped","https://files.example/Trading-Library/Market-Trading-Psychology/lifestyles_of_the_rich_pipped.pdf", "file:///android_asset/en_psychology/lifestyles_of_the_rich_pipped.html", R.drawable.logo_lifestyles_of_the_rich_and_pipped));
        books.add(new BrokerItem("Stop Losses Are For Sissies","https://files.example/Trading-Library/Market-Trading-Psychology/stop_losses_are_for_sissies.pdf", "file:///android_asset/en_psychology/stop_losses_are_for_sissies.html", R.drawable.logo_stop_losses_are_for_sissies));
        books.add(new BrokerItem("The 5 Steps to Becoming a Trader","https://files.example/Trading-Library/Market-Trading-Psychology/the_5_steps_to_becoming_a_trader.pdf", "file:///android_asset/en_psychology/the_5_steps_to_becoming_a_trader.html", R.drawable.logo_the_5_steps_to_becoming_a_trader));
        books.add(new BrokerItem("The 7 Deadly Sins of Forex","https://files.example/Trading-Library/Market-Trading-Psychology/the_7_deadly_sins_of_forex.pdf", "file:///android_asset/en_psychology/the_7_deadly_sins_of_forex.html", R.drawable.logo_the_7_deadly_sins_of_forex));
        books.add(new BrokerItem("The Miracle of Discipline","https://files.example/Trading-Library/Market-Trading-Psychology/the_miracle_of_discipline.pdf", "file:///android_asset/en_psychology/the_miracle_of_discipline.html", R.drawable.logo_the_miracle_of_discipline));
        books.add(new BrokerItem("The Woodchuck and the Possum","https://files.example/Trading-Library/Market-Trading-Psychology/the_woodchuck_and_the_possum.pdf", "file:///android_asset/en_psychology/the_woodchuck_and_the_possum.html", R.drawable.logo_the_woodchuck_and_the_possum));
        books.add(new BrokerItem("Thoughts on Trading","https://files.example/Trading-Library/Market-Trading-Psychology/thoughts_on_trading.pdf", "file:///android_asset/en_psychology/thoughts_on_trading.html", R.drawable.logo_thoughts_on_trading));
        books.add(new BrokerItem("Your Personality & Successful Trading","https://files.example/Trading-Library/Market-Trading-Psychology/your_personality_successful_trading.pdf", "file:///android_asset/en_psychology/your_personality_successful_trading.html", R.drawable.logo_your_personality_and_successful_trading));
        books.add(new BrokerItem("Zoom in on Personal Trading Behavior And Profit from It","https://files.example/Trading-Library/Market-Trading-Psychology/zoom_in_on_personal_behavior_profit.pdf", "file:///android_asset/en_psychology/zoom_in_on_personal_behavior_profit.html", R.drawable.logo_zoom_in_on_personal_trading_behavior_profit));

        // Three columns filled row by row, so the twelve items form four rows: items 1 to 3 on the
        // first row, items 10 to 12 on the last.
        final GridLayoutManager layout =new GridLayoutManager(this, 3);
        bookList.setLayoutManager(layout);

        // Taps on grid items reach onBrokerClick through the ItemClickHandler passed here.
        final BrokerAdapter adapter = new BrokerAdapter(books, new ItemClickHandler(this, 8));
        bookList.setAdapter(adapter);

        final ImageView back = findViewById(R.id.linear_navigation_back_button);
        final ImageView search = findViewById(R.id.linear_navigation_search_button);
        final ImageView copyright = findViewById(R.id.linear_navigation_copyright_button);
        final ImageView home = findViewById(R.id.linear_navigation_home_button);
        final ImageView about = findViewById(R.id.linear_navigation_about_button);

        // All five buttons share one listener, so onClick must have a case for each of their ids.
        back.setOnClickListener(this);
        search.setOnClickListener(this);
        copyright.setOnClickListener(this);
        home.setOnClickListener(this);
        about.setOnClickListener(this);

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only on the first start.
        AdManager.trackActivity(this);
    }

    @Override
    public final void onDestroy() {
        // Setting the field to null after destroy means a second pass skips this manager.
        if (adsManager != null) {
            adsManager.destroy();
            adsManager = null;
        }
        // The banner and interstitial fields are destroyed but keep their references.
        if (bannerAd != null) bannerAd.destroy();
        if (interstitialAd != null) interstitialAd.destroy();
        // AdManager is released before super.onDestroy so that the ad cleanup is done before the
        // activity finishes tearing down.
        AdManager.release();
        super.onDestroy();
    }

}
