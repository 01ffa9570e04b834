/*
 * Lists Spanish trading books, 36 in all, in a three-column grid and opens the chosen one in
 * SelectedBook. onCreate builds the banner manager, a Facebook banner and an interstitial, then
 * adds each book, with its title, PDF address, bundled HTML page and cover, to a list that a
 * BrokerAdapter renders. The adapter reports taps to onBrokerClick, and five header icons go
 * through onClick, which starts other screens through startActivitySafely. onResume reports the
 * activity to AdManager on each return, and onDestroy releases the ad objects that onCreate stored
 * in fields, before calling the superclass.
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
 * Implements both click interfaces, so this one object handles book taps and header taps.
 */
public class BooksMixSpanish extends AppCompatActivity implements BrokerClickListener, View.OnClickListener {
    /**
     * Display order is the order of the add calls in onCreate; the adapter reads this list as
     * given.
     */
    public final ArrayList<BrokerItem> books = new ArrayList<>();
    public RecyclerView bookList;
    /**
     * Set to null after destroy in onDestroy, so a second teardown skips it.
     */
    public BannerAdManager adManager;
    public AdView bannerAd;
    /**
     * Kept in a field only so that onDestroy can destroy it; this class loads it but never shows
     * it.
     */
    public InterstitialAd fbInterstitialAd;
    public final String logTag = BooksMixSpanish.class.getSimpleName();

    /**
     * Passes the chosen item under "data", the key SelectedBook reads, and starts it through
     * AdManager.navigateWithAd.
     */
    @Override
    public final void onBrokerClick(BrokerItem item) {
        AdManager.navigateWithAd(this, new Intent(this, SelectedBook.class)
                .putExtra("data", item));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Sets the content view before any lookup; a missing id below would make findViewById
        // return null and the following call throw.
        setContentView(R.layout.books_mix_spanish);
        
        // This banner manager is created on every onCreate and released in onDestroy, with the ads
        // below.
        adManager = new BannerAdManager();
        adManager.setupBanner(this);

        // Initialization comes before the AdView is created and loaded, matching the order the SDK
        // expects.
        AudienceNetworkAds.initialize(this);
        // The banner placement id is the same string resource that the Portuguese screen uses,
        // with a fixed 50dp height.
        bannerAd = new AdView(this, getResources().getString(R.string.placement_id_fb_banner), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.fb_banner);
        // The banner is attached to the fb_banner container before loadAd, so it can draw once the
        // ad arrives.
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        fbInterstitialAd = new InterstitialAd(this,
                getResources().getString(R.string.placement_id_fb_interstitial_books));
        // The second argument is passed straight to the logger; the Portuguese screen passes a
        // different value here.
        InterstitialAdLogger interstitialAdListener = new InterstitialAdLogger(this, 6);

        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = fbInterstitialAd.buildLoadAdConfig()
                .withAdListener(interstitialAdListener).build();
        // Loads in the background and reports to the listener above; the load result is not
        // checked in this class.
        fbInterstitialAd.loadAd(loadAdConfig);

        // The list view comes from this activity's layout; the RecyclerView id has the same name
        // as on the Portuguese screen.
        bookList = findViewById(R.id.books_mix_list);
        
        // Add Spanish books to the list
        books.add(new BrokerItem("Analisis tecnico", "https://files.example/Trading-Library/Spanish/analisis_tecnico.pdf", 
                "file:///android_asset/spanish_mix/analisis_tecnico.html", R.drawable.analisis_tecnico));
        books.add(new BrokerItem("Curso de bolas y analisis tecnico", "https://files.example/Trading-Library/Spanish/curso_de_bolsa_y_analisis_tecnico.pdf",
                "file:///android_asset/spanish_mix/curso_bolsa_analisis_tecnico.html", R.drawable.curso_bolsa_analisis_tecnico));
        books.add(new BrokerItem("Curso de trading en Forex", "https://files.example/Trading-Library/Spanish/curso_de_trading_en_forex.pdf",
                "file:///android_asset/spanish_mix/curso_de_trading_en_forex.html", R.drawable.curso_de_trading_en_forex));
        books.add(new BrokerItem("El mercado de divisas", "https://files.example/Trading-Library/Spanish/mercado_de_divisas.pdf",
                "file:///android_asset/spanish_mix/el_mercado_de_divisas.html", R.drawable.el_mercado_de_divisas));
        books.add(new BrokerItem("Finanzas internacionales", "https://files.example/Trading-Library/Spanish/finanzas_internacionales_presentacion.pdf",
                "file:///android_asset/spanish_mix/finanzas_internacionales_presentacion.html", R.drawable.finanzas_internacionales_presentacion));
        books.add(new BrokerItem("Forex - Autor DIF Markets", "https://files.example/Trading-Library/Spanish/forex_dif_markets.pdf",
                "file:///android_asset/spanish_mix/forex_dif_markets.html", R.drawable.forex_dif_markets));
        books.add(new BrokerItem("Forex Trading - Guia de Trading", "https://files.example/Trading-Library/Spanish/forex_trading_guia_de_trading.pdf",
                "file:///android_asset/spanish_mix/forex_trading_guia_de_trading.html", R.drawable.forex_trading_guia_de_trading));
        books.add(new BrokerItem("Guia para principiantes de Forex", "https://files.example/Trading-Library/Spanish/guia_para_principiantes_de_forex.pdf",
                "file:///android_asset/spanish_mix/guia_para_principiantes_de_forex.html", R.drawable.guia_para_principiantes_de_forex));
        books.add(new BrokerItem("Guia trader kaizen, Mercado Forex", "https://files.example/Trading-Library/Spanish/guia_trader_kaizen_mercado_forex.pdf",
                "file:///android_asset/spanish_mix/guia_trader_kaizen_mercado_forex.html", R.drawable.guia_trader_kaizen_mercado_forex));
        // The directory and resource names here are spelled the same way in the PDF path, the HTML
        // page and the drawable, so they must be changed together.
        books.add(new BrokerItem("Introduccion al mercado de divisas", "https://files.example/Trading-Library/Spanish/introduccion_al_ermcado_de_divisas.pdf",
                "file:///android_asset/spanish_mix/introduccion_al_ermcado_de_divisas.html", R.drawable.introduccion_al_ermcado_de_divisas));
        books.add(new BrokerItem("La disciplina del inversor", "https://files.example/Trading-Library/Spanish/la_disciplina_del_inversor.pdf",
                "file:///android_asset/spanish_mix/la_disciplina_del_inversor.html", R.drawable.la_disciplina_del_inversor));
        books.add(new BrokerItem("La Estructura del Mercado Forex", "https://files.example/Trading-Library/Spanish/la_estructura_del_mercado_forex.pdf",
                "file:///android_asset/spanish_mix/la_estructura_del_mercado_forex.html", R.drawable.la_estructura_del_mercado_forex));
        books.add(new BrokerItem("La onda de Elliott", "https://files.example/Trading-Library/Spanish/la_onda_de_elliott.pdf",
                "file:///android_asset/spanish_mix/la_onda_de_elliott.html", R.drawable.la_onda_de_elliott));
        books.add(new BrokerItem("Manual basico del principio de la onda de Elliott", "https://files.example/Trading-Library/Spanish/manual_basico_del_principio_de_la_onda_de_elliott.pdf",
                "file:///android_asset/spanish_mix/manual_basico_principio_onda_elliott.html", R.drawable.manual_basico_principio_onda_elliott));
        books.add(new BrokerItem("Manual de analisis tecnico", "https://files.example/Trading-Library/Spanish/manual_de_analisis_tecnico.pdf",
                "file:///android_asset/spanish_mix/manual_de_analisis_tecnico.html", R.drawable.manual_de_analisis_tecnico));
        // Titles marked Presentacion point to PDFs whose names carry the presentacion suffix.
        books.add(new BrokerItem("Manual de Forex (Presentacion)", "https://files.example/Trading-Library/Spanish/manual_de_forex_presentacion.pdf",
                "file:///android_asset/spanish_mix/manual_de_forex_presentacion.html", R.drawable.manual_de_forex_presentacion));
        books.add(new BrokerItem("Mercado de divisas", "https://files.example/Trading-Library/Spanish/el_mercado_de_divisas.pdf",
                "file:///android_asset/spanish_mix/mercado_de_divisas.html", R.drawable.mercado_de_divisas));
        books.add(new BrokerItem("Mercado de divisas (Presentacion)", "https://files.example/Trading-Library/Spanish/mercado_de_divisas_presentacion.pdf",
                "file:///android_asset/spanish_mix/mercado_de_divisas_presentacion.html", R.drawable.mercado_de_divisas_presentacion));
        books.add(new BrokerItem("Mercados de divisas a plazo", "https://files.example/Trading-Library/Spanish/mercados_de_divisas_a_plazo_presentacion.pdf",
                "file:///android_asset/spanish_mix/mercados_de_divisas_a_plazo.html", R.drawable.mercados_de_divisas_a_plazo));
        books.add(new BrokerItem("Modelos predictivos para el mercado Forex", "https://files.example/Trading-Library/Spanish/modelos_predictivos_para_el_mercado_forex.pdf",
                "file:///android_asset/spanish_mix/modelos_predictivos_para_el_mercado_forex.html", R.drawable.modelos_predictivos_para_el_mercado_forex));
        books.add(new BrokerItem("Sistemas de especulacion en bolsa bueno", "https://files.example/Trading-Library/Spanish/sistemas_de_especulacion_en_bolsa_bueno.pdf",
                "file:///android_asset/spanish_mix/sistemas_de_especulacion_en_bolsa_bueno.html", R.drawable.sistemas_de_especulacion_en_bolsa_bueno));
        // The title keeps an accented letter, while the PDF path, the HTML page and the drawable
        // use plain ASCII names.
        books.add(new BrokerItem("Temas de Economía Financiera Internacional", "https://files.example/Trading-Library/Spanish/temas_de_economia_financiera_internacional.pdf",
                "file:///android_asset/spanish_mix/temas_de_economia_financiera_internacional.html", R.drawable.temas_de_economia_financiera));
        // The three parts of this book sit in a subdirectory and share one HTML page and one
        // cover, differing only in title and PDF address.
        books.add(new BrokerItem("Estrategia bursatil (grande) P1", "https://files.example/Trading-Library/Spanish/estrategia_bursatil_grande/estrategia_bursatil_grande_p1.pdf",
                "file:///android_asset/spanish_mix/estrategia_bursatil_grande.html", R.drawable.estrategia_bursatil_grande));
        books.add(new BrokerItem("Estrategia bursatil (grande) P 2", "https://files.example/Trading-Library/Spanish/estrategia_bursatil_grande/estrategia_bursatil_grande_p2.pdf",
                "file:///android_asset/spanish_mix/estrategia_bursatil_grande.html", R.drawable.estrategia_bursatil_grande));
        books.add(new BrokerItem("Estrategia bursatil (grande) P 3", "https://files.example/Trading-Library/Spanish/estrategia_bursatil_grande/estrategia_bursatil_grande_p3.pdf",
                "file:///android_asset/spanish_mix/estrategia_bursatil_grande.html", R.drawable.estrategia_bursatil_grande));
        // Unlike the grouped books above, each part here has its own numbered HTML page but shares
        // one cover drawable.
        books.add(new BrokerItem("Analisis tecnico de los mercados financieros 1", "https://files.example/Trading-Library/Spanish/analisis_tecnico_de_los_mercados_financieros/analisis_tecnico_de_los_mercados_financieros_p1.pdf",
                "file:///android_asset/spanish_mix/analisis_tecnico_de_los_mercados_financieros_1.html", R.drawable.analisis_tecnico_de_los_mercados));
        books.add(new BrokerItem("Analisis tecnico de los mercados financieros 2", "https://files.example/Trading-Library/Spanish/analisis_tecnico_de_los_mercados_financieros/analisis_tecnico_de_los_mercados_financieros_p2.pdf",
                "file:///android_asset/spanish_mix/analisis_tecnico_de_los_mercados_financieros_2.html", R.drawable.analisis_tecnico_de_los_mercados));
        books.add(new BrokerItem("Analisis tecnico de los mercados financieros 3", "https://files.example/Trading-Library/Spanish/analisis_tecnico_de_los_mercados_financieros/analisis_tecnico_de_los_mercados_financieros_p3.pdf",
                "file:///android_asset/spanish_mix/analisis_tecnico_de_los_mercados_financieros_3.html", R.drawable.analisis_tecnico_de_los_mercados));
        // The two parts share one HTML page and one cover; only the title and PDF address differ.
        books.add(new BrokerItem("Mas alla de las velas (1)", "https://files.example/Trading-Library/Spanish/mas_alla_de_las_velas/mas_alla_de_las_velas_p1.pdf",
                "file:///android_asset/spanish_mix/mas_alla_de_las_velas.html", R.drawable.mas_alla_de_las_velas));
        books.add(new BrokerItem("Mas alla de las velas (2)", "https://files.example/Trading-Library/Spanish/mas_alla_de_las_velas/mas_alla_de_las_velas_p2.pdf",
                "file:///android_asset/spanish_mix/mas_alla_de_las_velas.html", R.drawable.mas_alla_de_las_velas));
        // Parts of a book
        books.add(new BrokerItem("Analisis tecnico de bolsa 1", "https://files.example/Trading-Library/Spanish/analisis_tecnico_de_bolsa/analisis_tecnico_de_bolsa_p1.pdf",
                "file:///android_asset/spanish_mix/analisis_tecnico_de_bolsa_1.html", R.drawable.analisis_tecnico_de_bolsa));
        // The six parts of this book live in one subdirectory and share the
        // analisis_tecnico_de_bolsa cover; each title's number matches the pN suffix of its PDF.
        books.add(new BrokerItem("Analisis tecnico de bolsa 2", "https://files.example/Trading-Library/Spanish/analisis_tecnico_de_bolsa/analisis_tecnico_de_bolsa_p2.pdf",
                "file:///android_asset/spanish_mix/analisis_tecnico_de_bolsa_2.html", R.drawable.analisis_tecnico_de_bolsa));
        books.add(new BrokerItem("Analisis tecnico de bolsa 3", "https://files.example/Trading-Library/Spanish/analisis_tecnico_de_bolsa/analisis_tecnico_de_bolsa_p3.pdf",
                "file:///android_asset/spanish_mix/analisis_tecnico_de_bolsa_3.html", R.drawable.analisis_tecnico_de_bolsa));
        // Parts 3 to 6 share the same HTML page.
        books.add(new BrokerItem("Analisis tecnico de bolsa 4", "https://files.example/Trading-Library/Spanish/analisis_tecnico_de_bolsa/analisis_tecnico_de_bolsa_p4.pdf",
                "file:///android_asset/spanish_mix/analisis_tecnico_de_bolsa_3.html", R.drawable.analisis_tecnico_de_bolsa));
        books.add(new BrokerItem("Analisis tecnico de bolsa 5", "https://files.example/Trading-Library/Spanish/analisis_tecnico_de_bolsa/analisis_tecnico_de_bolsa_p5.pdf",
                "file:///android_asset/spanish_mix/analisis_tecnico_de_bolsa_3.html", R.drawable.analisis_tecnico_de_bolsa));
        books.add(new BrokerItem("Analisis tecnico de bolsa 6", "https://files.example/Trading-Library/Spanish/analisis_tecnico_de_bolsa/analisis_tecnico_de_bolsa_p6.pdf",
                "file:///android_asset/spanish_mix/analisis_tecnico_de_bolsa_3.html", R.drawable.analisis_tecnico_de_bolsa));


        // Three columns for 36 books, which makes 12 full rows.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
        bookList.setLayoutManager(layoutManager);

        // Each tap calls onBrokerClick with the tapped BrokerItem.
        BrokerAdapter bookReadAdapter = new BrokerAdapter(books, this::onBrokerClick);
        // The layout manager is set before the adapter, so the grid exists when items first bind.
        bookList.setAdapter(bookReadAdapter);

        // Initialize and setup top navigation buttons
        ImageView backBtn = findViewById(R.id.books_mix_iv_top_left_back);
        ImageView searchBtn = findViewById(R.id.books_mix_iv_top_search_book);
        ImageView copyrightBtn = findViewById(R.id.books_mix_iv_top_copyright);
        ImageView homeBtn = findViewById(R.id.books_mix_iv_top_home);
        ImageView aboutBtn = findViewById(R.id.books_mix_iv_top_top_info);

        // Every header icon routes to this activity's onClick, which tells them apart by view id.
        backBtn.setOnClickListener(this);
        searchBtn.setOnClickListener(this);
        copyrightBtn.setOnClickListener(this);
        homeBtn.setOnClickListener(this);
        aboutBtn.setOnClickListener(this);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // The lint warning on switching over resource ids is suppressed above, since ids may not
        // be constants; a view with no matching case is ignored.
        switch (view.getId()) {
            case R.id.books_mix_iv_top_left_back:
                // Uses the superclass back handling, which by default finishes this screen and
                // returns to the previous one.
                super.onBackPressed();
                break;
            case R.id.books_mix_iv_top_search_book:
                startActivitySafely(this,new Intent(BooksMixSpanish.this, SearchActivity.class));
                break;
            case R.id.books_mix_iv_top_copyright:
                startActivitySafely(this,new Intent(BooksMixSpanish.this, CopyrightActivity.class));
                break;
            case R.id.books_mix_iv_top_home:
                // Home starts ActivityMain as a new entry on top of this one; the intent carries
                // no flags.
                startActivitySafely(this,new Intent(BooksMixSpanish.this, ActivityMain.class));
                break;
            case R.id.books_mix_iv_top_top_info:
                startActivitySafely(this,new Intent(BooksMixSpanish.this, AboutApp.class));
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Called on every resume, so AdManager is told about this screen again after each return
        // from another screen.
        AdManager.trackActivity(this);
    }
    
    @Override
    public final void onDestroy() {
        // The null check covers an onCreate that failed before assigning this field.
        if (adManager != null) {
            adManager.destroy();
            adManager = null;
        }
        // The two Facebook ads are destroyed but their fields are left set.
        if (bannerAd != null) bannerAd.destroy();
        if (fbInterstitialAd != null) fbInterstitialAd.destroy();
        
        // AdManager is released after this screen's own ads and before the superclass call.
        AdManager.release();
        
        // The superclass teardown runs last, after every ad object above has been released.
        super.onDestroy();
    }

    // Logs the call and starts the activity; a null intent is ignored
    public static void startActivitySafely(Context context, Intent intent) {
        // Logs a fixed message first, so the log appears even when the intent is null and nothing
        // starts.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // Callers pass this activity as the context, so no FLAG_ACTIVITY_NEW_TASK is needed to
        // start the next screen.
        context.startActivity(intent);
    }

}
