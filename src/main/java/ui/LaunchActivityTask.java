package ui;

import android.content.Intent;

/**
 * Starts the intent from the manager's activity once the interstitial is done.
 */
public final class LaunchActivityTask implements AdResultCallback {

    public final InterstitialAdManager manager;
    public final Intent intent;

    // The target class is accepted but not kept; the intent already names it.
    public LaunchActivityTask(InterstitialAdManager manager, Intent intent, Class target) {
        this.manager = manager;
        this.intent = intent;
    }

    @Override
    public final void onResult() {
        // Starts from the activity the manager was built with, so the screen that owns the
        // interstitial launches the intent.
        AdManager.startActivitySafely(manager.activity, intent);
    }
}
