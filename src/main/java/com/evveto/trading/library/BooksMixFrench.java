/*
 * Builds a fixed, in-code catalog of French trading and crypto books and shows it as a
 * three-column grid, with a row of toolbar buttons and several ad objects around it. onCreate
 * fills the list, wires the grid adapter with an ItemClickHandler and registers this activity as
 * the click listener of the five buttons. onBrokerClick turns a chosen BrokerItem into an Intent
 * for SelectedBook and hands it to AdManager instead of starting it directly. The banner and
 * interstitial created in onCreate are kept in fields so that onDestroy can release them, and
 * onResume reports the activity to AdManager each time it returns to the foreground.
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

/**
 * Screen listing the mixed French-language books in a grid. It handles both book taps (onBrokerClick)
 * and the five toolbar buttons (onClick), so one instance is the listener for all of them.
 */
public class BooksMixFrench extends AppCompatActivity implements BrokerClickListener, View.OnClickListener {

    /**
     * Assigned in onCreate after setContentView; it is null before then, so nothing may touch it
     * earlier.
     */
    public RecyclerView recyclerView;
    public AdView bannerAd;
    /**
     * Kept as a field only so onDestroy can call destroy on the same instance that onCreate
     * loaded.
     */
    public InterstitialAd interstitialAd;
    /**
     * Filled only by onCreate, in the order the grid displays. Being final, the reference never
     * changes, and the adapter receives this same list object.
     */
    public final ArrayList<BrokerItem> books = new ArrayList<>();
    public final String tag = "BooksMixFrench";
    /**
     * Created and set up at the start of onCreate and set back to null in onDestroy, which lets
     * onDestroy skip it if it never existed.
     */
    public BannerAdManager adHelper;

    /**
     * The annotation silences the lint warning about switching on R.id values, which may not be
     * compile-time constants; the switch works as long as they are.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped view. Any id not listed here falls through the switch
        // and does nothing.
        switch (v.getId()) {
            // Each of these four buttons starts a new screen on top of this one without finishing
            // it, so pressing back there returns here.
            case R.id.btnTrading:
                startActivity(new Intent(this, ActivityMain.class));
                break;
            case R.id.btnSearch:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.btnAbout:
                startActivity(new Intent(this, AboutApp.class));
                break;

            case R.id.btnCopyright:
                startActivity(new Intent(this, CopyrightActivity.class));
                break;

            // Calls the superclass back handling directly, so it bypasses any onBackPressed
            // override this class might gain later.
            case R.id.btnNavigation:
                super.onBackPressed();
                break;

        }

    }

    @Override
    public final void onBrokerClick(BrokerItem book) {
        // The whole BrokerItem is placed under the key "data", so SelectedBook must read that key,
        // and the item type must be something an Intent extra can carry.
        Intent intent = new Intent(this, SelectedBook.class);
        intent.putExtra("data", book);
        // The Intent is passed to AdManager rather than started here, so whether and when
        // SelectedBook opens is decided inside navigateWithAd.
        AdManager.navigateWithAd(this, intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_books_mix);
        adHelper = new BannerAdManager();
        // This helper's banner is separate from the AdView built next; both are set up on every
        // creation of the screen.
        adHelper.setupBanner(this);

        // Facebook Banner Ads
        AudienceNetworkAds.initialize(this);
        // The Audience Network SDK is initialized on the line above, before this first ad object
        // is created. The placement id comes from a string resource, so it can be changed without
        // touching code.
        bannerAd = new AdView(this, getResources().getString(R.string.banner_settings), AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        // The ad view is attached to its container before loadAd, so the loaded banner appears in
        // place without further layout work.
        bannerContainer.addView(bannerAd);
        bannerAd.loadAd();

        // Interstitial Ad
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial_settings));
        // The listener is built with this activity and the number 4. Its callbacks decide what
        // happens once the interstitial loads; this class never shows the ad itself.
        InterstitialAdLogger interstitialAdListener = new InterstitialAdLogger(this, 4);
        // The listener is attached through the load configuration, so it is in place before
        // loading starts.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

        // Only looked up here; the layout manager and adapter are attached after the list is
        // filled, so the first layout already sees every entry.
        recyclerView = findViewById(R.id.book_list);



        // Each entry holds a display title, a remote PDF URL, a local HTML page under
        // android_asset/french_mix and an integer passed unchanged to BrokerItem. The four values
        // are independent, so renaming a title changes neither path.
        books.add(new BrokerItem("Analyse technique Vs Analyse fondamentale",
                "https://cdn.example/French/analyse_technique_vs_analyse_fondamentale.pdf",
                "file:///android_asset/french_mix/analyse_technique_vs_analyse_fondamentale.html", 2131231075));
        books.add(new BrokerItem("Apprendre le trading avec indicateur Ichimoku",
                "https://cdn.example/French/apprendre_le_trading_avec_indicateur_Ichimoku.pdf",
                "file:///android_asset/french_mix/apprendre_trading_avec_indicateur_ichimoku.html", 2131231078));
        books.add(new BrokerItem("Base de l’analyse technique",
                "https://cdn.example/French/base_de_l_analyse_technique.pdf",
                "file:///android_asset/french_mix/base_de_l_analyse_technique.html", 2131231087));
        books.add(new BrokerItem("Comment trader le GBP-USD",
                "https://cdn.example/French/comment_trader_le_gbp_usd.pdf",
                "file:///android_asset/french_mix/comment_trader_le_gbp_usd.html", 2131231113));
        // The URLs keep their percent-escapes as written, while the asset paths use plain ASCII
        // names. Copy both strings exactly when adding or editing an entry.
        books.add(new BrokerItem("Debuter en bourse - Les bases de l’analyse technique",
                "https://cdn.example/French/d%C3%A9buter_en_bourse_les_bases_de_l_analyse_technique.pdf",
                "file:///android_asset/french_mix/debuter_en_bourse_bases_analyse_technique.html", 2131231140));
        books.add(new BrokerItem("Gerer le portefeuille de valeurs mobilieres",
                "https://cdn.example/French/g%C3%A9rer_le_portefeuille_de_valeurs_mobili%C3%A8res.pdf",
                "file:///android_asset/french_mix/gerer_le_portefeuille_de_valeurs_mobilieres.html", 2131231188));
        books.add(new BrokerItem("Guide d’utilisateur Analyse Technique",
                "https://cdn.example/French/guide_d_utilisateur_analyse_technique.pdf",
                "file:///android_asset/french_mix/guide_d_utilisateur_analyse_technique.html", 2131231194));
        books.add(new BrokerItem("Guide du Debutant au Forex - FXCM",
                "https://cdn.example/French/guide_du_d%C3%A9butant_au_forex_fxcm.pdf",
                "file:///android_asset/french_mix/guide_du_debutant_au_forex_fxcm.html", 2131231195));
        books.add(new BrokerItem("Guide Forex pour debutants",
                "https://cdn.example/French/guide_forex_pour_d%C3%A9butants.pdf",
                "file:///android_asset/french_mix/guide_forex_pour_debutants.html", 2131231196));
        books.add(new BrokerItem("Introduction analyse technique - HEC de Montreal",
                "https://cdn.example/French/introduction_analyse_technique_hec_montreal.pdf",
                "file:///android_asset/french_mix/introduction_analyse_technique_hec_montreal.html", 2131231210));
        books.add(new BrokerItem("J’ai teste les meilleures strategies pour gagner sur les actions",
                "https://cdn.example/French/j_ai_teste_meilleures_strategies_gagner_sur_actions.pdf",
                "file:///android_asset/french_mix/j_ai_teste_les_meilleures_strategies_gagner.html", 2131231216));
        books.add(new BrokerItem("l’analyse de traces d’execution de programmes",
                "https://cdn.example/French/l_analyse_de_traces_d_ex%C3%A9cution_de_programmes.pdf",
                "file:///android_asset/french_mix/l_analyse_de_traces_execution_programmes.html", 2131231228));
        // This URL contains %20 where the other file names use underscores. The string is passed
        // on as-is, so it must match the remote file name exactly.
        books.add(new BrokerItem("L’analyse fondamentale et l’analyse technique",
                "https://cdn.example/French/l_analyse_fondamentale_et_l_analyse%20technique.pdf",
                "file:///android_asset/french_mix/l_analyse_fondamentale_et_technique.html", 2131231229));
        books.add(new BrokerItem("L’analyse technique - Investissez pour votre avenir",
                "https://cdn.example/French/l_analyse_technique_Investissez_pour_votre_avenir.pdf",
                "file:///android_asset/french_mix/l_analyse_technique_investissez_avenir.html", 2131231230));
        books.add(new BrokerItem("L’analyse Technique - Leleux Academy",
                "https://cdn.example/French/l_analyse_technique_leleux_academy.pdf",
                "file:///android_asset/french_mix/l_analyse_technique_leleux_academy.html", 2131231231));
        books.add(new BrokerItem("Le Forex - decouvrez tous les secrets du monde des devise",
                "https://cdn.example/French/le_forex_d%C3%A9couvrez_tous_les_secrets_du_monde_des_devise.pdf",
                "file:///android_asset/french_mix/le_forex_decouvrez_les_secrets_du_devise.html", 2131231236));
        books.add(new BrokerItem("Le Forex ou marche des changes",
                "https://cdn.example/French/le_forex_ou_march%C3%A9_des_changes.pdf",
                "file:///android_asset/french_mix/le_forex_ou_marche_des_changes.html", 2131231237));
        books.add(new BrokerItem("Le Forex pour les debutants ambitieux",
                "https://cdn.example/French/le_forex_pour_les_de%CC%81butants_ambitieux.pdf",
                "file:///android_asset/french_mix/le_forex_pour_les_debutants_ambitieux.html", 2131231238));
        books.add(new BrokerItem("Le guide complet du Trading",
                "https://cdn.example/French/le_guide_complet_du_trading.pdf",
                "file:///android_asset/french_mix/le_guide_complet_du_trading.html", 2131231239));
        books.add(new BrokerItem("Le manuel des 7 etapes pour trader la news chez soi",
                "https://cdn.example/French/le_manuel_des_7_etapes_pour_trader_la_news_chez_soi.pdf",
                "file:///android_asset/french_mix/le_manuel_des_7_etapes_trader_news.html", 2131231243));
        books.add(new BrokerItem("Le petit livre analyse technique",
                "https://cdn.example/French/le_petit_livre_analyse_technique.pdf",
                "file:///android_asset/french_mix/le_petit_livre_analyse_technique.html", 2131231244));
        books.add(new BrokerItem("Le Trader prive",
                "https://cdn.example/French/le_trader_priv%C3%A9.pdf",
                "file:///android_asset/french_mix/le_trader_prive.html", 2131231245));
        books.add(new BrokerItem("Les meilleures Methodes de Trading",
                "https://cdn.example/French/les_meilleures_m%C3%A9thodes_de_trading.pdf",
                "file:///android_asset/french_mix/les_meilleures_methodes_de_trading.html", 2131231247));
        books.add(new BrokerItem("Les outils de l’analyse techniqueles moyennes mobiles",
                "https://cdn.example/French/les_outils_de_l_analyse_techniqueles_moyennes_mobiles.pdf",
                "file:///android_asset/french_mix/les_outils_de_analyse_moyennes_mobiles.html", 2131231248));
        books.add(new BrokerItem("Les Regles Originelles de Trading des Tortues",
                "https://cdn.example/French/les_r%C3%A8gles_originelles_de_trading_des_tortues.pdf",
                "file:///android_asset/french_mix/les_regles_originelles_de_trading_tortues.html", 2131231249));
        books.add(new BrokerItem("L’investissement sur le marche Forex",
                "https://cdn.example/French/linvestissement_sur_le_march%C3%A9_forex.pdf",
                "file:///android_asset/french_mix/linvestissement_sur_le_marche_forex.html", 2131231254));
        books.add(new BrokerItem("Livre Blanc de Debuter en Trading",
                "https://cdn.example/French/livre_blanc_de_d%C3%A9buter_en_trading.pdf",
                "file:///android_asset/french_mix/livre_blanc_de_debuter_en_trading.html", 2131231255));
        books.add(new BrokerItem("Special Ete Analyse graphique",
                "https://cdn.example/French/sp%C3%A9cial_et%C3%A9_analyse_graphique.pdf",
                "file:///android_asset/french_mix/special_ete_analyse_graphique.html", 2131231346));
        books.add(new BrokerItem("Strategies de Trading Forex",
                "https://cdn.example/French/strat%C3%A9gies_de_trading_forex.pdf",
                "file:///android_asset/french_mix/strategies_de_trading_forex.html", 2131231349));
        books.add(new BrokerItem("Tout savoir sur l’Analyse technique",
                "https://cdn.example/French/tout_savoir_sur_lanalyse_technique.pdf",
                "file:///android_asset/french_mix/tout_savoir_sur_lanalyse_technique.html", 2131231424));
        books.add(new BrokerItem("Tout sur le trading",
                "https://cdn.example/French/tout_sur_le_trading.pdf",
                "file:///android_asset/french_mix/tout_sur_le_trading.html", 2131231425));
        books.add(new BrokerItem("Trading et Analyse Technique pour debutants",
                "https://cdn.example/French/trading_et_analyse_technique_pour_d%C3%A9butants.pdf",
                "file:///android_asset/french_mix/trading_et_analyse_technique_debutants.html", 2131231430));
        // The two parts share the same HTML asset and the same integer. They differ only in title
        // and PDF URL, so the HTML page serves both.
        books.add(new BrokerItem("L’art du trading (1)",
                "https://cdn.example/French/l_art_du_trading/l_art_du_trading_p1.pdf",
                "file:///android_asset/french_mix/l_art_du_trading.html", 2131231232));
        books.add(new BrokerItem("L’art du trading (2)",
                "https://cdn.example/French/l_art_du_trading/l_art_du_trading_p2.pdf",
                "file:///android_asset/french_mix/l_art_du_trading.html", 2131231232));
        // The three parts below share one HTML page and one integer. Each part has its own PDF
        // file under a common remote folder.
        books.add(new BrokerItem("Etude sur l’anticipation de la tendance des marches financiers P1",
                "https://cdn.example/French/etude_anticipation_tendance_financiers/etude_sur_anticipation_tendance_marches_financiers_p1.pdf",
                "file:///android_asset/french_mix/etude_anticipation_tendance_marches_financiers.html", 2131231162));
        books.add(new BrokerItem("Etude sur l’anticipation de la tendance des marches financiers P2",
                "https://cdn.example/French/etude_anticipation_tendance_financiers/etude_sur_anticipation_tendance_marches_financiers_p2.pdf",
                "file:///android_asset/french_mix/etude_anticipation_tendance_marches_financiers.html", 2131231162));
        books.add(new BrokerItem("Etude sur l’anticipation de la tendance des marches financiers P3",
                "https://cdn.example/French/etude_anticipation_tendance_financiers/etude_sur_anticipation_tendance_marches_financiers_p3.pdf",
                "file:///android_asset/french_mix/etude_anticipation_tendance_marches_financiers.html", 2131231162));
        // From here on the entries point to PDFs under the fr_crypto remote folder, while their
        // HTML pages stay in the same french_mix asset folder as the others.
        books.add(new BrokerItem("Bitcoin Gold (BTG)",
                "https://cdn.example/French/fr_crypto/bitcoin_gold_btg.pdf",
                "file:///android_asset/french_mix/bitcoin_gold_btg.html", 2131231096));
        books.add(new BrokerItem("Bitcoin, ether & Cie",
                "https://cdn.example/French/fr_crypto/bitcoin_ether_cie.pdf",
                "file:///android_asset/french_mix/bitcoin_ether_cie.html", 2131231095));
        books.add(new BrokerItem("Crypto Finance - Livre Blanc",
                "https://cdn.example/French/fr_crypto/crypto_finance_livre_blanc.pdf",
                "file:///android_asset/french_mix/crypto_finance_livre_blanc.html", 2131231121));
        books.add(new BrokerItem("Encadrement juridique des monnaies numeriques",
                "https://cdn.example/French/fr_crypto/encadrement_juridique_des_monnaies_num%C3%A9riques.pdf",
                "file:///android_asset/french_mix/encadrement_juridique_monnaies_numeriques.html", 2131231155));
        books.add(new BrokerItem("Le guide de linvestisseur en cryptomonnaies",
                "https://cdn.example/French/fr_crypto/le_guide_de_linvestisseur_en_cryptomonnaies.pdf",
                "file:///android_asset/french_mix/le_guide_de_linvestisseur_en_cryptomonnaies.html", 2131231240));
        books.add(new BrokerItem("Le Guide de trading bitcoin",
                "https://cdn.example/French/fr_crypto/le_guide_de_trading_bitcoin.pdf",
                "file:///android_asset/french_mix/le_guide_de_trading_bitcoin.html", 2131231241));
        books.add(new BrokerItem("Le guide du trading de cryptomonnaies",
                "https://cdn.example/French/fr_crypto/le_guide_du_trading_de_cryptomonnaies.pdf",
                "file:///android_asset/french_mix/le_guide_du_trading_de_cryptomonnaies.html", 2131231242));
        books.add(new BrokerItem("Les Cryptomonnaies et bien plus encore",
                "https://cdn.example/French/fr_crypto/les_cryptomonnaies_et_bien_plus_encore.pdf",
                "file:///android_asset/french_mix/les_cryptomonnaies_et_bien_plus_encore.html", 2131231246));
        books.add(new BrokerItem("Lexique Crypto",
                "https://cdn.example/French/fr_crypto/lexique_crypto.pdf",
                "file:///android_asset/french_mix/lexique_crypto.html", 2131231251));
        books.add(new BrokerItem("Cryptomonnaies et efficience des marches",
                "https://cdn.example/French/fr_crypto/cryptomonnaies_et_efficience_des_marches.pdf",
                "file:///android_asset/french_mix/cryptomonnaies_efficience_des_marches_en.html", 2131231124));


        // Three columns, so the entries above, in list order, fill the rows left to right. With
        // the current list the last row is partly empty.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        // The adapter receives an ItemClickHandler built with this activity and the number 10, not
        // the activity itself, so grid taps go through that handler first.
        BrokerAdapter brokerAdapter = new BrokerAdapter(books, new ItemClickHandler(this,10));

        recyclerView.setAdapter(brokerAdapter);

        // All five views must exist in activity_books_mix. A missing id returns null and the
        // setOnClickListener calls below would throw.
        ImageView back = findViewById(R.id.btnNavigation);
        ImageView search = findViewById(R.id.btnSearch);
        ImageView copyright = findViewById(R.id.btnCopyright);
        ImageView mainScreen = findViewById(R.id.btnTrading);
        ImageView aboutApp = findViewById(R.id.btnAbout);

        // One listener serves all five buttons; onClick tells them apart by view id, so a new
        // button needs both a line here and a case there.
        back.setOnClickListener(this);
        search.setOnClickListener(this);
        copyright.setOnClickListener(this);
        mainScreen.setOnClickListener(this);
        aboutApp.setOnClickListener(this);
    }

    /**
     * Releases every ad object this screen created before the Activity base class finishes its own
     * teardown.
     */
    @Override
    public final void onDestroy() {
        // Setting the field to null afterwards means a second call, or a call after a failed
        // onCreate, skips this helper.
        if (adHelper != null) {
            adHelper.destroy();
            adHelper = null;
        }
        // These two are only null if onCreate stopped before creating them. They are destroyed but
        // not cleared.
        if (bannerAd != null) bannerAd.destroy();
        if (interstitialAd != null) interstitialAd.destroy();
        // A static call, so it acts on whatever state AdManager holds, not only on objects that
        // belong to this activity.
        AdManager.release();
        // Called last, after all ad cleanup has run on a still-valid Activity.
        super.onDestroy();
    }

    /**
     * Runs on first display and again each time the screen returns to the foreground.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Called after super.onResume, so AdManager is handed an activity that is already resumed,
        // every time it comes back.
        AdManager.trackActivity(this);
    }
}
