/*
 * Shows the premium courses layout and adds no behaviour of its own.
 */
package com.evveto.trading.library;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class PremiumCourses extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.premium_courses_view);
    }
}
