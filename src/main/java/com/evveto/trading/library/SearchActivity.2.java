package com.evveto.trading.library;

import handlers.ItemClickHandler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.safedk.android.utils.Logger;

import ui.AdManager;
import ui.BannerAdManager;
import ui.BrokerAdapter;
import ui.BrokerClickListener;
import ui.SearchQueryListener;

import java.util.ArrayList;

/**
 * SearchActivity provides a search interface for filtering and displaying
 * broker information. It supports search through a SearchView and allows
 * navigation to various app screens.
 */
public class SearchActivity
        extends AppCompatActivity
        implements BrokerClickListener, View.OnClickListener {

    public final ArrayList books = new ArrayList<>();
    public LinearLayout container;
    public RecyclerView recyclerView;
    public BrokerAdapter adapter2;
    public BannerAdManager adapter;

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.ivKeyboard:
                InputMethodManager imm =
                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));

                // getCurrentFocus returns null when no view in the window holds focus; the
                // keyboard is then left as it is.
                View focused = getCurrentFocus();
                if (focused != null) {
                    imm.hideSoftInputFromWindow(
                            focused.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS
                    );
                }
                break;

            // copyright activity

            case R.id.btnSearchCopyright:
                startActivity(this, new Intent(this, CopyrightActivity.class));
                break;

            // main activity

            case R.id.btnSearchHome:
                startActivity(this, new Intent(this, ActivityMain.class));
                break;

            // About Ethical Broker

            case R.id.btnSearchAbout:
                startActivity(this, new Intent(this, AboutApp.class));
                break;

            default:
                break;

            // No break follows this case; being last in the switch, control leaves after the back
            // press without reaching any other case.
            case R.id.btnBack:
                // The super call is used so that any onBackPressed override in this class is
                // bypassed.
                super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);


        setContentView(R.layout.search_activity);


        adapter = new BannerAdManager();
        adapter.setupBanner(this);

        // Grab reference to the RecyclerView
        this.recyclerView = findViewById(R.id.broker_RecyclerView);
        // The list stays hidden on entry; only the buttons container is shown until something else
        // makes the list visible.
        this.recyclerView.setVisibility(View.GONE);

        // Load data
        loadBooks();

        // Setup the layout for the RecyclerView
        GridLayoutManager gridLayoutManager = new GridLayoutManager();

        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter is built over the same books list that loadBooks filled, so later changes to
        // that list reach the adapter through this reference.
        adapter2 = new BrokerAdapter(books, new ItemClickHandler(this, 17));

        this.recyclerView.setAdapter(adapter2);

        this.container = findViewById(R.id.buttonsContainer);
        container.setVisibility(View.VISIBLE);

        ((SearchView) findViewById(R.id.searchView))
                .setOnQueryTextListener(
                        new SearchQueryListener(this)
                );

        ImageView back = findViewById(R.id.btnBack);
        ImageView keyboardDown = findViewById(R.id.ivKeyboard);
        ImageView copyright = findViewById(R.id.btnSearchCopyright);
        ImageView main = findViewById(R.id.btnSearchHome);
        ImageView about = findViewById(R.id.btnSearchAbout);
        back.setOnClickListener(this);
        keyboardDown.setOnClickListener(this);
        about.setOnClickListener(this);
        main.setOnClickListener(this);
        copyright.setOnClickListener(this);
    }

    @Override
    public final void onDestroy() {
        // The null check and reset make a second destroy call a no-op for the banner.
        if (adapter != null) {
            adapter.destroy();
            adapter = null;
        }
        AdManager.release();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Called on every resume, not only the first, so returning from a launched screen tracks
        // this activity again.
        AdManager.trackActivity(this);
    }

    public static void startActivity(Context context, Intent intent) {
        // Every navigation from this screen goes through this static helper, so this log line is
        // written once per started activity.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is dropped here rather than passed to Context.startActivity, so callers
        // may pass null without a crash.
        if (intent == null) return;
        context.startActivity(intent);
    }
}
