/*
 * Shows a fixed catalogue of cryptocurrency and blockchain books as a three-column grid and sends
 * each tap to the matching screen. onCreate creates the banner helper and fills the books list
 * with BrokerItem entries. It then hands that list, with onBrokerClick as the tap callback, to a
 * BrokerAdapter. Toolbar taps arrive in onClick, which opens the search or download-all screen
 * through startActivityLogged, while a book tap opens SelectedBook through AdManager. onResume
 * reports to AdManager, and onDestroy releases both the banner helper created in onCreate and
 * AdManager.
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

public class BooksCryptocurrencies extends AppCompatActivity implements BrokerClickListener, View.OnClickListener {

    /**
     * Grid of book cells, bound to its layout manager and adapter once in onCreate.
     */
    public RecyclerView bookList;
    /**
     * Backing list for the grid; insertion order in onCreate is display order, and it is filled
     * only there.
     */
    public final ArrayList<BrokerItem> books = new ArrayList<>();
    /**
     * Set in onCreate and cleared in onDestroy, so a null value means the banner has already been
     * torn down.
     */
    public BannerAdManager helper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is given as a raw resource number; it has to be set before the findViewById
        // calls below, which search only the inflated content.
        setContentView(2131558444);

        // Created first so that onDestroy always finds a helper to destroy once onCreate has run.
        helper = new BannerAdManager();
        helper.setupBanner(this);

        bookList = findViewById(R.id.recyclerViewDownloadableApps);

        // Each entry takes a display title, a remote PDF URL, an HTML page from the app's assets
        // folder and a number that is passed through unchanged; this first entry fills row 1,
        // column 1.
        books.add(new BrokerItem("A Model of Cryptocurrencies", "https://media-store.example/Trading-Library/Cryptocurrencies-Blockchain/a_model_of_cryptocurrencies.pdf", "file:///android_asset/en_crypto/a_model_of_cryptocurrencies.html", 2131231053));

        books.add(new BrokerItem("A Short Introduction to the World of Cryptocurrencies", "https://media-store.example/Trading-Library/Cryptocurrencies-Blockchain/a_short_introduction_world_of_crypto.pdf", "file:///android_asset/en_crypto/a_short_introduction_world_of_crypto.html", 2131231058));

        books.add(new BrokerItem("An introduction to bitcoin - blockchain - cryptocurrency", "https://media-store.example/Trading-Library/Cryptocurrencies-Blockchain/an_introduction_bitcoin_blockchain_crypto.pdf", "file:///android_asset/en_crypto/an_introduction_bitcoin_blockchain_crypto.html", 2131231069));

        books.add(new BrokerItem("Binance Academy Cryptocurrency Trading eBook", "https://media-store.example/Trading-Library/Cryptocurrencies-Blockchain/binance_academy_crypto_trading.pdf", "file:///android_asset/en_crypto/binance_academy_crypto_trading.html", 2131231091));

        books.add(new BrokerItem("Bitcoin - A Peer-to-Peer Electronic Cash System", "https://media-store.example/Trading-Library/Cryptocurrencies-Blockchain/bitcoin_a_peer_to_peer_cash_system.pdf", "file:///android_asset/en_crypto/bitcoin_a_peer_to_peer_cash_system.html", 2131231092));

        books.add(new BrokerItem("Bitcoin - Cryptocurrencies & Blockchain", "https://media-store.example/Trading-Library/Cryptocurrencies-Blockchain/bitcoin_cryptocurrencies_blockchain.pdf", "file:///android_asset/en_crypto/bitcoin_cryptocurrencies_blockchain.html", 2131231094));

        books.add(new BrokerItem("Bitcoin and Beyond", "https://media-store.example/Trading-Library/Cryptocurrencies-Blockchain/bitcoin_and_beyond.pdf", "file:///android_asset/en_crypto/bitcoin_and_beyond.html", 2131231093));

        books.add(new BrokerItem("Blockchain for Dummies", "https://media-store.example/Trading-Library/Cryptocurrencies-Blockchain/blockchain_for_dummies.pdf", "file:///android_asset/en_crypto/blockchain_for_dummies.html", 2131231097));

        books.add(new BrokerItem("Crypto a new asset class", "https://media-store.example/Trading-Library/Cryptocurrencies-Blockchain/crypto_a_new_asset_class.pdf", "file:///android_asset/en_crypto/crypto_a_new_asset_class.html", 2131231118));

        books.add(new BrokerItem("Crypto Boot Camp Glossary", "https://media-store.example/Trading-Library/Cryptocurrencies-Blockchain/crypto_boot_camp_glossary.pdf", "file:///android_asset/en_crypto/crypto_boot_camp_glossary.html", 2131231119));

        books.add(new BrokerItem("Crypto Chart Patterns", "https://media-store.example/Trading-Library/Cryptocurrencies-Blockchain/crypto_chart_patterns.pdf", "file:///android_asset/en_crypto/crypto_chart_patterns.html", 2131231120));

        books.add(new BrokerItem("Cryptocurrencies - Advantages & Disadvantages", "https://media-store.example/Trading-Library/Cryptocurrencies-Blockchain/cryptocurrencies_advantages_disadvantages.pdf", "file:///android_asset/en_crypto/cryptocurrencies_advantages_disadvantages.html", 2131231122));

        books.add(new BrokerItem("Cryptocurrencies - Internet Policy Review", "https://media-store.example/Trading-Library/Cryptocurrencies-Blockchain/cryptocurrencies_internet_policy_review.pdf", "file:///android_asset/en_crypto/cryptocurrencies_internet_policy_review.html", 2131231127));

        books.add(new BrokerItem("Cryptocurrencies and market efficiency", "https://media-store.example/Trading-Library/Cryptocurrencies-Blockchain/cryptocurrencies_and_market_efficiency.pdf", "file:///android_asset/en_crypto/cryptocurrencies_and_market_efficiency", 2131231124));

        books.add(new BrokerItem("Cryptocurrencies and Blockchain - World Bank ECA Economic", "https://media-store.example/Trading-Library/Cryptocurrencies-Blockchain/cryptocurrencies_blockchain_eca_economic.pdf", "file:///android_asset/en_crypto/cryptocurrencies_blockchain_eca_economic.html", 2131231126));

        books.add(new BrokerItem("Cryptocurrencies and Blockchain", "https://media-store.example/Trading-Library/Cryptocurrencies-Blockchain/cryptocurrencies_and_blockchain.pdf", "file:///android_asset/en_crypto/cryptocurrencies_and_blockchain.html", 2131231123));

        books.add(new BrokerItem("Cryptocurrencies and the Future of Money 2", "https://media-store.example/Trading-Library/Cryptocurrencies-Blockchain/cryptocurrencies_the_future_money_2.pdf", "file:///android_asset/en_crypto/cryptocurrencies_the_future_money_2.html", 2131231128));

        books.add(new BrokerItem("Cryptocurrency - The Economics of Money & Selected Policy Issues", "https://media-store.example/Trading-Library/Cryptocurrencies-Blockchain/cryptocurrency_economics_money_policy_issues.pdf", "file:///android_asset/en_crypto/cryptocurrency_economics_money_policy_issues.html", 2131231129));

        books.add(new BrokerItem("Cryptocurrency Market Analysis from the Open Innovation Perspective", "https://media-store.example/Trading-Library/Cryptocurrencies-Blockchain/cryptocurrency_market_analysis_innovation.pdf", "file:///android_asset/en_crypto/cryptocurrency_market_analysis_innovation.html", 2131231130));

        // This PDF URL keeps its spaces percent-encoded as %20, while the matching asset path uses
        // underscores.
        books.add(new BrokerItem("Cryptocurrency regulations by countr", "https://media-store.example/Trading-Library/Cryptocurrencies-Blockchain/Cryptocurrency%20regulations%20by%20countr.pdf", "file:///android_asset/en_crypto/cryptocurrency_regulations_by_countr.html", 2131231131));

        books.add(new BrokerItem("Introduction to Cryptocurrencies", "https://media-store.example/Trading-Library/Cryptocurrencies-Blockchain/introduction_to_crypto.pdf", "file:///android_asset/en_crypto/introductionto_to_cryptocurrencies.html", 2131231211));

        books.add(new BrokerItem("Mastering Bitcoin - Programming the Open Blockchain", "https://media-store.example/Trading-Library/Cryptocurrencies-Blockchain/mastering_bitcoin_programming_open_blockchain.pdf", "file:///android_asset/en_crypto/mastering_bitcoin_programming_open_blockchain.html", 2131231273));

        books.add(new BrokerItem("Quantitative analysis of cryptocurrencies transaction graph", "https://media-store.example/Trading-Library/Cryptocurrencies-Blockchain/quantitative_analysis_crypto_transaction_graph.pdf", "file:///android_asset/en_crypto/quantitative_analysis_crypto_graph.html", 2131231329));

        books.add(new BrokerItem("The Economics of Cryptocurrencies - Bitcoin & Beyond", "https://media-store.example/Trading-Library/Cryptocurrencies-Blockchain/the_economics_of_crypto_bitcoin_beyond.pdf", "file:///android_asset/en_crypto/the_economics_of_crypto_bitcoin_beyond.html", 2131231386));

        books.add(new BrokerItem("Tether - Fiat currencies on the Bitcoin blockchain", "https://media-store.example/Trading-Library/Cryptocurrencies-Blockchain/tether_fiat_currencies_bitcoin_blockchain.pdf", "file:///android_asset/en_crypto/tether_fiat_currencies_bitcoin_blockchain.html", 2131231376));

        books.add(new BrokerItem("The Future of Exchanging Value", "https://media-store.example/Trading-Library/Cryptocurrencies-Blockchain/the_future_of_exchanging_value.pdf", "file:///android_asset/en_crypto/the_future_of_exchanging_value.html", 2131231389));

        books.add(new BrokerItem("Understanding Cryptocurrencies", "https://media-store.example/Trading-Library/Cryptocurrencies-Blockchain/understanding_cryptocurrencies.pdf", "file:///android_asset/en_crypto/understanding_cryptocurrencies.html", 2131231442));

        // This entry and the next share one HTML asset and the same number, and differ only in the
        // _p1/_p2 part of the PDF URL.
        books.add(new BrokerItem("Cryptocurrencies & the Future oF Money 1", "https://media-store.example/Trading-Library/Cryptocurrencies-Blockchain/crypto_the_future_money/cryptocurrencies_and_the_future_money_1_p1.pdf", "file:///android_asset/en_crypto/cryptocurrencies_and_the_future_money_1.html", 2131231125));

        books.add(new BrokerItem("Cryptocurrencies & the Future oF Money 2", "https://media-store.example/Trading-Library/Cryptocurrencies-Blockchain/crypto_the_future_money/cryptocurrencies_and_the_future_money_1_p2.pdf", "file:///android_asset/en_crypto/cryptocurrencies_and_the_future_money_1.html", 2131231125));

        // Three columns: the 29 entries above fill 9 full rows, and a 10th row holds the last 2
        // cells.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        bookList.setLayoutManager(mLayoutManager);

        // The adapter gets this activity's own list, and each cell tap comes back to onBrokerClick
        // through the method reference.
        BrokerAdapter adapter = new BrokerAdapter(books, this::onBrokerClick);
        bookList.setAdapter(adapter);

        TextView txtBooks = findViewById(R.id.txtToolBarName);

        ImageView backButton = findViewById(R.id.imgBack);

        ImageView searchPage = findViewById(R.id.imgSearchPage);

        RelativeLayout downloadAllBooks = findViewById(R.id.rlDownloadAllBooks);

        // All three toolbar views share this activity as their listener; onClick tells them apart
        // by view id.
        backButton.setOnClickListener(this);

        searchPage.setOnClickListener(this);

        downloadAllBooks.setOnClickListener(this);

        // Marks the toolbar title as selected, the state a TextView needs before marquee scrolling
        // can run.
        txtBooks.setSelected(true);
    }

    @Override
    public final void onDestroy() {

        // The null check lets onDestroy run safely even if the helper was already cleared, and
        // nulling it drops the reference once the banner is gone.
        if (helper != null) {
            helper.destroy();
            helper = null;
        }

        // AdManager is released before super.onDestroy, while this activity is still valid.
        AdManager.release();
        super.onDestroy();
    }

    /**
     * Resource ids are not always compile-time constants, so lint flags a switch on them; the
     * warning is silenced here.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Any view id other than the three below falls through and does nothing.
        switch (v.getId()) {
            case R.id.imgBack:
                // Runs the default back handling, which finishes this screen.
                super.onBackPressed();
                break;
            case R.id.imgSearchPage:
                // The intent is freshly built and explicit, so startActivityLogged's null branch
                // never applies here.
                Intent intentSearch = new Intent(BooksCryptocurrencies.this, SearchActivity.class);
                startActivityLogged(this, intentSearch);
                break;
            case R.id.rlDownloadAllBooks:
                Intent intentDownloadAllBooks = new Intent(BooksCryptocurrencies.this, DownloadAllBooks.class);
                startActivityLogged(this, intentDownloadAllBooks);
                break;
        }
    }

    @Override
    public final void onBrokerClick(BrokerItem brokerItem) {
        Intent intent = new Intent(this, SelectedBook.class);
        // putExtra only accepts BrokerItem because it is Parcelable or Serializable; the key
        // "data" must match the key the receiving screen reads.
        intent.putExtra("data", brokerItem);
        // Navigation is handed to AdManager with the prepared intent instead of calling
        // startActivity directly.
        AdManager.navigateWithAd(this, intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to the foreground, after super.onResume as the lifecycle requires.
        AdManager.trackActivity(this);
    }

    // Logs the call, then starts the activity; a null intent is ignored.
    public static void startActivityLogged(Context context, Intent intent) {
        // The log line is written before the null check, so it appears even when no activity is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // The given Context starts the activity; callers here pass the activity itself, so no
        // new-task flag is needed.
        context.startActivity(intent);
    }
}
