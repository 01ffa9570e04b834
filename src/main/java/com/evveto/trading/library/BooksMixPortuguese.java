/*
 * Shows Portuguese trading books in a three-column grid, with ads set up around it. onCreate
 * inflates the layout, sets up a BannerAdManager, loads a Facebook banner and interstitial, and
 * fills the books list in display order. It then hands that list to a BrokerAdapter, whose taps
 * call back into onBrokerClick, which opens SelectedBook with the tapped item. Five header icons
 * share one onClick that routes by view id. The ad objects made in onCreate stay in fields so that
 * onDestroy can release them before the superclass tears the activity down.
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
 * Acts as both the adapter's item-click callback and the header buttons' click listener, so one
 * instance serves every click source on this screen.
 */
public class BooksMixPortuguese extends AppCompatActivity implements BrokerClickListener, View.OnClickListener {
    /**
     * Filled once in onCreate and passed to the adapter; the adapter's positions follow the order
     * of the add calls below.
     */
    public final ArrayList<BrokerItem> books = new ArrayList<>();
    public RecyclerView bookList;
    /**
     * Nulled in onDestroy once destroyed, so a repeated onDestroy skips it.
     */
    public BannerAdManager adManager;
    public AdView bannerAd;
    public InterstitialAd fbInterstitialAd;
    public final String logTag = BooksMixPortuguese.class.getSimpleName();

    /**
     * Passes the tapped item as the "data" extra, so SelectedBook depends on BrokerItem staying
     * serializable or parcelable under that key; the start goes through AdManager.navigateWithAd
     * rather than startActivity directly.
     */
    @Override
    public final void onBrokerClick(BrokerItem item) {
        AdManager.navigateWithAd(this, new Intent(this, SelectedBook.class)
                .putExtra("data", item));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Every findViewById below reads this layout, so it must be set first; any id missing from
        // it returns null and the next call on that view throws.
        setContentView(R.layout.books_mix_portuguese);
        
        adManager = new BannerAdManager();
        // Runs before the Audience Network setup below, so this manager and the AdView further
        // down are two separate ad objects on the same screen.
        adManager.setupBanner(this);

        // The SDK is initialized before the AdView is built and loaded, as the library expects ads
        // to be requested after initialization.
        AudienceNetworkAds.initialize(this);
        // Uses a fixed 50dp-high banner size and a placement id read from string resources.
        bannerAd = new AdView(this, getResources().getString(R.string.placement_id_fb_banner), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.fb_banner);
        // The view is attached to the fb_banner container before loadAd, so the banner can draw as
        // soon as the ad arrives.
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        // This placement id comes from the shared books resource, so every screen that reads the
        // same string resource requests the same placement.
        fbInterstitialAd = new InterstitialAd(this,
                getResources().getString(R.string.placement_id_fb_interstitial_books));
        // The second argument is passed through to InterstitialAdLogger unchanged; the Spanish
        // screen passes a different value here.
        InterstitialAdLogger interstitialAdListener = new InterstitialAdLogger(this, 5);

        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = fbInterstitialAd.buildLoadAdConfig()
                .withAdListener(interstitialAdListener).build();
        // The load is asynchronous; results reach the listener built above, and nothing in this
        // class shows the ad.
        fbInterstitialAd.loadAd(loadAdConfig);

        bookList = findViewById(R.id.books_mix_list);
        
        // Add portuguese books to the list
        books.add(new BrokerItem("Aprenda Forex (1)", "https://files.example/Trading-Library/Portuguese/aprenda_forex/aprenda_forex_p1.pdf",
                "file:///android_asset/portuguese_mix/aprenda_forex.html", R.drawable.aprenda_forex_p1));
        books.add(new BrokerItem("Aprenda Forex (2)", "https://files.example/Trading-Library/Portuguese/aprenda_forex/aprenda_forex_p2.pdf",
                "file:///android_asset/portuguese_mix/aprenda_forex.html", R.drawable.aprenda_forex_p1));
        books.add(new BrokerItem("ABC do Forex (Apresentacao)", "https://files.example/Trading-Library/Portuguese/abc_de_forex.pdf",
                "file:///android_asset/portuguese_mix/abc_de_forex.html", R.drawable.abc_de_forex));
        // Non-ASCII characters in the PDF path are percent-encoded so the address stays a valid
        // URI, while the title keeps plain letters.
        books.add(new BrokerItem("9 Negociacao Forex - Eficaz Estrategias", "https://files.example/Trading-Library/Portuguese/9_negocia%C3%A7%C3%A3o_forex_eficaz_estrat%C3%A9gias.pdf",
                "file:///android_asset/portuguese_mix/9_negociacao_forex_eficaz_estrategias.html", R.drawable.negociacao_forex_eficaz_estrategias));
        // Besides percent-encoded letters, this path carries %20 in place of spaces.
        books.add(new BrokerItem("Desenvolvimento de um algoritmo para negociacao", "https://files.example/Trading-Library/Portuguese/desenvolvimento_de_um_algoritmo%20para%20negocia%C3%A7ao.pdf",
                "file:///android_asset/portuguese_mix/desenvolvimento_de_um_algoritmo.html", R.drawable.desenvolvimento_de_um_algoritmo_para_de_negociacao));
        books.add(new BrokerItem("Estrategias Comerciais", "https://files.example/Trading-Library/Portuguese/estrat%C3%A9gias_comerciais.pdf",
                "file:///android_asset/portuguese_mix/estrategias_comerciais.html", R.drawable.estrategias_comerciais));
        books.add(new BrokerItem("Forex para iniciantes - Tudo o que precisas de saber", "https://files.example/Trading-Library/Portuguese/forex_para_iniciantes_tudo_o_que_precisas_de_saber.pdf",
                "file:///android_asset/portuguese_mix/forex_para_iniciantes_tudo.html", R.drawable.forex_para_iniciantes_tudo_o_que_precisas_de_saber));
        books.add(new BrokerItem("Forex para Iniciantes", "https://files.example/Trading-Library/Portuguese/forex_para_iniciantes.pdf",
                "file:///android_asset/portuguese_mix/forex_para_iniciantes.html", R.drawable.forex_para_iniciantes));
        books.add(new BrokerItem("Mercado Forex", "https://files.example/Trading-Library/Portuguese/mercado_forex.pdf",
                "file:///android_asset/portuguese_mix/mercado_forex.html", R.drawable.mercado_forex));
        books.add(new BrokerItem("O euro e o mercado de divisas foreing exchange", "https://files.example/Trading-Library/Portuguese/o_euro_e_o_mercado_de_divisas_fx.pdf",
                "file:///android_asset/portuguese_mix/o_euro_e_o_mercado_de_divisas_fx.html", R.drawable.o_euro_e_o_mercado_de_divisas_fx));
        books.add(new BrokerItem("Praticas de negociacao racional no mercado forex", "https://files.example/Trading-Library/Portuguese/praticas_de_negocia%C3%A7ao_racional_no_mercado_fx.pdf",
                "file:///android_asset/portuguese_mix/praticas_de_negociacao_racional.html", R.drawable.praticas_de_negociacao_racional));
        books.add(new BrokerItem("Price Action Avancado para Forex", "https://files.example/Trading-Library/Portuguese/price_action_avan%C3%A7ado_para_forex.pdf",
                "file:///android_asset/portuguese_mix/price_action_avancado_para_forex.html", R.drawable.price_action_avancado_para_forex));
        // The three parts of this guide share one HTML page and one cover and differ only in title
        // and PDF address.
        books.add(new BrokerItem("Tudo sobre Forex (1) O Guia mais Completo do", "https://files.example/Trading-Library/Portuguese/tudo_sobre_forex_o_guia_mais_completo/tudo_sobre_forex_o_guia_mais_completo_p1.pdf",
                "file:///android_asset/portuguese_mix/tudo_sobre_forex_o_guia.html", R.drawable.tudo_sobre_forex_o_guia_mais_completo));
        books.add(new BrokerItem("Tudo sobre Forex (2) O Guia mais Completo do", "https://files.example/Trading-Library/Portuguese/tudo_sobre_forex_o_guia_mais_completo/tudo_sobre_forex_o_guia_mais_completo_p2.pdf",
                "file:///android_asset/portuguese_mix/tudo_sobre_forex_o_guia.html", R.drawable.tudo_sobre_forex_o_guia_mais_completo));
        books.add(new BrokerItem("Tudo sobre Forex (3) O Guia mais Completo do", "https://files.example/Trading-Library/Portuguese/tudo_sobre_forex_o_guia_mais_completo/tudo_sobre_forex_o_guia_mais_completo_p3.pdf",
                "file:///android_asset/portuguese_mix/tudo_sobre_forex_o_guia.html", R.drawable.tudo_sobre_forex_o_guia_mais_completo));
        
        // Three columns, so these 15 books fill 5 rows.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
        bookList.setLayoutManager(layoutManager);

        // The method reference is also what the click listener type requires, so the adapter calls
        // back into onBrokerClick for each tap.
        BrokerAdapter bookReadAdapter = new BrokerAdapter(books, this::onBrokerClick);
        // Set after the layout manager, so the grid is in place when the first items bind.
        bookList.setAdapter(bookReadAdapter);

        // Initialize and setup top navigation buttons
        ImageView backBtn = findViewById(R.id.books_mix_iv_top_left_back);
        ImageView searchBtn = findViewById(R.id.books_mix_iv_top_search_book);
        ImageView copyrightBtn = findViewById(R.id.books_mix_iv_top_copyright);
        ImageView homeBtn = findViewById(R.id.books_mix_iv_top_home);
        ImageView aboutBtn = findViewById(R.id.books_mix_iv_top_top_info);

        // All five header icons route to this activity's onClick; the ids come from the books_mix
        // layout.
        backBtn.setOnClickListener(this);
        searchBtn.setOnClickListener(this);
        copyrightBtn.setOnClickListener(this);
        homeBtn.setOnClickListener(this);
        aboutBtn.setOnClickListener(this);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // Switching on resource ids triggers the lint warning suppressed above, as ids may not be
        // compile-time constants; an id with no case does nothing.
        switch (view.getId()) {
            case R.id.books_mix_iv_top_left_back:
                // Runs the superclass back handling, which by default finishes this screen.
                super.onBackPressed();
                break;
            case R.id.books_mix_iv_top_search_book:
                // Each target screen is opened through the helper below, so the same log line
                // precedes every start.
                startActivitySafely(this,new Intent(BooksMixPortuguese.this, SearchActivity.class));
                break;
            case R.id.books_mix_iv_top_copyright:
                startActivitySafely(this,new Intent(BooksMixPortuguese.this, CopyrightActivity.class));
                break;
            case R.id.books_mix_iv_top_home:
                startActivitySafely(this,new Intent(BooksMixPortuguese.this, ActivityMain.class));
                break;
            case R.id.books_mix_iv_top_top_info:
                startActivitySafely(this,new Intent(BooksMixPortuguese.this, AboutApp.class));
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not just after creation.
        AdManager.trackActivity(this);
    }
    
    @Override
    public final void onDestroy() {
        // Each field is null-checked because onDestroy can run after an onCreate that failed
        // before assigning it.
        if (adManager != null) {
            adManager.destroy();
            adManager = null;
        }
        // The banner and interstitial fields are destroyed but not nulled, unlike adManager above.
        if (bannerAd != null) bannerAd.destroy();
        if (fbInterstitialAd != null) fbInterstitialAd.destroy();
        
        // The shared AdManager is released after this screen's own ad objects are destroyed.
        AdManager.release();
        
        // The superclass is called last, so the ads are torn down while the activity is still
        // intact.
        super.onDestroy();
    }

    // Logs the call and starts the activity; a null intent is ignored
    public static void startActivitySafely(Context context, Intent intent) {
        // Logs a fixed message before any check, so a null intent is logged too.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // Callers here pass the activity itself; starting an activity from a non-activity context
        // would need FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(intent);
    }

}
