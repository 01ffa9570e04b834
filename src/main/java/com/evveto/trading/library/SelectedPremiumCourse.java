/*
 * Shows a screen that only inflates the activity_selected_premium_course layout; it reads no
 * intent data and sets no listeners.
 */
package com.evveto.trading.library;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SelectedPremiumCourse extends AppCompatActivity {


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_premium_course);
    }
}
