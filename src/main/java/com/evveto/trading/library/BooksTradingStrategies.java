/*
 * Shows a two-column grid of trading-strategy books inside an activity and sends the user on to
 * other screens. On creation the screen loads its layout, starts a banner ad and fills the fixed
 * book list, then hands that list to a BrokerAdapter whose taps go to an ItemClickHandler. The
 * back, search and download-all views share one click listener that branches on the view id. Ad
 * state lives in the bannerAdManager field and in the static AdManager: the activity registers
 * with AdManager on each resume and releases both on destroy. Starting another screen goes through
 * AdManager.navigateWithAd or the static safeStartActivity helper, which skips a null intent.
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

import com.safedk.android.utils.Logger;

import ui.AdManager;
import ui.BannerAdManager;
import ui.BrokerAdapter;
import ui.BrokerClickListener;
import ui.BrokerItem;

import java.util.ArrayList;

/**
 * Acts as both a BrokerClickListener and a View.OnClickListener, so one instance serves book taps
 * and button taps. The fields are public and are only filled in by onCreate, so code that reads
 * booksList or bannerAdManager before onCreate has run gets null.
 */
public class BooksTradingStrategies extends AppCompatActivity implements BrokerClickListener, View.OnClickListener {

    /**
     * The grid view found in onCreate. It gets a two-column GridLayoutManager and a BrokerAdapter
     * over optionBooks there.
     */
    public RecyclerView booksList;
    /**
     * Created in onCreate and set back to null in onDestroy, so a null value means the banner is
     * either not yet set up or already torn down.
     */
    public BannerAdManager bannerAdManager;
    /**
     * Holds the book entries in display order. The list is final and starts empty for each new
     * activity instance. onCreate only appends to it, so every entry it adds appears once per
     * instance.
     */
    public final ArrayList<BrokerItem> optionBooks = new ArrayList<>();

    /**
     * Opens the detail screen for one book. The item is attached under the key "data", so the
     * receiving screen must read that same key. Because putExtra has no overload for an arbitrary
     * object, BrokerItem must be Serializable or Parcelable for this call to compile. Starting the
     * screen is left to AdManager.navigateWithAd, which receives both this activity and the
     * prepared intent.
     */
    @Override
    public final void onBrokerClick(BrokerItem dataItem) {
        Intent bookDetails = new Intent(BooksTradingStrategies.this, SelectedBook.class);
        bookDetails.putExtra("data", dataItem);
        AdManager.navigateWithAd(this, bookDetails);
    }

    /**
     * Resource ids are not compile-time constants in every build setup, which is what the lint
     * check warns about when they are used as switch labels. The annotation silences that warning
     * for this method only.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The switch branches on the id of the view that was tapped, because the three buttons
        // wired up in onCreate all share this listener. A view with any other id matches no case,
        // so nothing happens.
        switch (v.getId()) {
            case R.id.btnBack:
                // Calls the inherited back handling directly, so pressing this button behaves like
                // the system back action for this screen.
                super.onBackPressed();
                break;
            case R.id.btnSearch:
                // The search screen is opened with a plain intent and no extras, so it starts
                // without any knowledge of the current list.
                Intent search = new Intent(this, SearchActivity.class);
                // Uses the helper below rather than startActivity directly, so the call is logged
                // first. The helper returns quietly when it is given a null intent.
                safeStartActivity(this, search);
                break;
            case R.id.btnDownloadAll:
                // Opens the bulk-download screen the same way as search. Nothing from optionBooks
                // is passed along with the intent.
                Intent downloadAll = new Intent(this, DownloadAllBooks.class);
                safeStartActivity(this, downloadAll);
                break;
        }
    }

    /**
     * Builds the whole screen in a fixed order. The layout must be set before any findViewById
     * call, since every lookup below searches that layout; if the order were swapped, each lookup
     * would return null and the later calls on those views would throw.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_trading_strategies);
        // Set up the banner ad
        bannerAdManager = new BannerAdManager();
        // The banner is set up right after the content view exists and before the list is built.
        // The activity is passed in as the argument.
        bannerAdManager.setupBanner(this);
        // The grid is looked up by id from the layout just set. It is configured only after the
        // list below has been filled.
        booksList = findViewById(R.id.book_list);
        // Each entry takes a display title, a remote PDF address, a local HTML page under the
        // app's asset folder, and an integer that is passed through unchanged. The entries appear
        // in the grid in the order they are added here, 64 in all, starting with this one at index
        // 0.
        optionBooks.add(new BrokerItem("1-2-3 Trading Signal", "https://files.example/Trading-Library/Trading-Strategies/1_2_3_trading_signal.pdf","file:///android_asset/en_strategies/1_2_3_trading_signal.html", 2131231042));
        optionBooks.add(new BrokerItem("3 Swing Trading Examples with Charts", "https://files.example/Trading-Library/Trading-Strategies/3_swing_trading_examples_with_charts.pdf","file:///android_asset/en_strategies/3_swing_trading_examples_charts.html", 2131231045));
        optionBooks.add(new BrokerItem("3D Trading", "https://files.example/Trading-Library/Trading-Strategies/3d_trading.pdf","file:///android_asset/en_strategies/3d_trading.html", 2131231046));
        optionBooks.add(new BrokerItem("9 Advanced & Profitable Trading Strategies", "https://files.example/Trading-Library/Trading-Strategies/9_advanced_profitable_trading_strategies.pdf","file:///android_asset/en_strategies/9_advanced_profitable_trading_strategies.html", 2131231049));
        optionBooks.add(new BrokerItem("9 Effective Forex Trading Strategies", "https://files.example/Trading-Library/Trading-Strategies/9_effective_forex_frading_strategies.pdf","file:///android_asset/en_strategies/9_effective_forex_frading_strategies.html", 2131231050));
        optionBooks.add(new BrokerItem("10 Laws Of Technical Trading", "https://files.example/Trading-Library/Trading-Strategies/10_laws_of_technical_trading.pdf","file:///android_asset/en_strategies/10_laws_of_technical_trading.html", 2131231039));
        optionBooks.add(new BrokerItem("10 Effective Forex Trading Strategies For Beginners", "https://files.example/Trading-Library/Trading-Strategies/10_effective_fx_trading_strategies_beginners.pdf","file:///android_asset/en_strategies/10_effective_fx_trading_strategies_beginners.html", 2131231038));
        optionBooks.add(new BrokerItem("A Guide to Strategic Forex Trading", "https://files.example/Trading-Library/Trading-Strategies/a_guide_to_strategic_forex_trading.pdf","file:///android_asset/en_strategies/a_guide_to_strategic_forex_trading.html", 2131231052));
        optionBooks.add(new BrokerItem("A Practical Guide to Swing Trading", "https://files.example/Trading-Library/Trading-Strategies/a_practical_guide_to_swing_trading.pdf","file:///android_asset/en_strategies/a_practical_guide_to_swing_trading.html", 2131231056));
        optionBooks.add(new BrokerItem("A Practical Guide to Technical Indicators Moving Averages", "https://files.example/Trading-Library/Trading-Strategies/a_practical_guide_technical_moving_averages.pdf","file:///android_asset/en_strategies/a_practical_guide_moving_averages.html", 2131231055));
        optionBooks.add(new BrokerItem("Basic Momentum Analysis - Section One", "https://files.example/Trading-Library/Trading-Strategies/basic_momentum_analysis_section_one.pdf","file:///android_asset/en_strategies/basic_momentum_analysis_section_one.html", 2131231088));
        optionBooks.add(new BrokerItem("Beginners Guide to Swing Trading", "https://files.example/Trading-Library/Trading-Strategies/beginners_guide_to_swing_trading.pdf","file:///android_asset/en_strategies/beginners_guide_to_swing_trading.html", 2131231090));
        optionBooks.add(new BrokerItem("Bollinger Bandit Trading Strategy", "https://files.example/Trading-Library/Trading-Strategies/bollinger_bandit_trading_strategy.pdf","file:///android_asset/en_strategies/bollinger_bandit_trading_strategy.html", 2131231098));
        optionBooks.add(new BrokerItem("BunnyGirl Rules & FAQ", "https://files.example/Trading-Library/Trading-Strategies/bunny_girl_rules_and_faq.pdf","file:///android_asset/en_strategies/bunny_girl_rules_and_faq.html", 2131231102));
        optionBooks.add(new BrokerItem("Consolidation Breakout Signals on the Forex Market", "https://files.example/Trading-Library/Trading-Strategies/consolidation_breakout_signals.pdf","file:///android_asset/en_strategies/consolidation_breakout_signals.html", 2131231115));
        optionBooks.add(new BrokerItem("Crowds - Crashes and the Carry Trade", "https://files.example/Trading-Library/Trading-Strategies/crowds_crashes_the_carry_trade.pdf","file:///android_asset/en_strategies/crowds_crashes_the_carry_trade.html", 2131231117));
        optionBooks.add(new BrokerItem("Dynamic Breakout II Strategy", "https://files.example/Trading-Library/Trading-Strategies/dynamic_breakout_ii_strategy.pdf","file:///android_asset/en_strategies/dynamic_breakout_ii_strategy.html", 2131231143));
        optionBooks.add(new BrokerItem("Forex Traders Cheat Sheet", "https://files.example/Trading-Library/Trading-Strategies/forex_traders_cheat_sheet.pdf","file:///android_asset/en_strategies/forex_traders_cheat_sheet.html", 2131231182));
        optionBooks.add(new BrokerItem("Forex Trading Strategies for Novice Traders", "https://files.example/Trading-Library/Trading-Strategies/forex_trading_strategies_novice_traders.pdf","file:///android_asset/en_strategies/forex_trading_strategies_novice.html", 2131231184));
        optionBooks.add(new BrokerItem("FX Destroyer", "https://files.example/Trading-Library/Trading-Strategies/fx_destroyer.pdf","file:///android_asset/en_strategies/fx_destroyer.html", 2131231186));
        optionBooks.add(new BrokerItem("FX Wizard", "https://files.example/Trading-Library/Trading-Strategies/fx_wizard.pdf","file:///android_asset/en_strategies/fx_wizard.html", 2131231187));
        optionBooks.add(new BrokerItem("How to Design a Trend Following System", "https://files.example/Trading-Library/Trading-Strategies/how_to_design_a_trend_following_syste.pdf","file:///android_asset/en_strategies/how_to_design_trend_following_system.html", 2131231200));
        optionBooks.add(new BrokerItem("How to Trade Both Trend and Range Markets by Single Strategy", "https://files.example/Trading-Library/Trading-Strategies/how_trade_trend_range_single_strategy.pdf","file:///android_asset/en_strategies/how_trade_trend_range_single.html", 2131231202));
        optionBooks.add(new BrokerItem("Intraday trading with the TICK", "https://files.example/Trading-Library/Trading-Strategies/intraday_trading_with_the_tick.pdf","file:///android_asset/en_strategies/intraday_trading_with_the_tick.html", 2131231208));
        optionBooks.add(new BrokerItem("Killer Patterns", "https://files.example/Trading-Library/Trading-Strategies/killer_patterns.pdf","file:///android_asset/en_strategies/killer_patterns.html", 2131231226));
        optionBooks.add(new BrokerItem("KobasFx Strategy", "https://files.example/Trading-Library/Trading-Strategies/kobas_fx_strategy.pdf","file:///android_asset/en_strategies/kobas_fx_strategy.html", 2131231227));
        optionBooks.add(new BrokerItem("Low Volatility A Practitioners Guide", "https://files.example/Trading-Library/Trading-Strategies/low_volatility_a_practitioners_guide.pdf","file:///android_asset/en_strategies/low_volatility_practitioners_guide.html", 2131231256));
        optionBooks.add(new BrokerItem("LSS - An Introduction to the 3-Day Cycle Method", "https://files.example/Trading-Library/Trading-Strategies/lss_an_introduction_to_3_day_cycle_method.pdf","file:///android_asset/en_strategies/lss_an_introduction_3_day_method.html", 2131231257));
        optionBooks.add(new BrokerItem("Market Turns & Continuation Moves With Tick Index", "https://files.example/Trading-Library/Trading-Strategies/market_turns_continuation_moves_tick_index.pdf","file:///android_asset/en_strategies/market_turns_continuation_moves_tick.html", 2131231271));
        optionBooks.add(new BrokerItem("MicroTrading - The One Minute Chart", "https://files.example/Trading-Library/Trading-Strategies/microtrading_the_one_minute_chart.pdf","file:///android_asset/en_strategies/microtrading_the_one_minute_chart.html", 2131231278));
        optionBooks.add(new BrokerItem("Momentum trading - Using pre-market trading & range breakouts", "https://files.example/Trading-Library/Trading-Strategies/momentum_trading_using_pre_market_range.pdf","file:///android_asset/en_strategies/momentum_trading_pre_market_range.html", 2131231286));
        optionBooks.add(new BrokerItem("Not So Squeezy - Trading Manual", "https://files.example/Trading-Library/Trading-Strategies/not_so_squeezy_trading_manual.pdf","file:///android_asset/en_strategies/not_so_squeezy_trading_manual.html", 2131231306));
        optionBooks.add(new BrokerItem("Offset Trading", "https://files.example/Trading-Library/Trading-Strategies/offset_trading.pdf","file:///android_asset/en_strategies/offset_trading.html", 2131231308));
        optionBooks.add(new BrokerItem("Option Trading Strategies - CALL & PUT", "https://files.example/Trading-Library/Trading-Strategies/option_trading_strategies_call_put.pdf","file:///android_asset/en_strategies/option_trading_strategies_call_put.html", 2131231309));
        optionBooks.add(new BrokerItem("Picking Tops And Bottoms With The Tick Index", "https://files.example/Trading-Library/Trading-Strategies/picking_tops_bottoms_tick_index.pdf","file:///android_asset/en_strategies/picking_tops_bottoms_tick_index.html", 2131231314));
        optionBooks.add(new BrokerItem("Practical Fibonacci Methods for Forex Trading", "https://files.example/Trading-Library/Trading-Strategies/practical_fibonacci_methods_forex_trading.pdf","file:///android_asset/en_strategies/practical_fibonacci_methods.html", 2131231319));
        optionBooks.add(new BrokerItem("Scalp Trading Methods", "https://files.example/Trading-Library/Trading-Strategies/scalp_trading_methods.pdf","file:///android_asset/en_strategies/scalp_trading_methods.html", 2131231336));
        optionBooks.add(new BrokerItem("Swing Trading Tactics", "https://files.example/Trading-Library/Trading-Strategies/swing_trading_tactics.pdf","file:///android_asset/en_strategies/swing_trading_tactics.html", 2131231359));
        optionBooks.add(new BrokerItem("The 5/13/62 strategy", "https://files.example/Trading-Library/Trading-Strategies/the_5_13_62_strategy.pdf","file:///android_asset/en_strategies/the_5_13_62_strategy.html", 2131231377));
        optionBooks.add(new BrokerItem("The Daily Fozzy Method", "https://files.example/Trading-Library/Trading-Strategies/the_daily_fozzy_method.pdf","file:///android_asset/en_strategies/the_daily_fozzy_method.html", 2131231382));
        optionBooks.add(new BrokerItem("The Day Trade Forex System", "https://files.example/Trading-Library/Trading-Strategies/the_day_trade_forex_system.pdf","file:///android_asset/en_strategies/the_day_trade_forex_system.html", 2131231383));
        optionBooks.add(new BrokerItem("The Eleven Elliott Wave Patterns", "https://files.example/Trading-Library/Trading-Strategies/the_eleven_elliott_wave_patterns.pdf","file:///android_asset/en_strategies/the_eleven_elliott_wave_patterns.html", 2131231388));
        optionBooks.add(new BrokerItem("The Ghost Trader Trading Strategy", "https://files.example/Trading-Library/Trading-Strategies/the_ghost_trader_trading_strategy.pdf","file:///android_asset/en_strategies/the_ghost_trader_trading_strategy.html", 2131231390));
        optionBooks.add(new BrokerItem("The Impact of Economic News on Financial Markets", "https://files.example/Trading-Library/Trading-Strategies/the_impact_of_economic_news_financial.pdf","file:///android_asset/en_strategies/the_impact_of_economic_news_financial.html", 2131231391));
        optionBooks.add(new BrokerItem("The King Keltner Trading Strategy", "https://files.example/Trading-Library/Trading-Strategies/the_king_keltner_trading_strategy.pdf","file:///android_asset/en_strategies/the_king_keltner_trading_strategy.html", 2131231393));
        optionBooks.add(new BrokerItem("The Profitability of Momentum Trading Strategies", "https://files.example/Trading-Library/Trading-Strategies/the_profitability_momentum_strategies.pdf","file:///android_asset/en_strategies/the_profitability_momentum_strategies.html", 2131231400));
        optionBooks.add(new BrokerItem("The Super Combo Day Trading Strategy", "https://files.example/Trading-Library/Trading-Strategies/the_super_combo_day_trading_strategy.pdf","file:///android_asset/en_strategies/the_super_combo_day_trading_strategy.html", 2131231409));
        optionBooks.add(new BrokerItem("The Value Area & 80% Rule", "https://files.example/Trading-Library/Trading-Strategies/the_value_area_80_percent_rule.pdf","file:///android_asset/en_strategies/the_value_area_80_percent_rule.html", 2131231416));
        optionBooks.add(new BrokerItem("Traders Trick Entry", "https://files.example/Trading-Library/Trading-Strategies/traders_trick_entry.pdf","file:///android_asset/en_strategies/traders_trick_entry.html", 2131231427));
        optionBooks.add(new BrokerItem("Trading volatility - based on the VIX term structure", "https://files.example/Trading-Library/Trading-Strategies/trading_strategies_vix_term_structure.pdf","file:///android_asset/en_strategies/trading_strategies_vix_term_structure.html", 2131231435));
        optionBooks.add(new BrokerItem("Understanding Indicators in Technical Analysis", "https://files.example/Trading-Library/Trading-Strategies/understanding_indicators_technical_analysis.pdf","file:///android_asset/en_strategies/understanding_indicators_technical.html", 2131231444));
        optionBooks.add(new BrokerItem("Understanding Price Action", "https://files.example/Trading-Library/Trading-Strategies/understanding_price_action.pdf","file:///android_asset/en_strategies/understanding_price_action.html", 2131231445));
        optionBooks.add(new BrokerItem("Using Price Action to Identify Trends", "https://files.example/Trading-Library/Trading-Strategies/using_price_action_to_identify_trends.pdf","file:///android_asset/en_strategies/using_price_action_to_identify_trends.html", 2131231450));
        optionBooks.add(new BrokerItem("Using The Heikin Ashi Technique", "https://files.example/Trading-Library/Trading-Strategies/using_the_heikin_ashi_technique.pdf","file:///android_asset/en_strategies/using_the_heikin_ashi_technique.html", 2131231452));
        optionBooks.add(new BrokerItem("Value & Momentum Everywhere - But Not All the Time", "https://files.example/Trading-Library/Trading-Strategies/value_momentum_everywhere_not_all_time.pdf","file:///android_asset/en_strategies/value_momentum_everywhere_not_all_time.html", 2131231454));
        optionBooks.add(new BrokerItem("Value Investing - A Practitioners Guide", "https://files.example/Trading-Library/Trading-Strategies/value_investing_practitioners_guide.pdf","file:///android_asset/en_strategies/value_investing_practitioners_guide.html", 2131231453));
        optionBooks.add(new BrokerItem("Volatility Investment Strategies", "https://files.example/Trading-Library/Trading-Strategies/volatility_investment_strategies.pdf","file:///android_asset/en_strategies/volatility_investment_strategies.html", 2131231455));
        optionBooks.add(new BrokerItem("Wealth planning investment strategy", "https://files.example/Trading-Library/Trading-Strategies/wealth_planning_investment_strategy.pdf","file:///android_asset/en_strategies/wealth_planning_investment_strategy.html", 2131231457));
        // The next four entries are separate PDFs, but they all point to the same local HTML page
        // and carry the same integer. They therefore differ only in their title and remote
        // address.
        optionBooks.add(new BrokerItem("17 Proven Currencies Trading Strategies - C1,2", "https://files.example/Trading-Library/Trading-Strategies/17_proven_strategies/17_proven_currencies_trading_strategies_c1c2.pdf","file:///android_asset/en_strategies/17_proven_currencies_trading_strategies.html", 2131231040));
        optionBooks.add(new BrokerItem("17 Proven Currencies Trading Strategies - C3..6", "https://files.example/Trading-Library/Trading-Strategies/17_proven_strategies/17_proven_currencies_trading_strategies_c3c6.pdf","file:///android_asset/en_strategies/17_proven_currencies_trading_strategies.html", 2131231040));
        optionBooks.add(new BrokerItem("17 Proven Currencies Trading Strategies - C7,8", "https://files.example/Trading-Library/Trading-Strategies/17_proven_strategies/17_proven_currencies_trading_strategies_c7c8.pdf","file:///android_asset/en_strategies/17_proven_currencies_trading_strategies.html", 2131231040));
        optionBooks.add(new BrokerItem("17 Proven Currencies Trading Strategies - C9..11", "https://files.example/Trading-Library/Trading-Strategies/17_proven_strategies/17_proven_currencies_trading_strategies_c9c11.pdf","file:///android_asset/en_strategies/17_proven_currencies_trading_strategies.html", 2131231040));
        // These two parts also share one local HTML page and one integer, and differ only in title
        // and PDF address. They are the last two entries, at indices 62 and 63.
        optionBooks.add(new BrokerItem("Day Trading & Swing Trading the Currency Market (1)", "https://files.example/Trading-Library/Trading-Strategies/day_trading_swing_trading/day_trading_swing_trading_currency_market_p1.pdf","file:///android_asset/en_strategies/day_trading_swing_trading_currency_market.html", 2131231138));
        optionBooks.add(new BrokerItem("Day Trading & Swing Trading the Currency Market (2)", "https://files.example/Trading-Library/Trading-Strategies/day_trading_swing_trading/day_trading_swing_trading_currency_market_p2.pdf","file:///android_asset/en_strategies/day_trading_swing_trading_currency_market.html", 2131231138));
        // A span count of 2 lays the items out left to right in rows of two. For example, 64
        // entries fill 32 rows, and the entry at index 5 sits in row 2, column 1, counting from 0.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        booksList.setLayoutManager(gridLayoutManager);
        // The adapter receives this activity's list together with an ItemClickHandler built from
        // this activity and the value 15. Item taps therefore reach that handler, not this class's
        // onBrokerClick.
        BrokerAdapter rvAdapter = new BrokerAdapter(optionBooks, new ItemClickHandler(this, 15));
        // The adapter is attached after the layout manager is set and after the list is fully
        // built. It is handed the same list reference that this activity holds.
        booksList.setAdapter(rvAdapter);
        // Select the TextView so its marquee scrolls
        TextView tvAnnouncement = findViewById(R.id.tvAnnouncement);
        // Leaving this call out would keep the announcement text still. Any marquee settings on
        // the view itself come from the layout.
        tvAnnouncement.setSelected(true);
        // Setup Button actions
        ImageView btnBack = findViewById(R.id.btnBack);
        ImageView btnSearch = findViewById(R.id.btnSearch);
        RelativeLayout btnDownloadAll = findViewById(R.id.btnDownloadAll);
        // All three controls get this activity as their listener, and onClick tells them apart by
        // id. A control that is not registered here never reaches onClick.
        btnBack.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        btnDownloadAll.setOnClickListener(this);
    }

    /**
     * Tears down ad state before the framework's own teardown runs. The null check keeps a second
     * call from calling destroy on a manager that has already been cleared, and setting the field
     * to null drops the reference once the banner is gone.
     */
    @Override
    public final void onDestroy() {
        if (bannerAdManager != null) {
            bannerAdManager.destroy();
            bannerAdManager = null;
        }
        // AdManager.release is called without any argument, so it works on AdManager's own static
        // state rather than on something this instance passes in. It runs whether or not a banner
        // was ever created.
        AdManager.release();
        // The superclass teardown runs last, after the ad cleanup above.
        super.onDestroy();
    }

    /**
     * The activity is registered with AdManager every time it comes to the foreground, including
     * the first time after onCreate. This call follows the superclass's resume handling.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Because this call runs on each resume, AdManager hears about this screen again whenever
        // the user returns from a screen opened by navigation or by safeStartActivity.
        AdManager.trackActivity(this);
    }

    // Logs the call through SafeDK and skips a null intent
    public static void safeStartActivity(Context context, Intent intent) {
        // The debug line is written before the null check, so it is logged even when nothing gets
        // started. Its text is a fixed string and does not mention the intent.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent ends the call quietly, without an exception and without starting anything.
        if (intent == null) {
            return;
        }
        // The screen is started from the given context. Every caller in this class passes the
        // activity itself, so no extra task flag is needed on the intent.
        context.startActivity(intent);
    }

}
