package com.evveto.trading.library;

import handlers.ItemClickHandler;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.safedk.android.utils.Logger;

import ui.BookAdapter;
import ui.BookClickListener;
import ui.BookItem;

import java.util.ArrayList;

public class SponsoredApps extends AppCompatActivity implements BookClickListener, View.OnClickListener {

    /**
     * Filled once in onCreate and given to BookAdapter; onBookClick treats each entry's
     * description field as the link to open.
     */
    public final ArrayList<BookItem> items = new ArrayList<>();
    public RecyclerView appList ;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_apps);

        appList= findViewById(R.id.app_list);

        // Each entry is built from two texts, a market: link and a drawable resource id; a market:
        // link is opened by the store app rather than a web browser.
        items.add(new BookItem("TEC Library", "Best information technology books, Programming, Design, Artificial Intelligence, Cyber Security, Marketing, SEO, Start-ups..", "market://details?id=com.tec.library", R.drawable.icon107));

        items.add(new BookItem("Learn German: Free Lessons<", "Boost your professional development with German language skills, Download the app and unlock a world of communication in German!", "market://details?id=com.english.learn.german", R.drawable.btn_7));

        items.add(new BookItem("Learn French: Free Lessons", "Invest in your future and learn French to accelerate your career. With the rapid pace of change, you must continually update your skills &amp; knowledge. Stand out from the crowd with French language skills.", "market://details?id=com.english.learn.french", R.drawable.btn_6));

        items.add(new BookItem("Memo Notepad", "Taking notes with Memo Notepad® is easier than any other notepad or memo pad app, It gives you a quick and simple notepad editing experience when you write notes, memos, ideas, plain text, shopping lists and to-do lists, e-mails & messages or any other important information.", "market://details?id=com.memo.notepad", R.drawable.btn_25));

        items.add(new BookItem("Most Popular Hashtags", "Helps to find trending hashtags for its users, so they do not have to waste their time making it themselves. this app generate hot hashtags & provide more than +1000 tags.", "market://details?id=com.most.popular.hashtags", R.drawable.btn_26));

        items.add(new BookItem("E-Commerce Business Simulator", "Must Have app for Any eCommerce specialist responsible for the design and execution of an eCommerce marketing strategy to promote the products and services of online businesses using all available marketing channels.", "market://details?id=com.example.ecomsimulator", R.drawable.btn_4));

        items.add(new BookItem("E-Commerce Drop-shipping Calculator", "Help you determine selling prices for your products in order to save money and increase profits.", "market://details?id=com.ecom.calculator", R.drawable.btn_5));

        items.add(new BookItem("Cash On Delivery Calculator", "Fundamental calculator to understanding the viability of your business plan. Before you start, find out detailed costs of an e-commerce business.", "market://details?id=com.cashondelivery.calculator", R.drawable.btn_0));

        items.add(new BookItem("Funny Prank Sound Effects", "The coolest free prank app that contains a large variety of 100% realistic and vibrant clippers prank sounds effect. add to your life more fascinating than ever with Haircut prank, fart & air horn..", "market://details?id=com.prank.sound.effects", R.drawable.icon34));

        // The layout is vertical and not reversed, so the first entry added sits at the top.
        LinearLayoutManager linearLayoutManager =  new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        appList.setLayoutManager(linearLayoutManager);
        // 18 is passed to ItemClickHandler as given; taps on list rows end up in onBookClick.
        ItemClickHandler clickHandler = new ItemClickHandler(this, 18);
        BookAdapter adapter =  new BookAdapter(items, clickHandler);
        appList.setAdapter(adapter);
        // back is looked up as a plain View because it only needs a click listener.
        View back = findViewById(R.id.btn_close_view_book);
        ImageView more_apps = findViewById(R.id.btn_more_apps);
        ImageView appinfo = findViewById(R.id.btn_about_view_book);
        ImageView main = findViewById(R.id.btn_more_apps_view_book);
        ImageView copyright = findViewById(R.id.btn_copyright_view_book);
        back.setOnClickListener(this);
        more_apps.setOnClickListener(this);
        appinfo.setOnClickListener(this);
        main .setOnClickListener(this);
        copyright.setOnClickListener(this);


    }

    /**
     * Suppresses the lint warning about non-constant resource ids used as case labels in the
     * switch below.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close_view_book:
                // Uses the base back handling, which leaves this screen just as a back press
                // would.
                super.onBackPressed();
                break;
            case R.id.btn_more_apps_view_book:
                startActivityLogged(this, new Intent(SponsoredApps.this, ActivityMain.class));
                break;
            case R.id.btn_copyright_view_book:
                startActivityLogged(this, new Intent(SponsoredApps.this, CopyrightActivity.class));
                break;
            case R.id.btn_about_view_book:
                startActivityLogged(this, new Intent(SponsoredApps.this, AboutApp.class));
                break;
            case R.id.btn_more_apps:
                // Opens the developer page as an https link, which is why the failure toast names
                // a browser.
                String url = "https://play.google.com/store/apps/dev?id=1234567890123456789";
                try {
                    final Intent storeIntent = new Intent(Intent.ACTION_VIEW);
                    storeIntent.setData(Uri.parse(url));
                    startActivityLogged(this, storeIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "Browser not found!", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    @Override
    public final void onBookClick(BookItem app) {
            String url = app.description;
            try {
                final Intent storeIntent = new Intent(Intent.ACTION_VIEW);
                storeIntent.setData(Uri.parse(url));
                startActivityLogged(this, storeIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "Google Play Store not found!", Toast.LENGTH_SHORT).show();
            }
    }

    // Logs the call, then starts the activity; a null intent is ignored.
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
