/*
 * Shows a fixed catalogue of forty reading items as a three-column grid, with a banner ad and
 * three header controls. onCreate inflates the layout, builds the banner helper, fills the books
 * list and hands it to a BrokerAdapter. Header taps come back through onClick, which tells the
 * controls apart by view id. onBrokerClick puts the chosen item into an Intent for SelectedBook
 * and passes that Intent to AdManager rather than starting it directly. onResume registers the
 * activity with AdManager each time it comes to the foreground, and onDestroy frees the banner
 * helper and then releases AdManager.
 */
package com.evveto.trading.library;

import handlers.ItemClickHandler;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.AdManager;
import ui.BannerAdManager;
import ui.BrokerAdapter;
import ui.BrokerClickListener;
import ui.BrokerItem;

import java.util.ArrayList;

public class BooksAdvancedForexTrading extends AppCompatActivity implements BrokerClickListener, View.OnClickListener {

    /**
     * Filled once in onCreate and given to the adapter, so list order is grid order: the first add
     * is the top-left cell.
     */
    public final ArrayList<BrokerItem> books = new ArrayList<>();
    public RecyclerView bookList;
    /**
     * Created in onCreate and set back to null in onDestroy, so the null check there also turns a
     * second destroy into a no-op.
     */
    public BannerAdManager adHelper;

    @Override
    public final void onBrokerClick(BrokerItem item) {
        // SelectedBook reads the item under the key "data", so the key here and on the receiving
        // side must stay the same.
        Intent intent = new Intent(this, SelectedBook.class);
        // The putExtra call only compiles if BrokerItem is Serializable or Parcelable, so the
        // item's type must keep one of those interfaces.
        intent.putExtra("data", item);
        // The Intent goes to AdManager.navigateWithAd instead of startActivity, so whether and
        // when SelectedBook opens depends on that static helper.
        AdManager.navigateWithAd(this, intent);
    }

    /**
     * The lint suppression is needed because resource ids are not compile-time constants in every
     * build setup, and lint flags a switch over them.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // Dispatch is by view id alone; a tap from any view not listed here matches no case and
        // does nothing.
        switch (v.getId()) {
            case R.id.bookSearch:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.backButton:
                // This runs the superclass back handling directly, so a back handler added in this
                // class would not be reached from the on-screen button.
                super.onBackPressed();
                break;
            case R.id.downloadAll:
                startActivity(new Intent(this, DownloadAllBooks.class));
                break;

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below, or those lookups return null
        // and the setOnClickListener calls fail.
        setContentView(R.layout.activity_books);

        // The banner helper is built after setContentView, so the inflated layout already exists
        // when the helper receives the activity.
        adHelper = new BannerAdManager();
        adHelper.setupBanner(this);

        bookList = findViewById(R.id.bookList);
        // Each BrokerItem takes a display title, a remote PDF address, a bundled HTML asset path
        // under en_advanced, and a fourth integer argument, in that order.
        books.add(new BrokerItem("A New Interpretation of Information Rate", "https://files.example/Trading-Library/Advanced-Forex-Trading/a_new_interpretation_of_information_rate.pdf", "file:///android_asset/en_advanced/a_new_interpretation_information_rate.html", 2131231054));
        books.add(new BrokerItem("All About the Foreign Exchange Market in USA", "https://files.example/Trading-Library/Advanced-Forex-Trading/all_about_foreign_exchange_market_in_usa.pdf", "file:///android_asset/en_advanced/all_about_foreign_exchange_market_usa.html", 2131231065));
        books.add(new BrokerItem("Are Supply & Demand Driving Stock Prices", "https://files.example/Trading-Library/Advanced-Forex-Trading/are_supply_demand_driving_stock_prices.pdf", "file:///android_asset/en_advanced/are_supply_demand_driving_stock_prices.html", 2131231081));
        books.add(new BrokerItem("Coders Guru Full Course - MQL", "https://files.example/Trading-Library/Advanced-Forex-Trading/coders_guru_full_course_mql.pdf", "file:///android_asset/en_advanced/coders_guru_full_course_mql.html", 2131231112));
        books.add(new BrokerItem("Core Point and Figure Chart Patterns", "https://files.example/Trading-Library/Advanced-Forex-Trading/core_point_figure_chart_patterns.pdf", "file:///android_asset/en_advanced/core_point_figure_chart_patterns.html", 2131231116));
        books.add(new BrokerItem("Day Trading and Swing Trading Principles", "https://files.example/Trading-Library/Advanced-Forex-Trading/day_trading_swing_trading_principles.pdf", "file:///android_asset/en_advanced/day_trading_swing_trading_principles.html", 2131231139));
        books.add(new BrokerItem("Energy Economics - Trading time seasonality in commodity futures", "https://files.example/Trading-Library/Advanced-Forex-Trading/energy_economics_trading_time_seasonality.pdf", "file:///android_asset/en_advanced/energy_economics_trading_time_seasonality.html", 2131231157));
        books.add(new BrokerItem("Evolving Chart Pattern Sensitive Neural Network Based Forex Trading Agents", "https://files.example/Trading-Library/Advanced-Forex-Trading/evolving_chart_pattern_sensitive_network.pdf", "file:///android_asset/en_advanced/evolving_chart_pattern_sensitive_network.html", 2131231163));
        books.add(new BrokerItem("Foreign Exchange Training Manual", "https://files.example/Trading-Library/Advanced-Forex-Trading/foreign_exchange_training_manual.pdf", "file:///android_asset/en_advanced/foreign_exchange_training_manual.html", 2131231173));
        books.add(new BrokerItem("Gold As A Store of Value", "https://files.example/Trading-Library/Advanced-Forex-Trading/gold_as_a_store_of_value.pdf", "file:///android_asset/en_advanced/gold_as_a_store_of_value.html", 2131231190));
        books.add(new BrokerItem("Heisenberg Uncertainty Principle & Economic Analogues of Basic Physical Quantities", "https://files.example/Trading-Library/Advanced-Forex-Trading/heisenberg_uncertainty_principle.pdf", "file:///android_asset/en_advanced/heisenberg_uncertainty_principle.html", 2131231197));
        books.add(new BrokerItem("How George Soros Knows What He Knows", "https://files.example/Trading-Library/Advanced-Forex-Trading/how_george_soros_knows_what_he_knows.pdf", "file:///android_asset/en_advanced/how_george_soros_knows_what_he_knows.html", 2131231199));
        books.add(new BrokerItem("Lets Get to Know Forex", "https://files.example/Trading-Library/Advanced-Forex-Trading/lets_get_to_know_forex.pdf", "file:///android_asset/en_advanced/lets_get_to_know_forex.html", 2131231250));
        books.add(new BrokerItem("Limit Orders - Depth & Volatility", "https://files.example/Trading-Library/Advanced-Forex-Trading/limit_orders_depth_volatility.pdf", "file:///android_asset/en_advanced/limit_orders_depth_volatility.html", 2131231253));
        books.add(new BrokerItem("Macroeconomic Implications of the Beliefs & Behavior of Forex Traders", "https://files.example/Trading-Library/Advanced-Forex-Trading/macroeconomic_implications_beliefs_behavior.pdf", "file:///android_asset/en_advanced/macroeconomic_implications_beliefs_behavior.html", 2131231260));
        books.add(new BrokerItem("Make Forex Trading Simple", "https://files.example/Trading-Library/Advanced-Forex-Trading/make_forex_trading_simple.pdf", "file:///android_asset/en_advanced/make_forex_trading_simple.html", 2131231262));
        books.add(new BrokerItem("MT4 - MetaTrader4 User Guide", "https://files.example/Trading-Library/Advanced-Forex-Trading/mt4_metatrader4_user_guide.pdf", "file:///android_asset/en_advanced/mt4_metatrader4_user_guide.html", 2131231297));
        books.add(new BrokerItem("MT4 - Pepperstone Metatrader 4 User Guide", "https://files.example/Trading-Library/Advanced-Forex-Trading/mt4_pepperstone_metatrader_4_user_guide.pdf", "file:///android_asset/en_advanced/mt4_pepperstone_metatrader_4_user_guide.html", 2131231298));
        books.add(new BrokerItem("MT5 - MetaTrader5 User Guide", "https://files.example/Trading-Library/Advanced-Forex-Trading/mt5_metatrader5_user_guide.pdf", "file:///android_asset/en_advanced/mt5_metatrader5_user_guide.html", 2131231299));
        books.add(new BrokerItem("Phantom of the Pits", "https://files.example/Trading-Library/Advanced-Forex-Trading/phantom_of_the_pits.pdf", "file:///android_asset/en_advanced/phantom_of_the_pits.html", 2131231313));
        books.add(new BrokerItem("Point & Figure charting - S&P 500 futures market", "https://files.example/Trading-Library/Advanced-Forex-Trading/point_figure_charting_sp_500_futures.pdf", "file:///android_asset/en_advanced/point_figure_charting_sp_500_futures.html", 2131231316));
        books.add(new BrokerItem("Quote Setting & Price Formation - Order Driven Market", "https://files.example/Trading-Library/Advanced-Forex-Trading/quote_setting_price_formation_order_driven.pdf", "file:///android_asset/en_advanced/quote_setting_price_formation_order_driven.html", 2131231331));
        books.add(new BrokerItem("Reminiscences of a Stock Operator", "https://files.example/Trading-Library/Advanced-Forex-Trading/reminiscences_of_a_stock_operator.pdf", "file:///android_asset/en_advanced/reminiscences_of_a_stock_operator.html", 2131231332));
        books.add(new BrokerItem("Screen Information - Trader Activity & Bid-Ask Spreads", "https://files.example/Trading-Library/Advanced-Forex-Trading/screen_information_trader_activity_bid_ask_spreads.pdf", "file:///android_asset/en_advanced/screen_information_trader_activity_spreads.html", 2131231338));
        books.add(new BrokerItem("Secrets of Successful Traders", "https://files.example/Trading-Library/Advanced-Forex-Trading/secrets_of_successful_traders.pdf", "file:///android_asset/en_advanced/secrets_of_successful_traders.html", 2131231339));
        books.add(new BrokerItem("Strategic experimentation in a dealership market", "https://files.example/Trading-Library/Advanced-Forex-Trading/strategic_experimentation_dealership_market.pdf", "file:///android_asset/en_advanced/strategic_experimentation_dealership.html", 2131231348));
        books.add(new BrokerItem("The Diary of a CFD Trader", "https://files.example/Trading-Library/Advanced-Forex-Trading/the_diary_of_a_cfd_trader.pdf", "file:///android_asset/en_advanced/the_diary_of_a_cfd_trader.html", 2131231384));
        books.add(new BrokerItem("The Effect of Tick Size on Volatility - Trader Behavior & Market Quality", "https://files.example/Trading-Library/Advanced-Forex-Trading/the_effect_of_tick_size_on_volatility.pdf", "file:///android_asset/en_advanced/the_effect_tick_size_volatility.html", 2131231387));
        books.add(new BrokerItem("The Interaction Between the Frequency of Market Quotations", "https://files.example/Trading-Library/Advanced-Forex-Trading/the_interaction_between_frequency_quotations.pdf", "file:///android_asset/en_advanced/the_interaction_frequency_quotations.html", 2131231392));
        books.add(new BrokerItem("The New Elliott Wave Rule", "https://files.example/Trading-Library/Advanced-Forex-Trading/the_new_elliott_wave_rule.pdf", "file:///android_asset/en_advanced/the_new_elliott_wave_rule.html", 2131231396));
        books.add(new BrokerItem("The Predictive Power of Price Patterns", "https://files.example/Trading-Library/Advanced-Forex-Trading/the_predictive_power_of_price_patterns.pdf", "file:///android_asset/en_advanced/the_predictive_power_price_patterns.html", 2131231399));
        books.add(new BrokerItem("The Sharpe Ratio", "https://files.example/Trading-Library/Advanced-Forex-Trading/the_sharpe_ratio.pdf", "file:///android_asset/en_advanced/the_sharpe_ratio.html", 2131231406));
        books.add(new BrokerItem("The String Prediction Models as an Invariants of Time Series in Fx Market", "https://files.example/Trading-Library/Advanced-Forex-Trading/the_string_prediction_models_invariants_time_series.pdf", "file:///android_asset/en_advanced/the_string_prediction_invariants_time_series.html", 2131231408));
        books.add(new BrokerItem("The Ultimate Guide To Price Action Trading", "https://files.example/Trading-Library/Advanced-Forex-Trading/the_ultimate_guide_to_price_action_trading.pdf", "file:///android_asset/en_advanced/the_ultimate_guide_price_action_trading.html", 2131231414));
        books.add(new BrokerItem("Trading Forex - What Investors Need to Know", "https://files.example/Trading-Library/Advanced-Forex-Trading/trading_forex_what_investors_need_to_know.pdf", "file:///android_asset/en_advanced/trading_forex_investors_need_to_know.html", 2131231431));
        books.add(new BrokerItem("Trading in the Zone", "https://files.example/Trading-Library/Advanced-Forex-Trading/trading_in_the_zone.pdf", "file:///android_asset/en_advanced/trading_in_the_zone.html", 2131231432));
        books.add(new BrokerItem("Trend Vs No Trend", "https://files.example/Trading-Library/Advanced-Forex-Trading/trend_vs_no_trend.pdf", "file:///android_asset/en_advanced/trend_vs_no_trend.html", 2131231440));
        books.add(new BrokerItem("Using Recurrent Neural Networks to Forecasting of Forex", "https://files.example/Trading-Library/Advanced-Forex-Trading/using_recurrent_neural_networks.pdf", "file:///android_asset/en_advanced/using_recurrent_neural_networks.html", 2131231451));
        // The two Market Profile parts keep their PDFs in a subfolder but share one HTML asset
        // path and the same fourth argument. Only the title and PDF address tell them apart.
        books.add(new BrokerItem("A Six Part Study Guide to Market Profile 1", "https://files.example/Trading-Library/Advanced-Forex-Trading/a_six_part_market_profile/a_six_part_study_guide_to_market_profile_p1.pdf", "file:///android_asset/en_advanced/a_six_part_study_guide_market_profile.html", 2131231059));
        books.add(new BrokerItem("A Six Part Study Guide to Market Profile 2", "https://files.example/Trading-Library/Advanced-Forex-Trading/a_six_part_market_profile/a_six_part_study_guide_to_market_profile_p2.pdf", "file:///android_asset/en_advanced/a_six_part_study_guide_market_profile.html", 2131231059));
        // With 3 columns, the forty entries above fill 13 full rows and leave a 14th row holding
        // only the last item.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        bookList.setLayoutManager(layoutManager);

        // Item taps are routed through an ItemClickHandler built from this activity and the number
        // 4, not by passing the activity to the adapter as its listener.
        final BrokerAdapter adapter = new BrokerAdapter(books, new ItemClickHandler(this, 4));
        bookList.setAdapter(adapter);
        TextView scrollingText = findViewById(R.id.scrollingText);
        // A TextView that uses marquee ellipsizing scrolls only while selected. Without this call
        // such text would stay still.
        scrollingText.setSelected(true);

        ImageView backButton = findViewById(R.id.backButton);
        ImageView bookSearch = findViewById(R.id.bookSearch);
        // The download control is a RelativeLayout rather than an ImageView, so the tap target is
        // the whole container.
        RelativeLayout downloadAll = findViewById(R.id.downloadAll);

        // The three controls share this activity as their listener, and onClick separates them by
        // id. A new control needs both a listener here and a case in that switch.
        backButton.setOnClickListener(this);
        bookSearch.setOnClickListener(this);
        downloadAll.setOnClickListener(this);

    }

    @Override
    public final void onDestroy() {
        // The banner helper is destroyed and dropped before the static AdManager is released, and
        // both happen before super.onDestroy.
        if (adHelper != null) {
            adHelper.destroy();
            adHelper = null;
        }
        // This call runs on every destroy, whether or not a banner helper was ever created.
        AdManager.release();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The call comes after super.onResume and repeats on every resume, so AdManager hears
        // about this activity again each time it returns to the foreground.
        AdManager.trackActivity(this);
    }

}
