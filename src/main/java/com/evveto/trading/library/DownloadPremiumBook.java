/*
 * Displays the premium_book_activity layout and adds no behavior of its own.
 */
package com.evveto.trading.library;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class DownloadPremiumBook extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.premium_book_activity);
    }
}
