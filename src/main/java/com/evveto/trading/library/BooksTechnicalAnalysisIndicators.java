/*
 * Shows a fixed catalogue of technical-analysis books as a two-column grid and routes taps to the
 * book, search and download-all screens. onCreate sets up a banner ad and fills the books list
 * once, in a fixed order. It then gives that list to a ui.BrokerAdapter, which gets a
 * handlers.ItemClickHandler, and attaches this activity as the click listener for the back, search
 * and download-all views. onBrokerClick packs a chosen item into an Intent for SelectedBook and
 * hands navigation to ui.AdManager.navigateWithAd, while onClick starts its screens through
 * startActivitySafely. Ad state follows the lifecycle: onResume registers the activity with
 * ui.AdManager, and onDestroy tears down the banner and calls ui.AdManager.release before the base
 * teardown.
 */
package com.evveto.trading.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.safedk.android.utils.Logger;

import java.util.ArrayList;

/**
 * Implements two callback interfaces so one instance handles both book selection
 * (ui.BrokerClickListener) and plain view clicks (View.OnClickListener), with no separate listener
 * objects.
 */
public class BooksTechnicalAnalysisIndicators extends androidx.appcompat.app.AppCompatActivity
        implements ui.BrokerClickListener, View.OnClickListener {

    /**
     * Created empty with each activity instance and filled only in onCreate, so the order of the
     * add calls there is the order of the list handed to the adapter. The reference is final, but
     * the list itself stays mutable and public.
     */
    public final ArrayList<ui.BrokerItem> books = new ArrayList<>();
    /**
     * Null until onCreate assigns it from the layout, so it must not be used before setContentView
     * has run.
     */
    public RecyclerView recyclerView;
    /**
     * Non-null from onCreate until onDestroy, which destroys it and sets it back to null. The null
     * check in onDestroy relies on that reset.
     */
    public ui.BannerAdManager bannerAdManager;

    @Override
    public final void onBrokerClick(ui.BrokerItem item) {
        // Uses an explicit component Intent, so it always targets SelectedBook. The selected item
        // travels as an extra under the key "data", and the receiving screen has to read it back
        // under that same key.
        final Intent intent = new Intent(this, SelectedBook.class);
        intent.putExtra("data", item);
        // Hands the Intent to ui.AdManager.navigateWithAd instead of calling startActivity here,
        // so whether and when SelectedBook opens is up to that helper.
        ui.AdManager.navigateWithAd(this, intent);
    }

    /**
     * Resource ids may not be compile-time constants, for example in library modules, so they
     * cannot be switch labels. The if/else chain below compares them at run time, and the
     * annotation silences the lint warning about that.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Any id other than the three tested falls through
        // every branch and the click does nothing.
        int id = v.getId();
        if (id == R.id.back) {
            // Runs the inherited back handling directly, which by default finishes this activity
            // and returns to the previous screen.
            super.onBackPressed();
        } else if (id == R.id.searchView) {
            // Both the search and download buttons start their screen without an ad, unlike
            // onBrokerClick.
            startActivitySafely(this, new Intent(BooksTechnicalAnalysisIndicators.this, SearchActivity.class));
        } else if (id == R.id.DownloadAll) {
            // These intents are built inline and are never null, so the early return in
            // startActivitySafely is never taken from these two call sites.
            startActivitySafely(this, new Intent(BooksTechnicalAnalysisIndicators.this, DownloadAllBooks.class));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Calls the base onCreate first, as AppCompatActivity requires before any view or window
        // work.
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below. Without an inflated layout those lookups
        // return null and the later setLayoutManager or setOnClickListener calls would throw.
        setContentView(R.layout.book_step_layout);

        // The banner is built and set up before the list is populated, and this field is the only
        // reference onDestroy can use to destroy it.
        bannerAdManager = new ui.BannerAdManager();
        bannerAdManager.setupBanner(this);

        // Looks up the grid's RecyclerView in the layout just inflated; the layout manager and
        // adapter are attached further down.
        recyclerView = findViewById(R.id.recycler);

        books.add(new ui.BrokerItem("Simple Trading Book",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/simple_trading_book.pdf",
                "file:///android_asset/en_analysis/simple_trading_book.html", R.drawable.simple_trading_book));
        books.add(new ui.BrokerItem("An Introduction to Japanese Candlestick Charting",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/an_introduction_japanese_candlestick_charting.pdf",
                "file:///android_asset/en_analysis/an_introduction_japanese_candlestick.html", R.drawable.an_introduction_japanese_candlestick_));
        books.add(new ui.BrokerItem("Applying fundamental & technical analysis in stock investing",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/applying_fundamental_technical_analysis.pdf",
                "file:///android_asset/en_analysis/applying_fundamental_technical_analysis.html", R.drawable.applying_fundamental_techanical_analysis));
        books.add(new ui.BrokerItem("Battle of the bands",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/battle_of_the_bands.pdf",
                "file:///android_asset/en_analysis/battle_of_the_bands.html", R.drawable.battle_of_the_bands));
        books.add(new ui.BrokerItem("Candlestick Patterns - Every trader should know",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/candlestick_patterns_every_trader_should_know.pdf",
                "file:///android_asset/en_analysis/candlestick_patterns_should_know.html", R.drawable.candlestick_patterns_should_know));
        books.add(new ui.BrokerItem("CCI Manual - Basic Patterns & Terminology",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/cci_manual_basic_patterns_terminology.pdf",
                "file:///android_asset/en_analysis/cci_manual_basic_patterns_terminology.html", R.drawable.cci_manual_basic_patterns_terminology));
        books.add(new ui.BrokerItem("Chart Pattern Trading - Technical Analysis",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/chart_pattern_trading_technical_analysis.pdf",
                "file:///android_asset/en_analysis/chart_pattern_trading_technical_analysis.html", R.drawable.chart_pattern_trading_technical_analysis));
        books.add(new ui.BrokerItem("Chart Patterns & Technical Indicators",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/chart_patterns_technical_indicators.pdf",
                "file:///android_asset/en_analysis/chart_patterns_technical_indicators.html", R.drawable.chart_patterns_technical_indicators));
        books.add(new ui.BrokerItem("Chart Patterns Book with PDF Cheat Sheet",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/chart_patterns_book_with_pdf_cheat_sheet.pdf",
                "file:///android_asset/en_analysis/chart_patterns_book_cheat_sheet.html", R.drawable.chart_patterns_book_cheat_sheet));
        books.add(new ui.BrokerItem("Empirical Optimization of Bollinger Bands for Profitability",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/empirical_optimization_of_bollinger_bands.pdf",
                "file:///android_asset/en_analysis/empirical_optimization_of_bollinger_bands.html", R.drawable.empirical_optimization_of_bollinger_bands));
        books.add(new ui.BrokerItem("Enhanced Bollinger Band Stock Quantitative Trading Strategy",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/enhanced_bollinger_band_stock_quantitative.pdf",
                "file:///android_asset/en_analysis/enhanced_bollinger_band_stock_quantitative.html", R.drawable.enhanced_bollinger_band_stock_quantitative));
        books.add(new ui.BrokerItem("Fibonacci Retracement Trading Strategy and Backtesting",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/fibonacci_retracement_strategy_backtesting.pdf",
                "file:///android_asset/en_analysis/fibonacci_retracement_strategy_backtesting.html", R.drawable.fibonacci_retracement_strategy_backtesting));
        books.add(new ui.BrokerItem("Fibonacci Traders Journal",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/fibonacci_traders_journal.pdf",
                "file:///android_asset/en_analysis/fibonacci_traders_journal.html", R.drawable.fibonacci_traders_journal));
        books.add(new ui.BrokerItem("First Step Guide to Technical Analysis",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/first_step_guide_to_technical_analysis.pdf",
                "file:///android_asset/en_analysis/first_step_guide_to_technical_analysis.html", R.drawable.first_step_guide_to_technical_analysis));
        books.add(new ui.BrokerItem("Forex Candlesticks Made Easy",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/forex_candlesticks_made_easy.pdf",
                "file:///android_asset/en_analysis/forex_candlesticks_made_easy.html", R.drawable.forex_candlesticks_made_easy));
        books.add(new ui.BrokerItem("Gold Chart Patterns",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/gold_chart_patterns.pdf",
                "file:///android_asset/en_analysis/gold_chart_patterns.html", R.drawable.gold_chart_patterns));
        books.add(new ui.BrokerItem("Identifying Chart Patterns with Technical Analysis",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/identifying_chart_patterns_technical_analysis.pdf",
                "file:///android_asset/en_analysis/identifying_chart_patterns_analysis.html", R.drawable.identifying_chart_patterns_analysis));
        books.add(new ui.BrokerItem("Introduction to Elliott Wave Theory",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/introduction_to_elliott_wave_theory.pdf",
                "file:///android_asset/en_analysis/introduction_to_elliott_wave_theory.html", R.drawable.introduction_to_elliott_wave_theory));
        books.add(new ui.BrokerItem("Is Technical Analysis Profitable for Individual Currency Traders",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/is_technical_analysis_profitable_individual.pdf",
                "file:///android_asset/en_analysis/is_technical_analysis_profitable_individual.html", R.drawable.is_technical_analysis_profitable_individual_currency));
        books.add(new ui.BrokerItem("MACD Indicator - Technical Analysis",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/macd_indicator_technical_analysis.pdf",
                "file:///android_asset/en_analysis/macd_indicator_technical_analysis.html", R.drawable.macd_indicator_technical_analysis));
        books.add(new ui.BrokerItem("Market Structure & Powerful Setups",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/market_structure_powerful_setups.pdf",
                "file:///android_asset/en_analysis/market_structure_powerful_setups.html", R.drawable.market_structure_powerful_setups));
        books.add(new ui.BrokerItem("Market Indicators - More Effective Trading & Investing",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/market_indicators_more_effective_investing.pdf",
                "file:///android_asset/en_analysis/market_indicators_more_effective_investing.html", R.drawable.market_indicators_more_effective_investing));
        books.add(new ui.BrokerItem("Moving Average Formula & Strategy Guide",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/moving_average_formula_strategy_guide.pdf",
                "file:///android_asset/en_analysis/moving_average_formula_strategy_guide.html", R.drawable.moving_average_formula_strategy_guide));
        books.add(new ui.BrokerItem("Naked Forex - Techniques for Trading without Indicators",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/naked_forex_techniques_without_indicators.pdf",
                "file:///android_asset/en_analysis/naked_forex_techniques_without_indicators.html", R.drawable.naked_forex_techniques_without_indicators));
        books.add(new ui.BrokerItem("NickTrader on No Price CCI Divergence Trading",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/nicktrader_on_no_price_cci_divergence.pdf",
                "file:///android_asset/en_analysis/nicktrader_on_no_price_cci_divergence.html", R.drawable.nicktrader_on_no_price_cci_divergence));
        books.add(new ui.BrokerItem("Popularity versus Profitability - Evidence from Bollinger Bands",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/popularity_versus_profitability_evidence.pdf",
                "file:///android_asset/en_analysis/popularity_versus_profitability_evidence.html", R.drawable.popularity_versus_profitability_evidence));
        books.add(new ui.BrokerItem("Practical Technical Analysis - NASDAQ",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/practical_technical_analysis_nasdaq.pdf",
                "file:///android_asset/en_analysis/practical_technical_analysis_nasdaq.html", R.drawable.practical_technical_analysis_nasdaq));
        books.add(new ui.BrokerItem("Smoke & Mirrors - Price patterns & charts",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/smok_mirrors_price_patterns_charts.pdf",
                "file:///android_asset/en_analysis/smoke_mirrors_price_patterns_charts.html", R.drawable.smoke_mirrors_price_patterns_charts));
        books.add(new ui.BrokerItem("Technical Analysis - Explained",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/technical_analysis_explained.pdf",
                "file:///android_asset/en_analysis/technical_analysis_explained.html", R.drawable.technical_analysis_explained));
        books.add(new ui.BrokerItem("Technical Analysis - Introduction",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/technical_analysis_introduction.pdf",
                "file:///android_asset/en_analysis/technical_analysis_introduction.html", R.drawable.technical_analysis_introduction));
        books.add(new ui.BrokerItem("Technical Analysis - Modern Perspectives",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/technical_analysis_modern_perspectives.pdf",
                "file:///android_asset/en_analysis/technical_analysis_modern_perspectives.html", R.drawable.technical_analysis_modern_perspectives));
        books.add(new ui.BrokerItem("Technical Analysis Course 11",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/technical_analysis_course_11.pdf",
                "file:///android_asset/en_analysis/technical_analysis_course_11.html", R.drawable.technical_analysis_course_11));
        books.add(new ui.BrokerItem("Technical Analysis Course",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/technical_analysis_course_cambridge.pdf",
                "file:///android_asset/en_analysis/technical_analysis_course.html", R.drawable.technical_analysis_course_cambridge));
        books.add(new ui.BrokerItem("Technical Analysis in the Forex Market - A Layman Guide",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/technical_analysis_market_layman_guide.pdf",
                "file:///android_asset/en_analysis/technical_analysis_market_layman_guide.html", R.drawable.technical_analysis_market_layman_guide));
        books.add(new ui.BrokerItem("Technical Analysis Library in Python Documentation",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/technical_analysis_library_in_python.pdf",
                "file:///android_asset/en_analysis/technical_analysis_library_in_python.html", R.drawable.technical_analysis_library_in_python));
        books.add(new ui.BrokerItem("Technical Trading Rules - Package TTR",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/technical_analysis_package_for_r_ttr.pdf",
                "file:///android_asset/en_analysis/technical_analysis_rules_package_ttr.html", R.drawable.technical_analysis_package_for_r_ttr));
        books.add(new ui.BrokerItem("The Dow Theory in Technical Analysis",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/the_dow_theory_in_technical_analysis.pdf",
                "file:///android_asset/en_analysis/the_dow_theory_in_technical_analysis.html", R.drawable.the_dow_theory_in_technical_analysis));
        books.add(new ui.BrokerItem("The Truth About Fibonacci Trading",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/the_truth_about_fibonacci_trading.pdf",
                "file:///android_asset/en_analysis/the_truth_about_fibonacci_trading.html", R.drawable.the_truth_about_fibonacci_trading));
        books.add(new ui.BrokerItem("The Ultimate Guide to Moving Averages",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/the_ultimate_guide_to_moving_averages.pdf",
                "file:///android_asset/en_analysis/the_ultimate_guide_to_moving_averages.html", R.drawable.the_ultimate_guide_to_moving_averages));
        books.add(new ui.BrokerItem("Trading Classic Chart Patterns",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/trading_classic_chart_patterns.pdf",
                "file:///android_asset/en_analysis/trading_classic_chart_patterns.html", R.drawable.trading_classic_chart_patterns));
        books.add(new ui.BrokerItem("Trading Naked - No indicators",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/trading_naked_no_indicators.pdf",
                "file:///android_asset/en_analysis/trading_naked_no_indicators.html", R.drawable.trading_naked_no_indicators));
        books.add(new ui.BrokerItem("Trading Trends",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/trading_trends.pdf",
                "file:///android_asset/en_analysis/trading_trends.html", R.drawable.trading_trends));
        books.add(new ui.BrokerItem("Understanding Stock Charts & Momentum Indicators",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/understanding_stock_charts_momentum_indicators.pdf",
                "file:///android_asset/en_analysis/understanding_stock_charts_momentum.html", R.drawable.understanding_stock_charts_momentum));
        books.add(new ui.BrokerItem("Using Candlestick Charts to Trade Forex",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/using_candlestick_charts_to_trade_forex.pdf",
                "file:///android_asset/en_analysis/using_candlestick_charts_to_trade.html", R.drawable.using_candlestick_charts_to_trade));
        // The same work is split into six entries by page range, with page spans taken from the
        // titles. All six share one HTML asset and one drawable, so only the title and PDF URL
        // differ between them. Neighbouring ranges share their boundary page: for example, 179
        // ends the first part and starts the second.
        books.add(new ui.BrokerItem("Encyclopedia of Chart Patterns (page 01, 179)",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/encyclopedia_chart_patterns/encyclopedia_of_chart_patterns_p01to179.pdf",
                "file:///android_asset/en_analysis/encyclopedia_of_chart_patterns.html", R.drawable.encyclopedia_of_chart_patterns));
        // Second of the six parts; its PDF lies in the same encyclopedia_chart_patterns subfolder
        // as the others.
        books.add(new ui.BrokerItem("Encyclopedia of Chart Patterns (179, 335)",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/encyclopedia_chart_patterns/encyclopedia_of_chart_patterns_p179to335.pdf",
                "file:///android_asset/en_analysis/encyclopedia_of_chart_patterns.html", R.drawable.encyclopedia_of_chart_patterns));
        books.add(new ui.BrokerItem("Encyclopedia of Chart Patterns (335, 464)",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/encyclopedia_chart_patterns/encyclopedia_of_chart_patterns_p335to464.pdf",
                "file:///android_asset/en_analysis/encyclopedia_of_chart_patterns.html", R.drawable.encyclopedia_of_chart_patterns));
        books.add(new ui.BrokerItem("Encyclopedia of Chart Patterns (464, 684)",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/encyclopedia_chart_patterns/encyclopedia_of_chart_patterns_p464to684.pdf",
                "file:///android_asset/en_analysis/encyclopedia_of_chart_patterns.html", R.drawable.encyclopedia_of_chart_patterns));
        books.add(new ui.BrokerItem("Encyclopedia of Chart Patterns (684, 827)",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/encyclopedia_chart_patterns/encyclopedia_of_chart_patterns_p684to827.pdf",
                "file:///android_asset/en_analysis/encyclopedia_of_chart_patterns.html", R.drawable.encyclopedia_of_chart_patterns));
        // Last of the six encyclopedia parts, running from page 827 to 1012.
        books.add(new ui.BrokerItem("Encyclopedia of Chart Patterns (827, 1012)",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/encyclopedia_chart_patterns/encyclopedia_of_chart_patterns_p827to1012.pdf",
                "file:///android_asset/en_analysis/encyclopedia_of_chart_patterns.html", R.drawable.encyclopedia_of_chart_patterns));
        // A second work split the same way, into three entries covering 01–101, 101–206 and
        // 206–249. They share one HTML asset and one cover drawable and differ only in title and
        // PDF path.
        books.add(new ui.BrokerItem("Profiting in Forex (01, 101) Using Candlesticks to Catch the Next Move",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/profiting_candlesticks/profiting_in_forex_using_candlesticks_p1to101.pdf",
                "file:///android_asset/en_analysis/profiting_in_forex_using_candlesticks.html", R.drawable.profiting_in_forex_using_candlesticks));
        books.add(new ui.BrokerItem("Profiting in Forex (101, 206) Using Candlesticks to Catch the Next Move",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/profiting_candlesticks/profiting_in_forex_using_candlesticks_p101to206.pdf",
                "file:///android_asset/en_analysis/profiting_in_forex_using_candlesticks.html", R.drawable.profiting_in_forex_using_candlesticks));
        // Final entry, so it appears last in the list given to the adapter.
        books.add(new ui.BrokerItem("Profiting in Forex (206, 249) Using Candlesticks to Catch the Next Move",
                "https://cdn.example/Trading-Library/Technical-Analysis-Indicators/profiting_candlesticks/profiting_in_forex_using_candlesticks_p206to249.pdf",
                "file:///android_asset/en_analysis/profiting_in_forex_using_candlesticks.html", R.drawable.profiting_in_forex_using_candlesticks));

        // A span count of 2 lays the items out in two columns. With 53 entries that makes 27 rows,
        // and the last row holds a single cell.
        final androidx.recyclerview.widget.GridLayoutManager gridLayoutManager = new androidx.recyclerview.widget.GridLayoutManager(this, 2);
        // The layout manager has to be attached for the RecyclerView to position and show the
        // adapter's items.
        recyclerView.setLayoutManager(gridLayoutManager);

        // The adapter gets this same books list together with a click handler built from this
        // activity and the value 14, passed through unchanged. Adding entries after this point
        // without telling the adapter would not update the grid.
        final ui.BrokerAdapter adapter = new ui.BrokerAdapter(books, new handlers.ItemClickHandler(this, 14));
        // Setting the adapter after the layout manager and after the list is fully built means the
        // first layout sees all 53 entries.
        recyclerView.setAdapter(adapter);

        final TextView pageTitle = findViewById(R.id.pageTitle);
        // A TextView only runs marquee scrolling while it is selected. This call has a visible
        // effect only when the layout gives the title marquee ellipsizing.
        pageTitle.setSelected(true);

        // The generic findViewById is cast to the declared type. If the layout used a different
        // view class for any of these ids, the assignment would throw a ClassCastException.
        final ImageView backBtn = findViewById(R.id.back);
        final ImageView searchView = findViewById(R.id.searchView);
        // This download-all control is a RelativeLayout rather than a button, so the whole
        // container area takes the click.
        final RelativeLayout downloadAllBtn = findViewById(R.id.DownloadAll);

        // All three views share this activity as their listener, and onClick tells them apart by
        // id. An id wired here must have a matching branch in onClick or its clicks are ignored.
        backBtn.setOnClickListener(this);
        searchView.setOnClickListener(this);
        downloadAllBtn.setOnClickListener(this);
    }

    @Override
    public final void onDestroy() {
        // Guards against a null field, for example a second onDestroy after the reset below, so
        // destroy is never called on null.
        if (bannerAdManager != null) {
            bannerAdManager.destroy();
            // Clearing the field drops the reference to the destroyed banner and makes the guard
            // above skip any repeat call.
            bannerAdManager = null;
        }
        // Runs on every destroy whether or not a banner existed, because the shared ui.AdManager
        // is released separately from the banner.
        ui.AdManager.release();
        // The base onDestroy is called last, so all ad cleanup above happens while the activity is
        // still fully alive.
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        // The base onResume must run first, as the framework requires.
        super.onResume();
        // Runs on every resume, including a return from SelectedBook, SearchActivity or
        // DownloadAllBooks, so the ad manager is given the current activity each time it comes to
        // the foreground.
        ui.AdManager.trackActivity(this);
    }

    /**
     * Static helper used by onClick. It skips a null intent and otherwise calls startActivity on
     * the given context. Only a null intent is screened: anything startActivity throws, such as
     * for an unresolvable intent, reaches the caller, and a null context throws here. A
     * non-Activity context needs FLAG_ACTIVITY_NEW_TASK on the intent.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        // Logs a fixed message on every call, before the null check, so the log line appears even
        // when nothing is started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns quietly with no error and no activity started, so the caller gets
        // no sign that nothing happened.
        if (intent == null) {
            return;
        }
        // Starts the target directly with no ad step, unlike onBrokerClick, which routes through
        // ui.AdManager.navigateWithAd.
        context.startActivity(intent);
    }
}
