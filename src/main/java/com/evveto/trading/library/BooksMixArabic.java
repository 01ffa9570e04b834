/*
 * Shows the books of one library section as a three-column grid and surrounds the screen with
 * banner and interstitial ads. onCreate does the setup in a fixed order: it inflates the layout,
 * starts the banner, initializes the ad SDK and begins loading an interstitial, and registers this
 * activity as the click listener for the download, search and back views. It then fills the books
 * list with 85 BrokerItem entries and hands the list to a BrokerAdapter laid out by a
 * GridLayoutManager. Toolbar taps go through onClick, which either starts another activity through
 * the static safedk_ helper or goes back. A chosen book reaches onBrokerClick, which packs it into
 * an Intent for SelectedBook and passes that intent to AdManager.navigateWithAd. onResume and
 * onDestroy keep the shared AdManager informed, and onDestroy releases the ad objects this
 * instance created.
 */
package com.evveto.trading.library;

import handlers.ItemClickHandler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
 * One instance serves both as the BrokerClickListener for book callbacks and as the
 * View.OnClickListener for the three toolbar views. All of its state is per instance and is set up
 * in onCreate. So a recreated activity starts again from an empty list and freshly created ads
 * rather than reusing the previous instance's objects.
 */
public class BooksMixArabic  extends AppCompatActivity implements BrokerClickListener, View.OnClickListener {

    /**
     * Created and set up in onCreate. onDestroy destroys it and then sets the field back to null,
     * so the null check there also keeps destroy() from being called twice on the same banner
     * through this field.
     */
    public BannerAdManager adManager;
    /**
     * Created and loaded in onCreate, with load results reported to an InterstitialAdLogger.
     * onDestroy destroys it whenever the field is non-null.
     */
    public InterstitialAd interstitialAd;

    public final String  tag =  "BooksMixArabic";
    /**
     * Assigned from the layout in onCreate after setContentView has run. It is null before that,
     * so nothing may use it earlier.
     */
    public RecyclerView recyclerView;
    /**
     * Filled only in onCreate. The order of the add calls fixes each entry's index in this list,
     * and that is the list handed to the adapter. The field starts as a new empty list with every
     * instance, so recreating the activity rebuilds all 85 entries instead of appending a second
     * copy.
     */
    public final ArrayList<BrokerItem> books = new ArrayList<>();

    /**
     * Builds an explicit Intent for SelectedBook and stores the tapped item under the key "data".
     * SelectedBook must read the item back with that same key. putExtra accepts the item as an
     * extra only because BrokerItem is Parcelable or Serializable. The intent is not started here:
     * AdManager.navigateWithAd receives both this activity and the intent, so that helper decides
     * how and when the new screen opens.
     */
    @Override
    public final void onBrokerClick(BrokerItem item) {
        Intent myIntent = new Intent(this, SelectedBook.class);
        myIntent.putExtra("data", item);
        AdManager.navigateWithAd(this, myIntent);
    }

    /**
     * The lint suppression covers switching on R.id values, which are not compile-time constants
     * in library modules. Views are told apart only by their id. A click from a view whose id
     * matches none of the three cases falls through the switch and does nothing.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relativMyVacationDownload:
                // Both forward cases go through the static safedk_ helper instead of calling
                // startActivity directly, so each launch is logged first. Each intent is built
                // inline as an explicit intent naming the target activity class, so the helper's
                // null branch is never taken from here.
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(BooksMixArabic.this, new Intent(BooksMixArabic.this, DownloadAllBooks.class));
                break;
            case R.id.ivSearchAllBooks:
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(BooksMixArabic.this, new Intent(BooksMixArabic.this, SearchActivity.class));
                break;
            case R.id.backAllBooksList:
                // The back icon takes the same path as the system back key, so both leave this
                // screen the same way.
                onBackPressed();
                break;
        }

    }

    /**
     * Order matters here. setContentView must run before any findViewById call, or each lookup
     * returns null and the setOnClickListener calls below throw a NullPointerException.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_books_list);

        // The banner is set up against this activity. The same field is later used to destroy it
        // in onDestroy.
        adManager = new BannerAdManager();
        adManager.setupBanner(this);
        // The ad SDK is initialized before the InterstitialAd is constructed and asked to load, so
        // the load request is made against an initialized SDK.
        AudienceNetworkAds.initialize(this);
        // The placement id is read from a string resource, so switching placements needs only a
        // resource change and no code change.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.placement_id_interstitial_video));
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.placement_id_interstitial_video));
        // The listener receives this activity and the value 3. It is attached to the load config
        // below, so it is the one that hears the interstitial's load outcome.
        InterstitialAdLogger loggingInterstitialAdListener = new InterstitialAdLogger(this,3);
        // loadAd returns at once and the result arrives later through the listener. Nothing else
        // in onCreate may assume the interstitial is ready by the time it runs.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(loggingInterstitialAdListener).build());

        // All three views share this activity as their OnClickListener, and onClick tells them
        // apart by id. These ids must match the case labels there, or a tap on the view is
        // silently ignored.
        RelativeLayout download = findViewById(R.id.relativMyVacationDownload);
        ImageView search = findViewById(R.id.ivSearchAllBooks);
        ImageView back = findViewById(R.id.backAllBooksList);
        back.setOnClickListener(this);
        search.setOnClickListener(this);
        download.setOnClickListener(this);
        // The grid's RecyclerView gets its layout manager and adapter only after the list below
        // has been filled.
        recyclerView = findViewById(R.id.rv_list_all_books);
        TextView toolbarTitle = findViewById(R.id.textToolbarTittle);
        // Selecting a TextView is what lets marquee ellipsizing run. If the layout sets marquee
        // ellipsizing on the toolbar title, a title too long to fit would stay still without this
        // call.
        toolbarTitle.setSelected(true);
        books.add(new BrokerItem("\u0645\u0627 \u0647\u0648 \u0627\u0644\u0641\u0648\u0631\u0643\u0633", "https://pdf-mirror.example/Trading-Library/Arabic/1-Forex-Trading-Basics/what_is_forex.pdf", "file:///android_asset/ar_basics/what_is_forex.html", 2131231458));
        books.add(new BrokerItem("\u0627\u0641\u0636\u0644 \u0627\u0648\u0642\u0627\u062a \u0627\u0644\u0645\u062a\u0627\u062c\u0631\u0629", "https://pdf-mirror.example/Trading-Library/Arabic/1-Forex-Trading-Basics/afdal_awqat_motajara.pdf", "file:///android_asset/ar_basics/afdal_awqat_motajara.html", 2131231062));
        books.add(new BrokerItem("\u0627\u0644\u062a\u0639\u0631\u064a\u0641 \u0628\u0627\u0644\u0641\u0648\u0631\u0643\u0633 \u0648 \u0622\u0644\u064a\u0629 \u0627\u0644\u0639\u0645\u0644 \u0628\u0647", "https://pdf-mirror.example/Trading-Library/Arabic/1-Forex-Trading-Basics/ta3rif_bolforex_aliat_al3amal.pdf", "file:///android_asset/ar_basics/ta3rif_bolforex_aliat_al3amal.html", 2131231363));
        books.add(new BrokerItem("\u0627\u0644\u0623\u0633\u0647\u0645 \u062d\u0645\u0643\u0647\u0627 \u0648\u0622\u062b\u0627\u0631\u0647\u0627", "https://pdf-mirror.example/Trading-Library/Arabic/1-Forex-Trading-Basics/alashom_hokmoha_ataroha.pdf", "file:///android_asset/ar_basics/alashom_hokmoha_ataroha.html", 2131231063));
        books.add(new BrokerItem("\u0627\u0644\u0625\u0643\u062a\u062a\u0627\u0628 \u0648\u0627\u0644\u0645\u062a\u0627\u062c\u0631\u0629 \u0628\u0627\u0644\u0623\u0633\u0647\u0645", "https://pdf-mirror.example/Trading-Library/Arabic/1-Forex-Trading-Basics/iktitab_wamotajar_bilashom.pdf", "file:///android_asset/ar_basics/iktitab_wamotajar_bilashom.html", 2131231206));
        books.add(new BrokerItem("\u062f\u0644\u064a\u0644 \u0627\u0644\u0641\u0648\u0631\u0643\u0633 \u0644\u0644\u0645\u062a\u062f\u0627\u0648\u0644\u064a\u0646 \u0627\u0644\u062c\u062f\u062f", "https://pdf-mirror.example/Trading-Library/Arabic/1-Forex-Trading-Basics/dalil_forex_motadawilin_jodod.pdf", "file:///android_asset/ar_basics/dalil_forex_motadawilin_jodod.html", 2131231135));
        books.add(new BrokerItem("\u0633\u0645\u0627\u062a \u0627\u0644\u0645\u062a\u062f\u0627\u0648\u0644\u064a\u0646 \u0627\u0644\u0646\u0627\u062c\u062d\u064a\u0646 2", "https://pdf-mirror.example/Trading-Library/Arabic/1-Forex-Trading-Basics/simat_almotadawilin_najihin_2.pdf", "file:///android_asset/ar_basics/simat_almotadawilin_najihin_2.html", 2131231341));
        books.add(new BrokerItem("\u062a\u062f\u0627\u0648\u0644 \u0639\u0642\u0648\u062f \u0627\u0644\u0641\u0631\u0648\u0642\u0627\u062a (CFD) \u0628\u0637\u0631\u064a\u0642\u0629 \u0628\u0633\u064a\u0637\u0629", "https://pdf-mirror.example/Trading-Library/Arabic/1-Forex-Trading-Basics/cfd_abc.pdf", "file:///android_asset/ar_basics/cfd_abc.html", 2131231107));
        books.add(new BrokerItem("\u0644\u0639\u0628\u0629 \u0627\u0644\u0623\u0633\u0648\u0627\u0642", "https://pdf-mirror.example/Trading-Library/Arabic/1-Forex-Trading-Basics/market_game_2019.pdf", "file:///android_asset/ar_basics/market_game_2019.html", 2131231266));

        // Indices 9 to 16 come from the advanced PDF folder, and their pages are in ar_advanced.
        books.add(new BrokerItem("\u0627\u0644\u062a\u062f\u0627\u0648\u0644 \u0641\u0649 \u0627\u0644\u0645\u0646\u0637\u0642\u0629 - \u0645\u0627\u0631\u0643 \u062f\u0648\u062c\u0644\u0627\u0633", "https://pdf-mirror.example/Trading-Library/Arabic/2-Advanced-Forex-Trading/trading_in_the_zone_arabic.pdf", "file:///android_asset/ar_advanced/trading_in_the_zone_arabic.html", 2131231433));
        books.add(new BrokerItem("\u0627\u0644\u062a\u0646\u0628\u0624 \u0627\u0644\u062f\u0642\u064a\u0642 \u0628\u0627\u0644\u0633\u0648\u0642", "https://pdf-mirror.example/Trading-Library/Arabic/2-Advanced-Forex-Trading/predict_exact_market.pdf", "file:///android_asset/ar_advanced/predict_exact_market.html", 2131231322));
        books.add(new BrokerItem("\u0627\u0644\u062d\u0642\u064a\u0642\u0629 \u0648\u0631\u0627\u0621 \u062a\u0642\u0644\u0628\u0627\u062a \u0623\u0633\u0639\u0627\u0631 \u0627\u0644\u0630\u0647\u0628", "https://pdf-mirror.example/Trading-Library/Arabic/2-Advanced-Forex-Trading/alhaqiqa_wara_as3ar_dahab.pdf", "file:///android_asset/ar_advanced/alhaqiqa_wara_as3ar_dahab.html", 2131231064));
        books.add(new BrokerItem("\u0627\u0644\u0633\u0644\u0648\u0643 \u0627\u0644\u0633\u0639\u0631\u064a", "https://pdf-mirror.example/Trading-Library/Arabic/2-Advanced-Forex-Trading/price_action.pdf", "file:///android_asset/ar_advanced/price_action.html", 2131231323));
        books.add(new BrokerItem("\u062a\u0639\u0631\u0641 \u0639\u0644\u0649 \u0627\u0644\u0641\u0648\u0631\u0643\u0633 \u0628\u0633\u0647\u0648\u0644\u0629", "https://pdf-mirror.example/Trading-Library/Arabic/2-Advanced-Forex-Trading/ta3araf_forex_bisohola.pdf", "file:///android_asset/ar_advanced/ta3araf_forex_bisohola.html", 2131231361));
        books.add(new BrokerItem("\u062a\u0639\u0644\u0645 \u0627\u0644\u062a\u062f\u0627\u0648\u0644 \u0628\u0627\u0644\u0641\u0648\u0644\u064a\u0648\u0645", "https://pdf-mirror.example/Trading-Library/Arabic/2-Advanced-Forex-Trading/ta3alam_tadawol_volume.pdf", "file:///android_asset/ar_advanced/ta3alam_tadawol_volume.html", 2131231360));
        books.add(new BrokerItem("\u062a\u0639\u0644\u0645 \u0627\u0644\u0641\u0648\u0631\u0643\u0633 \u062e\u0637\u0648\u0629 \u0628\u062e\u0637\u0648\u0629 - \u0627\u0644\u0646\u0633\u062e\u0629 \u0627\u0644\u0645\u062e\u062a\u0635\u0631\u0629", "https://pdf-mirror.example/Trading-Library/Arabic/2-Advanced-Forex-Trading/forex_step_by_step_short.pdf", "file:///android_asset/ar_advanced/forex_step_by_step_short.html", 2131231181));
        books.add(new BrokerItem("\u062a\u0639\u0644\u06cc\u0645 \u0627\u0644\u0641\u0648\u0631\u0643\u0633 \u0644\u0644\u0645\u0628\u062a\u062f\u0626\u06cc\u0646", "https://pdf-mirror.example/Trading-Library/Arabic/2-Advanced-Forex-Trading/ta3lim_forex_for_beginners.pdf", "file:///android_asset/ar_advanced/ta3lim_forex_for_beginners.html", 2131231362));

        // These three entries, indices 17 to 19, are parts of one book. They differ only in title
        // and PDF file and pass the same asset URI and the same int, so any change to that page or
        // value must be made to all three lines.
        books.add(new BrokerItem("\u062f\u0644\u064a\u0644\u0643 \u0644\u062a\u0642\u064a\u064a\u0645 \u0627\u0644\u0623\u0633\u0647\u0645 \u062c 2\u060c1", "https://pdf-mirror.example/Trading-Library/Arabic/2-Advanced-Forex-Trading/daliluk_lita9im_ashoml/daliluk_lita9im_ashoml_p1p2.pdf", "file:///android_asset/ar_advanced/daliluk_lita9im_ashom.html", 2131231136));
        books.add(new BrokerItem("\u062f\u0644\u064a\u0644\u0643 \u0644\u062a\u0642\u064a\u064a\u0645 \u0627\u0644\u0623\u0633\u0647\u0645 \u062c 3..5", "https://pdf-mirror.example/Trading-Library/Arabic/2-Advanced-Forex-Trading/daliluk_lita9im_ashoml/daliluk_lita9im_ashoml_p3p5.pdf", "file:///android_asset/ar_advanced/daliluk_lita9im_ashom.html", 2131231136));
        books.add(new BrokerItem("\u062f\u0644\u064a\u0644\u0643 \u0644\u062a\u0642\u064a\u064a\u0645 \u0627\u0644\u0623\u0633\u0647\u0645 \u062c 6..8", "https://pdf-mirror.example/Trading-Library/Arabic/2-Advanced-Forex-Trading/daliluk_lita9im_ashoml/daliluk_lita9im_ashoml_p6p8.pdf", "file:///android_asset/ar_advanced/daliluk_lita9im_ashom.html", 2131231136));

        // Indices 20 to 22 follow the same pattern: one book split into three PDF parts that share
        // a single asset URI and int.
        books.add(new BrokerItem("\u0645\u0642\u062f\u0645\u0629 \u0644\u0623\u0633\u0627\u0633\u064a\u0627\u062a \u0627\u0644\u0641\u0648\u0631\u0643\u0633 - Investing P1-P3", "https://pdf-mirror.example/Trading-Library/Arabic/2-Advanced-Forex-Trading/mo9adima_asasiat_forex/mo9adima_asasiat_forex_investing_f1_p1p3.pdf", "file:///android_asset/ar_advanced/mo9adima_asasiat_forex_investing.html", 2131231284));
        books.add(new BrokerItem("\u0645\u0642\u062f\u0645\u0629 \u0644\u0623\u0633\u0627\u0633\u064a\u0627\u062a \u0627\u0644\u0641\u0648\u0631\u0643\u0633 - Investing P4", "https://pdf-mirror.example/Trading-Library/Arabic/2-Advanced-Forex-Trading/mo9adima_asasiat_forex/mo9adima_asasiat_forex_investing_f1_p4.pdf", "file:///android_asset/ar_advanced/mo9adima_asasiat_forex_investing.html", 2131231284));
        books.add(new BrokerItem("\u0645\u0642\u062f\u0645\u0629 \u0644\u0623\u0633\u0627\u0633\u064a\u0627\u062a \u0627\u0644\u0641\u0648\u0631\u0643\u0633 - Investing P5-P7", "https://pdf-mirror.example/Trading-Library/Arabic/2-Advanced-Forex-Trading/mo9adima_asasiat_forex/mo9adima_asasiat_forex_investing_f1_p5p7.pdf", "file:///android_asset/ar_advanced/mo9adima_asasiat_forex_investing.html", 2131231284));

        // Indices 23 to 25 are a third split book, again sharing one asset URI and one int across
        // the three parts.
        books.add(new BrokerItem("\u0637\u0631\u064a\u0642\u0629 \u0648\u0627\u0631\u0646 \u0628\u0627\u0641\u064a\u062a (1)", "https://pdf-mirror.example/Trading-Library/Arabic/2-Advanced-Forex-Trading/the_warren_buffet_way/the_warren_buffet_way_3_edition_p1p3.pdf", "file:///android_asset/ar_advanced/the_warren_buffet_way_3_edition.html", 2131231418));
        books.add(new BrokerItem("\u0637\u0631\u064a\u0642\u0629 \u0648\u0627\u0631\u0646 \u0628\u0627\u0641\u064a\u062a (2)", "https://pdf-mirror.example/Trading-Library/Arabic/2-Advanced-Forex-Trading/the_warren_buffet_way/the_warren_buffet_way_3_edition_p4p5.pdf", "file:///android_asset/ar_advanced/the_warren_buffet_way_3_edition.html", 2131231418));
        books.add(new BrokerItem("\u0637\u0631\u064a\u0642\u0629 \u0648\u0627\u0631\u0646 \u0628\u0627\u0641\u064a\u062a (3)", "https://pdf-mirror.example/Trading-Library/Arabic/2-Advanced-Forex-Trading/the_warren_buffet_way/the_warren_buffet_way_3_edition_p6p8.pdf", "file:///android_asset/ar_advanced/the_warren_buffet_way_3_edition.html", 2131231418));

        // Indices 26 to 70 form the largest run, 45 entries, all from the technical-analysis
        // folder with pages in ar_analysis. That folder's name contains a space, which appears
        // percent-encoded as %20 in each PDF URL so the string stays a valid URL.
        books.add(new BrokerItem("ADX \u0645\u0624\u0634\u0631", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/mo2axir_adx.pdf", "file:///android_asset/ar_analysis/mo2axir_adx.html", 2131231281));
        books.add(new BrokerItem("Price oscillator \u0645\u0624\u0634\u0631", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/price_oscillator.pdf", "file:///android_asset/ar_analysis/price_oscillator.html", 2131231326));
        books.add(new BrokerItem("RSI \u0645\u0624\u0634\u0631", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/mo2axir_rsi.pdf", "file:///android_asset/ar_analysis/mo2axir_rsi.html", 2131231282));
        books.add(new BrokerItem("Scalping - \u0627\u0644\u0633\u0643\u0627\u0644\u0628\u064a\u0646\u062c", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/scalping_fx_arabia.pdf", "file:///android_asset/ar_analysis/scalping_fx_arabia.html", 2131231337));
        books.add(new BrokerItem("Trend lines - \u062e\u0637\u0648\u0637 \u0627\u062a\u062c\u0627\u0647 \u0627\u0644\u0633\u0648\u0642", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/trendlines_5otot_souq.pdf", "file:///android_asset/ar_analysis/trendlines_5otot_souq.html", 2131231439));
        books.add(new BrokerItem("\u0627\u0633\u0631\u0627\u0631 \u0627\u0643\u062a\u0634\u0627\u0641 \u0627\u0644\u062a\u0631\u0646\u062f \u0645\u0646 \u062e\u0637 \u0627\u0644\u062a\u0631\u0646\u062f \u0648\u0627\u0644\u0645\u0648\u0641\u064a\u0646\u062c", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/asrar_iktixaf_trend_fisouq.pdf", "file:///android_asset/ar_analysis/asrar_iktixaf_trend_fisouq.html", 2131231083));
        books.add(new BrokerItem("\u0627\u0644\u0627\u0634\u0643\u0627\u0644 \u0627\u0644\u0627\u064a\u062c\u0627\u0628\u064a\u0629", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/axkal_ijabia.pdf", "file:///android_asset/ar_analysis/axkal_ijabia.html", 2131231084));
        books.add(new BrokerItem("\u0627\u0644\u0623\u0634\u0643\u0627\u0644 \u0627\u0644\u0645\u0643\u0645\u0644\u0629 \u0644\u0644\u0625\u062a\u062c\u0627\u0647", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/axkal_mokamila_itijah.pdf", "file:///android_asset/ar_analysis/axkal_mokamila_itijah.html", 2131231085));
        books.add(new BrokerItem("\u0627\u0644\u062a\u062d\u0644\u064a\u0644 \u0627\u0644\u0641\u0646\u064a - \u062c 1", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/technical_analysis_p1.pdf", "file:///android_asset/ar_analysis/technical_analysis_p1.html", 2131231373));
        books.add(new BrokerItem("\u0645\u0642\u062f\u0645\u0629 \u0627\u0644\u0649 \u0627\u0644\u0634\u0645\u0648\u0639 \u0627\u0644\u064a\u0627\u0628\u0627\u0646\u064a\u0629 - \u0627\u0644\u0639\u0645\u0631\u064a", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/japanese_candles_intro_omari.pdf", "file:///android_asset/ar_analysis/japanese_candles_intro_omari.html", 2131231222));
        books.add(new BrokerItem("\u0627\u0644\u0634\u0645\u0648\u0639 \u0627\u0644\u064a\u0627\u0628\u0627\u0646\u064a\u0629 - \u0627\u0644\u0639\u0645\u0631\u064a", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/japanese_candles_omari.pdf", "file:///android_asset/ar_analysis/japanese_candles_omari.html", 2131231223));
        books.add(new BrokerItem("\u0627\u0644\u0634\u0645\u0648\u0639 \u0627\u0644\u064a\u0627\u0628\u0627\u0646\u064a\u0629 - \u0627\u0644\u0642\u0627\u0633\u0645", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/japanese_candles_alqassim.pdf", "file:///android_asset/ar_analysis/japanese_candles_alqassim.html", 2131231219));
        books.add(new BrokerItem("\u0627\u0644\u0634\u0645\u0648\u0639 \u0627\u0644\u064a\u0627\u0628\u0627\u0646\u064a\u0629 - \u0627\u0644\u0645\u0635\u0631\u064a", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/japanese_candles_almisri.pdf", "file:///android_asset/ar_analysis/japanese_candles_almisri.html", 2131231217));
        books.add(new BrokerItem("\u0627\u0644\u0634\u0645\u0648\u0639 \u0627\u0644\u064a\u0627\u0628\u0627\u0646\u064a\u0629 - \u0645\u0644\u062e\u0635 \u0627\u0644\u0645\u0635\u0631\u064a", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/japanese_candles_almisri_mola5as.pdf", "file:///android_asset/ar_analysis/japanese_candles_almisri_mola5as.html", 2131231218));
        books.add(new BrokerItem("\u0627\u0644\u0634\u0645\u0648\u0639 \u0627\u0644\u064a\u0627\u0628\u0627\u0646\u064a\u0629 - \u0642\u0627\u0645\u0648\u0633", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/japanese_candles_dictionary.pdf", "file:///android_asset/ar_analysis/japanese_candles_dictionary.html", 2131231221));
        // These two parts, indices 38 and 39, share one asset URI and int and differ only in title
        // and PDF file.
        books.add(new BrokerItem("1\u0628\u0631\u0627\u0639\u0629 \u0627\u0644\u0634\u0645\u0648\u0639 \u0627\u0644\u064a\u0627\u0628\u0627\u0646\u064a\u0629", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/japanese_candles_bara3a/japanese_candles_bara3a_p1.pdf", "file:///android_asset/ar_analysis/japanese_candles_bara3a.html", 2131231220));
        books.add(new BrokerItem("2\u0628\u0631\u0627\u0639\u0629 \u0627\u0644\u0634\u0645\u0648\u0639 \u0627\u0644\u064a\u0627\u0628\u0627\u0646\u064a\u0629", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/japanese_candles_bara3a/japanese_candles_bara3a_p2.pdf", "file:///android_asset/ar_analysis/japanese_candles_bara3a.html", 2131231220));
        books.add(new BrokerItem("\u0627\u0644\u0645\u062a\u0648\u0633\u0637 \u0627\u0644\u062d\u0633\u0627\u0628\u064a - Moving Average", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/motawasit_hisabi_average_moving.pdf", "file:///android_asset/ar_analysis/motawasit_hisabi_average_moving.html", 2131231295));
        books.add(new BrokerItem("\u0627\u0644\u0646\u0645\u0627\u0630\u062c \u0627\u0644\u0639\u0643\u0633\u064a\u0629", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/namadij_3aksia.pdf", "file:///android_asset/ar_analysis/namadij_3aksia.html", 2131231303));
        books.add(new BrokerItem("\u0627\ufedf\ufeec\ufe8e\u0631\ufee3\ufeee\ufee7\ufbff\ufb8f", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/easy_harmonic.pdf", "file:///android_asset/ar_analysis/easy_harmonic.html", 2131231144));
        books.add(new BrokerItem("\u0623\u0646\u0648\u0627\u0639 \u0627\u0644\u062a\u0635\u062d\u064a\u062d", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/anwa3_tashih.pdf", "file:///android_asset/ar_analysis/anwa3_tashih.html", 2131231076));
        books.add(new BrokerItem("\u0623\u0647\u062f\u0627\u0641 \u0641\u064a\u0628\u0648\u0646\u0627\u062a\u0634\u0649 \u0627\u0644\u0645\u062e\u0637\u0637 \u0644\u0647\u0627", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/projected_fibonacci_targets.pdf", "file:///android_asset/ar_analysis/projected_fibonacci_targets.html", 2131231328));
        books.add(new BrokerItem("\u0646\u0638\u0631\u064a\u0629 \u0641\u064a\u0628\u0648\u0646\u0627\u062a\u0634\u064a - \u0627\u0644\u063a\u0628\u0627\u0631\u064a", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/fibonacci_theory.pdf", "file:///android_asset/ar_analysis/fibonacci_theory.html", 2131231167));
        books.add(new BrokerItem("\u062e\u0637\u0648\u0637 \u0641\u0627\u064a\u0628\u0648\u0646\u0627\u062a\u0634\u064a", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/khotot_fibonatchi_alwafi.pdf", "file:///android_asset/ar_analysis/khotot_fibonatchi_alwafi.html", 2131231225));
        books.add(new BrokerItem("\u062f\u0648\u0631\u0629 \u062a\u062f\u0631\u064a\u0628\u064a\u0629 \u0641\u064a \u0627\u0644\u062a\u062d\u0644\u064a\u0644 \u0627\u0644\u0641\u0646\u064a - \u0637 1", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/dawra_tadribia_fitahlil_fani_t1.pdf", "file:///android_asset/ar_analysis/dawra_tadribia_fitahlil_fani_t1.html", 2131231137));
        books.add(new BrokerItem("\u0634\u0631\u062d \u0627\u0644\u0645\u0624\u0634\u0631\u0627\u062a \u0627\u0644\u0641\u0646\u064a\u0629 - \u062c 1", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/alo2axirat_alfania_j1.pdf", "file:///android_asset/ar_analysis/almo2axirat_alfania_j1.html", 2131231067));
        books.add(new BrokerItem("\u0634\u0631\u062d \u0627\u0644\u0645\u0624\u0634\u0631\u0627\u062a \u0627\u0644\u0641\u0646\u064a\u0629 - \u062c 2", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/alo2axirat_alfania_j2.pdf", "file:///android_asset/ar_analysis/almo2axirat_alfania_j2.html", 2131231068));
        books.add(new BrokerItem("\u0634\u0631\u062d \u0627\u0644\u0646\u0645\u0627\u0630\u062c \u0627\u0644\u0627\u0646\u0639\u0643\u0627\u0633\u064a\u0629", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/explanation_of_reflexive_models.pdf", "file:///android_asset/ar_analysis/explanation_of_reflexive_models.html", 2131231164));
        books.add(new BrokerItem("\u0634\u0631\u062d \u0639\u0627\u0645 \u0639\u0646 \u0623\u0647\u0645 \u0627\u0644\u0645\u0624\u0634\u0631\u0627\u062a", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/xarh_3am_aham_m2axirat.pdf", "file:///android_asset/ar_analysis/xarh_3am_aham_m2axirat.html", 2131231460));
        books.add(new BrokerItem("\u0634\u0631\u062d \u0645\u0628\u0633\u0637 \u0644\u0644\u062f\u0627\u064a\u0641\u064a\u0631\u062c\u0646\u0633", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/divergence_types.pdf", "file:///android_asset/ar_analysis/divergence_types.html", 2131231142));
        books.add(new BrokerItem("\u0627\u0644\u0628\u0648\u0644\u064a\u0646\u062c\u0631 \u0628\u0627\u0646\u062f - Bollinger Bands", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/bollinger_bands_9anat.pdf", "file:///android_asset/ar_analysis/bollinger_bands_9anat.html", 2131231099));
        books.add(new BrokerItem("Bollinger Bands - \u0623\u0634\u0631\u0637\u0629 \u0627\u0644\u0628\u0648\u0644\u064a\u0646\u062c\u0631", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/john_bollinger_bands.pdf", "file:///android_asset/ar_analysis/john_bollinger_bands.html", 2131231224));
        books.add(new BrokerItem("\u0638\u0627\u0647\u0631\u0629 \u0627\u0644\u0628\u0648\u0644\u064a\u0646\u062c\u0631 \u0627\u0644\u0625\u0646\u0639\u0627\u0643\u0633\u064a\u0629", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/dahirat_bollinger_in3ikasia.pdf", "file:///android_asset/ar_analysis/dahirat_bollinger_in3ikasia.html", 2131231134));
        books.add(new BrokerItem("\u0645\u062f\u062e\u0644 \u0627\u0644\u0649 \u0623\u062f\u0648\u0627\u062a \u0627\u0644\u062a\u062d\u0644\u064a\u0644 \u0627\u0644\u0641\u0646\u064a", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/mad5al_adawat_tahlil_fani.pdf", "file:///android_asset/ar_analysis/mad5al_adawat_tahlil_fani.html", 2131231261));
        books.add(new BrokerItem("\u0645\u0633\u062a\u0648\u064a\u0627\u062a \u0627\u0644\u062f\u0639\u0645 \u0648\u0627\u0644\u0645\u0642\u0627\u0648\u0645\u0629", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/mostawayat_da3m_mo9awama.pdf", "file:///android_asset/ar_analysis/mostawayat_da3m_mo9awama.html", 2131231294));
        books.add(new BrokerItem("\u0645\u0648\u062c\u0627\u062a \u0627\u0644\u064a\u0648\u062a", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/elliot_waves.pdf", "file:///android_asset/ar_analysis/elliot_waves.html", 2131231152));
        books.add(new BrokerItem("\u0646\u0638\u0631\u064a\u0629 \u0645\u0648\u062c\u0627\u062a \u0627\u0644\u064a\u0648\u062a", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/elliot_waves_theory.pdf", "file:///android_asset/ar_analysis/elliot_waves_theory.html", 2131231153));
        books.add(new BrokerItem("\u0645\u0624\u0634\u0631 \u0627\u0644\u062a\u062f\u0641\u0642 \u0627\u0644\u0646\u0642\u062f\u064a", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/mo2axir_tadafo9_na9di.pdf", "file:///android_asset/ar_analysis/mo2axir_tadafo9_na9di.html", 2131231283));
        books.add(new BrokerItem("\u0645\u0624\u0634\u0631 \u0627\u0644\u0633\u062a\u0648\u0643\u0627\u0633\u062a\u064a\u0643", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/m2axir_stochastic.pdf", "file:///android_asset/ar_analysis/m2axir_stochastic.html", 2131231258));
        books.add(new BrokerItem("\u0645\u0624\u0634\u0631 \u0627\u0644\u0645\u0627\u0643\u062f - MACD", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/mo2asir_macd_13page.pdf", "file:///android_asset/ar_analysis/mo2asir_macd_13_page.html", 2131231279));
        books.add(new BrokerItem("\u0645\u0624\u0634\u0631 \u0627\u0644\u0640\u0645\u0640\u0627\u0643\u0640\u062f", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/mo2asir_macd_18page.pdf", "file:///android_asset/ar_analysis/mo2asir_macd_18_page.html", 2131231280));
        books.add(new BrokerItem("\u0645\u0624\u0634\u0631 \u067e\u0627\u0631\u0628\u0648\u0644\u064a\u0643 \u0633\u0627\u0631", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/parabolic_sar_indicator.pdf", "file:///android_asset/ar_analysis/parabolic_sar_indicator.html", 2131231310));
        books.add(new BrokerItem("\u0645\u0624\u0634\u0631\u0627\u062a \u0627\u0644\u062a\u062d\u0644\u064a\u0644 \u0627\u0644\u0641\u0646\u064a", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/technical_analysis_indicators.pdf", "file:///android_asset/ar_analysis/technical_analysis_indicators_ar.html", 2131231368));
        books.add(new BrokerItem("\u0645\u0624\u0634\u0631\u0627\u062a \u0627\u0644\u062a\u0630\u0628\u0630\u0628 \u0644\u0644\u0641\u0648\u0631\u0643\u0633", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/forex_oscillators.pdf", "file:///android_asset/ar_analysis/forex_oscillators.html", 2131231178));
        books.add(new BrokerItem("\u0646\u0638\u0631\u064a\u0629 \u062f\u0627\u0648 - \u0627\u0644\u062a\u062d\u0644\u064a\u0644 \u0627\u0644\u0641\u0646\u064a \u0644\u0644\u0623\u0633\u0647\u0645", "https://pdf-mirror.example/Trading-Library/Arabic/3-Technical%20Analysis-Indicators/nadariat_daw_tahlil_fani.pdf", "file:///android_asset/ar_analysis/nadariat_daw_tahlil_fani.html", 2131231301));

        // Indices 71 to 77 come from the strategies folder, with pages in ar_strategies.
        books.add(new BrokerItem("\u0627\u0633\u062a\u0631\u0627\u062a\u064a\u062c\u064a\u0629 \u0627\u0628\u0648 \u0627\u0644\u0633\u0639\u0648\u062f", "https://pdf-mirror.example/Trading-Library/Arabic/4-Trading-Strategies/strategy_abo_sa3od.pdf", "file:///android_asset/ar_strategies/strategy_abo_sa3od.html", 2131231352));
        books.add(new BrokerItem("\u0627\u0633\u062a\u0631\u0627\u062a\u064a\u062c\u064a\u0629 \u0627\u0644\u062a\u0631\u0646\u062f \u0627\u0644\u0630\u0647\u0628\u0649", "https://pdf-mirror.example/Trading-Library/Arabic/4-Trading-Strategies/strategy_gold_trend.pdf", "file:///android_asset/ar_strategies/strategy_gold_trend.html", 2131231355));
        books.add(new BrokerItem("\u0627\u0633\u062a\u0631\u0627\u062a\u064a\u062c\u064a\u0629 \u0627\u0644\u0645\u0648\u0641\u064a\u0646\u062c 55", "https://pdf-mirror.example/Trading-Library/Arabic/4-Trading-Strategies/strategy_moving_55.pdf", "file:///android_asset/ar_strategies/strategy_moving_55.html", 2131231356));
        books.add(new BrokerItem("\u0627\u0633\u062a\u0631\u0627\u062a\u064a\u062c\u064a\u0629 \u0627\u0644\u0648\u0627\u0641\u064a", "https://pdf-mirror.example/Trading-Library/Arabic/4-Trading-Strategies/strategy_alwafi.pdf", "file:///android_asset/ar_strategies/strategy_alwafi.html", 2131231354));
        books.add(new BrokerItem("\u0625\u0633\u062a\u0631\u0625\u062a\u064a\u062c\u064a\u0629\u0625\u0644\u0642\u0646\u0627\u0635 ICT", "https://pdf-mirror.example/Trading-Library/Arabic/4-Trading-Strategies/sniper_strategy_ict.pdf", "file:///android_asset/ar_strategies/sniper_strategy_ict.html", 2131231345));
        books.add(new BrokerItem("\u0625\u0633\u062a\u0631\u0627\u062a\u06cc\u062c\u06cc\u0629 \u0627\u0644\u0639\u0627\u0634\u0631\u0629", "https://pdf-mirror.example/Trading-Library/Arabic/4-Trading-Strategies/strategy_al3axira.pdf", "file:///android_asset/ar_strategies/strategy_al3axira.html", 2131231353));
        books.add(new BrokerItem("\u0633\u0644\u0633\u0644\u0629 \u0627\u0644\u0627\u0633\u062a\u0631\u0627\u062a\u064a\u062c\u064a\u0627\u062a - \u062e\u0648\u0631\u0634\u064a\u062f", "https://pdf-mirror.example/Trading-Library/Arabic/4-Trading-Strategies/strategies_serial_g1.pdf", "file:///android_asset/ar_strategies/strategies_serial_g1.html", 2131231350));

        // Indices 78 and 79 come from the money-management folder. They pass the same asset URI
        // and int and differ in which PDF part they name.
        books.add(new BrokerItem("Book-Name", "https://pdf-mirror.example/Trading-Library/Arabic/5-Money-Management/idara_malia_ansari_p1.pdf", "file:///android_asset/ar_management/BookIndex.html", 2131231204));
        books.add(new BrokerItem("Book-Name", "https://pdf-mirror.example/Trading-Library/Arabic/5-Money-Management/idara_malia_ansari_p2.pdf", "file:///android_asset/ar_management/BookIndex.html", 2131231204));

        // Indices 80 and 81 use the psychology folder and pages in ar_psychology.
        books.add(new BrokerItem("40 \u062e\u0637\u0648\u0629 \u0641\u0649 \u0631\u062d\u0644\u0629 \u0627\u0644\u0645\u062a\u0627\u062c\u0631\u064a\u0646", "https://pdf-mirror.example/Trading-Library/Arabic/6-Market-Trading-Psychology/arba3on_5otwa_firihlat_motajirin_40.pdf", "file:///android_asset/ar_psychology/40_steps_traders_journey.html", 2131231047));
        books.add(new BrokerItem("\u0623\u0633\u0628\u0627\u0628 \u0627\u0644\u062e\u0633\u0627\u0631\u0629 \u0641\u064a \u062a\u062c\u0627\u0631\u0629 \u0627\u0644\u0628\u0648\u0631\u0635\u0629", "https://pdf-mirror.example/Trading-Library/Arabic/6-Market-Trading-Psychology/asbab_al5asara_fitijarat_bourse.pdf", "file:///android_asset/ar_psychology/asbab_al5asara_fitijarat_bourse.html", 2131231082));

        // The last three entries, indices 82 to 84, come from the cryptocurrency folder and bring
        // the list to 85 items.
        books.add(new BrokerItem("\u0634\u0631\u062d \u062a\u062f\u0627\u0648\u0644 \u0627\u0644\u0639\u0645\u0644\u0627\u062a \u0627\u0644\u0631\u0642\u0645\u064a\u0629", "https://pdf-mirror.example/Trading-Library/Arabic/7-Cryptocurrency/xarh_tadawol_3omlat_ra9mia.pdf", "file:///android_asset/ar_crypto/xarh_tadawol_3omlat_ra9mia.html", 2131231461));
        books.add(new BrokerItem("\u0627\u0644\u062a\u062d\u0644\u064a\u0644 \u0627\u0644\u0641\u0646\u064a \u0641\u064a \u0627\u0644\u0639\u0645\u0644\u0627\u062a \u0627\u0644\u0631\u0642\u0645\u064a\u0629", "https://pdf-mirror.example/Trading-Library/Arabic/7-Cryptocurrency/tahlil_fanni_fi_3omlat_ra9mia.pdf", "file:///android_asset/ar_crypto/tahlil_fanni_fi_3omlat_ra9mia.html", 2131231364));
        books.add(new BrokerItem("\u0627\u0644\u0646\u0645\u0627\u0630\u062c \u0627\u0644\u0641\u0646\u064a\u0629 \u0641\u064a \u0627\u0644\u0639\u0645\u0644\u0627\u062a \u0627\u0644\u0631\u0642\u0645\u064a\u0629 \u0648\u0627\u0644\u0641\u0648\u0631\u0643\u0633", "https://pdf-mirror.example/Trading-Library/Arabic/7-Cryptocurrency/namadij_fania_3omlat_ra9mia_wforex.pdf", "file:///android_asset/ar_crypto/namadij_fania_3omlat_ra9mia_wforex.html", 2131231304));

        // With three spans per row, the default span size of one and the default vertical
        // orientation, item i sits in row i / 3 and column i % 3. For example, index 9 lands in
        // row 3, column 0. The 85 items fill 28 full rows plus a 29th row holding only index 84.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
        // The adapter receives the fully populated list and an ItemClickHandler built with this
        // activity and 9. Every add call above has finished before the adapter is created, so it
        // is handed the complete list.
        BrokerAdapter adapter = new BrokerAdapter(books, new ItemClickHandler(this, 9));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Releases the ad objects created in onCreate: first the banner, then the interstitial, then
     * AdManager's shared state. super.onDestroy runs last, after this activity's own cleanup.
     */
    @Override
    public final void onDestroy() {
        if (adManager != null) {
            adManager.destroy();
            // Clearing the field makes any later pass see null and skip the banner.
            adManager = null;
        }
        // The null guard matters because onCreate may stop before the interstitial is created, for
        // example if an earlier ad setup call throws.
        if (interstitialAd != null) interstitialAd.destroy();
        // Runs unconditionally, even when neither ad object exists.
        AdManager.release();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        // super.onResume runs first. The activity is then reported to AdManager on every return to
        // the foreground, the first time right after onCreate and onStart.
        super.onResume();
        AdManager.trackActivity(this);
    }

    /**
     * Static helper that writes one fixed debug line through Logger.d and then starts the intent
     * on the given context. The log line is written before the null check, so a null intent is
     * still logged but then returns without starting anything and without throwing. Every caller
     * here passes this activity as the context, so startActivity needs no FLAG_ACTIVITY_NEW_TASK.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
