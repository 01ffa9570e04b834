/*
 * Shows a fixed catalogue of personal-finance and wealth books as a three-column grid, following
 * the same flow as the other catalogue screens. onCreate sets up the banner helper and fills the
 * books list in display order. It then hands the list, with onBrokerClick as the tap callback, to
 * a BrokerAdapter. Toolbar taps go through onClick to the search or download-all screen via
 * startActivityLogged. A book tap sends its BrokerItem to SelectedBook through AdManager, and
 * onResume and onDestroy report to AdManager.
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

public class BooksFinancialIntelligenceWealth extends AppCompatActivity implements BrokerClickListener, View.OnClickListener {

    /**
     * Grid of book cells, given a layout manager and adapter once in onCreate.
     */
    public RecyclerView bookList;
    /**
     * Grid content in display order; it is filled only in onCreate, so each new activity instance
     * starts from an empty list.
     */
    public final ArrayList<BrokerItem> books = new ArrayList<>();
    /**
     * Non-null between onCreate and onDestroy; onDestroy's check depends on it being cleared
     * afterwards.
     */
    public BannerAdManager helper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set from a raw resource number and has to come before every
        // findViewById below.
        setContentView(2131558445);

        helper = new BannerAdManager();
        helper.setupBanner(this);

        bookList = findViewById(R.id.recyclerViewDownloadableApps);

        // Arguments are title, remote PDF URL, local HTML asset page and a number passed through
        // unchanged; this entry takes the top-left cell.
        books.add(new BrokerItem("The Rules of Wealth", "https://media-store.example/Trading-Library/Financial-Intelligence/The_Rules_of_Wealth.pdf", "file:///android_asset/en_financial/the_rules_of_wealth.html", 2131231404));

        books.add(new BrokerItem("The Rules of Money", "https://media-store.example/Trading-Library/Financial-Intelligence/The_Rules_of_Money.pdf", "file:///android_asset/en_financial/the_rules_of_money.html", 2131231403));

        books.add(new BrokerItem("Think and Grow Rich", "https://media-store.example/Trading-Library/Financial-Intelligence/Think_and_Grow_Rich.pdf", "file:///android_asset/en_financial/think_and_grow_rich.html", 2131231421));

        books.add(new BrokerItem("Rich Dad Poor Dad", "https://media-store.example/Trading-Library/Financial-Intelligence/Rich_Dad_Poor_Dad.pdf", "file:///android_asset/en_financial/rich_dad_poor_dad.html", 2131231334));

        books.add(new BrokerItem("The Richest Man in Babylon", "https://media-store.example/Trading-Library/Financial-Intelligence/The_Richest_Man_in_Babylon.pdf", "file:///android_asset/en_financial/the_richest_man_in_babylon.html", 2131231402));

        books.add(new BrokerItem("Secrets of the Millionaire Mind", "https://media-store.example/Trading-Library/Financial-Intelligence/Secrets_of_the_Millionaire_Mind.pdf", "file:///android_asset/en_financial/secrets_of_the_millionaire_mind.html", 2131231340));

        books.add(new BrokerItem("The Millionaire Next Door", "https://media-store.example/Trading-Library/Financial-Intelligence/The_Millionaire_Next_Door.pdf", "file:///android_asset/en_financial/the_millionaire_next_door.html", 2131231394));

        books.add(new BrokerItem("The Psychology of Money", "https://media-store.example/Trading-Library/Financial-Intelligence/The_Psychology_of_Money.pdf", "file:///android_asset/en_financial/the_psychology_of_money.html", 2131231401));

        books.add(new BrokerItem("I Will Teach You to Be Rich", "https://media-store.example/Trading-Library/Financial-Intelligence/I_Will_Teach_You_to_Be_Rich.pdf", "file:///android_asset/en_financial/i_will_teach_you_to_be_rich.html", 2131231203));

        books.add(new BrokerItem("The Science of Getting Rich", "https://media-store.example/Trading-Library/Financial-Intelligence/The_Science_of_Getting_Rich.pdf", "file:///android_asset/en_financial/the_science_of_getting_rich.html", 2131231405));

        books.add(new BrokerItem("Your Money or Your Life", "https://media-store.example/Trading-Library/Financial-Intelligence/Your_Money_or_Your_Life.pdf", "file:///android_asset/en_financial/your_money_or_your_life.html", 2131231464));

        books.add(new BrokerItem("The Automatic Millionaire", "https://media-store.example/Trading-Library/Financial-Intelligence/The_Automatic_Millionaire.pdf", "file:///android_asset/en_financial/the_automatic_millionaire.html", 2131231381));

        books.add(new BrokerItem("The Almanack of Naval Ravikant", "https://media-store.example/Trading-Library/Financial-Intelligence/The_Almanack_of_Naval_Ravikant.pdf", "file:///android_asset/en_financial/the_almanack_of_naval_ravikant.html", 2131231380));

        books.add(new BrokerItem("The Total Money Makeover", "https://media-store.example/Trading-Library/Financial-Intelligence/The_Total_Money_Makeover.pdf", "file:///android_asset/en_financial/the_total_money_makeover.html", 2131231410));

        books.add(new BrokerItem("Unshakeable", "https://media-store.example/Trading-Library/Financial-Intelligence/Unshakeable_Tony_Robbins.pdf", "file:///android_asset/en_financial/unshakeable_tony_robbins.html", 2131231448));

        // This and the next two entries share one HTML asset and one number, differing only in the
        // _p1, _p2 or _p3 suffix of the PDF URL, so the grid shows three cells for one title.
        books.add(new BrokerItem("You Are a Badass at Making Money (1)", "https://media-store.example/Trading-Library/Financial-Intelligence/You_Are_Badass_Making_Money/You_Are_Badass_Making_Money_p1.pdf", "file:///android_asset/en_financial/you_are_badass_making_money.html", 2131231462));

        books.add(new BrokerItem("You Are a Badass at Making Money (2)", "https://media-store.example/Trading-Library/Financial-Intelligence/You_Are_Badass_Making_Money/You_Are_Badass_Making_Money_p2.pdf", "file:///android_asset/en_financial/you_are_badass_making_money.html", 2131231462));

        books.add(new BrokerItem("You Are a Badass at Making Money (3)", "https://media-store.example/Trading-Library/Financial-Intelligence/You_Are_Badass_Making_Money/You_Are_Badass_Making_Money_p3.pdf", "file:///android_asset/en_financial/you_are_badass_making_money.html", 2131231462));

        // This entry and the next form a two-part pair that splits the PDF the same way.
        books.add(new BrokerItem("Financial Freedom - I", "https://media-store.example/Trading-Library/Financial-Intelligence/Financial_Freedom/Financial_Freedom_Grant_Sabatier_p1.pdf", "file:///android_asset/en_financial/financial_freedom_grant_sabatier.html", 2131231169));

        books.add(new BrokerItem("Financial Freedom - II", "https://media-store.example/Trading-Library/Financial-Intelligence/Financial_Freedom/Financial_Freedom_Grant_Sabatier_p2.pdf", "file:///android_asset/en_financial/financial_freedom_grant_sabatier.html", 2131231169));

        // This and the next three entries split the PDF into four parts, _p1 to _p4, over a single
        // asset page.
        books.add(new BrokerItem("Money: Master the Game 1", "https://media-store.example/Trading-Library/Financial-Intelligence/Money_Master_the_Game/Money_Master_the_Game_p1.pdf", "file:///android_asset/en_financial/money_master_the_game.html", 2131231293));

        books.add(new BrokerItem("Money: Master the Game 2", "https://media-store.example/Trading-Library/Financial-Intelligence/Money_Master_the_Game/Money_Master_the_Game_p2.pdf", "file:///android_asset/en_financial/money_master_the_game.html", 2131231293));

        books.add(new BrokerItem("Money: Master the Game 3", "https://media-store.example/Trading-Library/Financial-Intelligence/Money_Master_the_Game/Money_Master_the_Game_p3.pdf", "file:///android_asset/en_financial/money_master_the_game.html", 2131231293));

        books.add(new BrokerItem("Money: Master the Game 4", "https://media-store.example/Trading-Library/Financial-Intelligence/Money_Master_the_Game/Money_Master_the_Game_p4.pdf", "file:///android_asset/en_financial/money_master_the_game.html", 2131231293));

        // Three columns: the 24 entries fill exactly 8 rows with no partial row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        bookList.setLayoutManager(mLayoutManager);

        // The tap callback is this activity's onBrokerClick, so every cell leads to the same
        // handler.
        BrokerAdapter adapter = new BrokerAdapter(books, this::onBrokerClick);
        bookList.setAdapter(adapter);

        TextView txtBooks = findViewById(R.id.txtToolBarName);

        ImageView backButton = findViewById(R.id.imgBack);

        ImageView searchPage = findViewById(R.id.imgSearchPage);

        RelativeLayout downloadAllBooks = findViewById(R.id.rlDownloadAllBooks);

        // The back, search and download-all views all report to onClick, which dispatches on the
        // view id.
        backButton.setOnClickListener(this);

        searchPage.setOnClickListener(this);

        downloadAllBooks.setOnClickListener(this);

        // Selecting the title is what lets a marquee-styled TextView scroll.
        txtBooks.setSelected(true);
    }

    @Override
    public final void onDestroy() {

        // Guarded so the helper is destroyed at most once and its reference is dropped afterwards.
        if (helper != null) {
            helper.destroy();
            helper = null;
        }

        // AdManager.release runs before super.onDestroy so it still sees a live activity.
        AdManager.release();
        super.onDestroy();
    }

    /**
     * The lint rule against switching on resource ids is silenced for this method.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Views with any other id are ignored.
        switch (v.getId()) {
            case R.id.imgBack:
                super.onBackPressed();
                break;
            case R.id.imgSearchPage:
                // An explicit, non-null intent, so startActivityLogged always goes on to start it.
                Intent intentSearch = new Intent(BooksFinancialIntelligenceWealth.this, SearchActivity.class);
                startActivityLogged(this, intentSearch);
                break;
            case R.id.rlDownloadAllBooks:
                Intent intentDownloadAllBooks = new Intent(BooksFinancialIntelligenceWealth.this, DownloadAllBooks.class);
                startActivityLogged(this, intentDownloadAllBooks);
                break;
        }
    }

    @Override
    public final void onBrokerClick(BrokerItem brokerItem) {
        Intent intent = new Intent(this, SelectedBook.class);
        // BrokerItem must be Parcelable or Serializable for this putExtra call to compile; the
        // receiving screen reads it under "data".
        intent.putExtra("data", brokerItem);
        // AdManager receives the activity and intent and handles the navigation.
        AdManager.navigateWithAd(this, intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Called on every resume, including the first one right after onCreate.
        AdManager.trackActivity(this);
    }

    // Logs the call, then starts the activity; a null intent is ignored.
    public static void startActivityLogged(Context context, Intent intent) {
        // The log comes first, so it is recorded even for a null intent that returns early.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
