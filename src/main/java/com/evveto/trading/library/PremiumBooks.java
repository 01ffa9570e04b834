/*
 * Lists premium e-books in a vertical RecyclerView and opens a detail screen for the book the user
 * taps. onCreate fills books with fixed entries and passes them to BookFreeAdapter along with an
 * ItemClickHandler built from this activity. It also makes this activity the click listener for
 * five header icons. A tapped book arrives in onBookFreeClick and is sent on through
 * AdManager.navigateWithAd. AdManager is also given this activity in onResume and released in
 * onDestroy, next to the BannerAdManager built in onCreate.
 */
package com.evveto.trading.library;

import handlers.ItemClickHandler;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.AdManager;
import ui.BannerAdManager;
import ui.BookFreeAdapter;
import ui.BookFreeClickListener;
import ui.BookFreeItem;

import java.util.ArrayList;

public class PremiumBooks extends AppCompatActivity implements BookFreeClickListener, View.OnClickListener {
    /**
     * Each entry is built with a title, a remote PDF link, a bundled HTML page, a web link and a
     * cover drawable, in that constructor order. The Index comments record each book's position in
     * this list.
     */
    public final ArrayList<BookFreeItem> books = new ArrayList<>();
    //Declaring RecyclerView
    public RecyclerView booksList;
    public BannerAdManager lifecycleHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_books_view);
        //Initialize the new AdManager
        lifecycleHelper = new BannerAdManager();
        // The banner helper is set up right after setContentView, once the layout's views exist.
        lifecycleHelper.setupBanner(this);
        //Findviews For All Clickable views Below:
        booksList = findViewById(R.id.books_rcv);
        //Add Books Information/Details to The Arraylist
        books.add(new BookFreeItem("Price Action Trading Secrets", "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/premium_content%2Fpremium_books%2Fprice-action-trading-secrets_hidden_pages.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN", "file:///android_asset/download_books/price_action_trading_secrets.html", "https://shop.example/l/Price-Action-Trading-Secrets", R.drawable.price_action_book_img));          //Index 0
        books.add(new BookFreeItem("Supply and Demand Trading", "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/premium_content%2Fpremium_books%2Fsupply-and-demand-trading_hidden_pages.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN", "file:///android_asset/download_books/supply_and_demand_trading.html", "https://sites.example/view/trading-e-books", R.drawable.supply_and_demand_img));     //Index 1
        books.add(new BookFreeItem("Advanced Price Action", "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/premium_content%2Fpremium_books%2Fadvanced-price-action_hidden_pages.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN", "file:///android_asset/download_books/advanced_price_action.html", "https://shop.example/l/Advanced-Price-Action", R.drawable.increase_your_trading_img));  //Index 2

        // Using a LinearLayoutManager For Managing RecyclerView
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Vertical and not reversed, so the first book added is the top row.
        booksList.setLayoutManager(verticalLayoutManager);
        //Creating & Setting Adapter:
        BookFreeAdapter booksListAdapter = new BookFreeAdapter(books, new ItemClickHandler(this, 16));
        // The adapter receives the list and an ItemClickHandler built from this activity, which
        // implements BookFreeClickListener.
        booksList.setAdapter(booksListAdapter);

        // Start implementing click functionality for all ClickableViews
        ImageView backButton = findViewById(R.id.backButton);
        ImageView searchButton = findViewById(R.id.Search_btn);
        ImageView copyrightButton = findViewById(R.id.copyright_btn);
        ImageView homeBtn = findViewById(R.id.home_btn);
        ImageView moreAppsBtn = findViewById(R.id.moreApps_btn);
        //Setting onClickListener to them
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        copyrightButton.setOnClickListener(this);
        homeBtn.setOnClickListener(this);
        moreAppsBtn.setOnClickListener(this);
 
        // End for all clickable Views
    }


    @Override
    public final void onBookFreeClick(BookFreeItem book) {
        Intent intent = new Intent(PremiumBooks.this, SelectedPremiumBook.class);
        // The whole item goes into the data extra, so the next screen gets every field, and it
        // must read the item back under that same key.
        intent.putExtra("data", book);
        // The start is handed to AdManager.navigateWithAd with this activity and the prepared
        // Intent, not made with startActivity here.
        AdManager.navigateWithAd(PremiumBooks.this, intent);
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Five icon IDs are handled, including Search, which opens SearchActivity. Taps on any
        // other view do nothing.
        switch (v.getId()) {
            case R.id.backButton:
                super.onBackPressed();
                break;
            case R.id.moreApps_btn:
                startActivity(new Intent(PremiumBooks.this, AboutApp.class));
                break;
            case R.id.copyright_btn:
                startActivity(new Intent(PremiumBooks.this, CopyrightActivity.class));
                break;
            case R.id.Search_btn:
                startActivity(new Intent(PremiumBooks.this, SearchActivity.class));
                break;
            case R.id.home_btn:
                startActivity(new Intent(PremiumBooks.this, ActivityMain.class));
                break;
        }
    }
    @Override
    public final void onDestroy() {
        if (lifecycleHelper != null) {
            lifecycleHelper.destroy();
            lifecycleHelper = null;
        }
        // AdManager.release runs on every destroy, whether or not lifecycleHelper was still set.
        AdManager.release();
        
        super.onDestroy();
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so AdManager is handed this activity
        // again each time the user comes back to it.
        AdManager.trackActivity(this);
    }
}
