/*
 * Renders one activity to a PNG and lists its on-screen text, as a Robolectric test run by hand.
 * launch resolves the activity class from a system property, drives it to a visible, resumed state
 * and drains the main looper. It then sizes the decor view if it has no width yet, draws it into a
 * bitmap and writes the file. Last, it hands the same root view to printTexts, which walks the
 * visible part of the view tree.
 */
package com.evveto.trading.library;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start, not part of the test run: Robolectric plays the host. It boots MyApplication from the
 * manifest, starts ActivityMain (or the activity named by -Dactivity=), runs its main looper, saves
 * the screen to target/screens/<Activity>.png and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // With no -Dactivity property the home screen is used.
        String name = System.getProperty("activity", "ActivityMain");
        // A bare name such as "AboutApp" is prefixed with this package, while a name containing a
        // dot is taken as fully qualified; a class that cannot be found or is not an Activity
        // throws, which fails the run.
        Class<? extends Activity> type = Class.forName(name.contains(".") ? name
                : "com.evveto.trading.library." + name).asSubclass(Activity.class);
        // The Intent carries the component so getIntent() in the activity is not empty; setup()
        // runs create, start and resume, and visible() attaches the window so the decor view can
        // be laid out.
        Activity activity = Robolectric.buildActivity(type,
                new Intent(RuntimeEnvironment.getApplication(), type)).setup().visible().get();
        // Runs whatever the activity posted to the main thread during startup, so it is drawn too.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // A width of 0 means no layout pass gave the window a size, and Bitmap.createBitmap
        // rejects a zero width, so the view is measured and laid out at the full display size
        // instead.
        if (root.getWidth() == 0) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        }
        // NATIVE graphics mode makes draw() write real pixels into this ARGB_8888 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and a second run for the same activity
        // overwrites the earlier file.
        File file = new File("target/screens/" + type.getSimpleName() + ".png");
        // The result of mkdirs is ignored; if the folder cannot be made, the FileOutputStream
        // below throws.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
        printTexts(root);
    }

    /**
     * Pre-order, depth-first walk: a view that is INVISIBLE or GONE is skipped together with its
     * whole subtree, so only text a user could see is printed. Buttons are TextViews and are
     * printed too, and empty texts are left out.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
