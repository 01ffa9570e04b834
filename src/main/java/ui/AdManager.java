/*
 * Keeps one shared interstitial ad manager in static state and routes navigation through it. init
 * builds the manager into adState, and release tears it down and clears adState so a later init
 * can build a new one. navigateWithAd and openEbooksWithAd either pass their action to
 * adState.showAd as a callback, or do it directly when adState is null or less than 30 seconds
 * have passed since lastShownMillis. Every direct launch goes through startActivitySafely.
 */
package ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.evveto.trading.library.R;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;

public abstract class AdManager {
    /**
     * Null until init succeeds and again after release; while it is null, both navigate methods
     * skip the ad and act directly.
     */
    public static InterstitialAdManager adState = null;
    /**
     * True only while init is constructing the manager, so a nested init call in that window does
     * nothing.
     */
    public static boolean initializing = false;
    /**
     * Starts at 0, so the first gap check compares the full current epoch time against 30000 and
     * always passes.
     */
    public static long lastShownMillis = 0;

    static {
        new Handler(Looper.getMainLooper());
    }

    public static void init(Activity activity, String adUnitId) {
        InterstitialAdManager manager = adState;
        if (manager == null && !initializing) {
            // Reset in finally, so a failed construction is logged, not rethrown, and a later call
            // may try again.
            initializing = true;
            try {
                adState = new InterstitialAdManager(activity, adUnitId);
                adState.pendingTask = new AdCallbacks.Listener();
            } catch (Exception e) {
                Log.e("AppAdManager", "Error initializing ad manager", e);
            } finally {
                initializing = false;
            }
        } else if (manager != null) {
            new WeakReference<>(activity);
        }
    }

    public static void release() {
        InterstitialAdManager manager = adState;
        // Without a manager there is nothing to cancel, so calling release twice is harmless.
        if (manager != null) {
            // Cancel any pending operations
            manager.mainHandler.removeCallbacksAndMessages(null);
            
            // Release the ad resources
            if (manager.interstitialAd != null) {
                manager.interstitialAd.destroy();
                manager.interstitialAd = null;
            }
            
            // Clear references
            manager.pendingTask = null;
            manager.adListener = null;
            // Clearing the static reference is what lets init build a fresh manager; until then,
            // navigation goes straight to the target.
            adState = null;
        }
    }

    public static void openEbooksSite(Activity activity) {
        try {
            startActivitySafely(activity,
                new Intent("android.intent.action.VIEW")
                    .setData(Uri.parse("https://site.example/view/library")));
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles the VIEW intent; startActivitySafely does not
            // catch, so the exception surfaces here.
            Toast.makeText(
                activity.getApplicationContext(), 
                activity.getResources().getString(R.string.no_browser), 
                Toast.LENGTH_SHORT
            ).show();
        }
    }

    public static void navigateWithAd(Activity activity, Intent intent) {
        // Check if we should show an ad based on time since last ad
        if (System.currentTimeMillis() - lastShownMillis >= 30000) { // 30 seconds between ads
            if (adState != null) {
                // Starts the intent when the ad manager calls back
                AdResultCallback listener = new PendingLaunch(activity, intent);
                
                trackActivity(activity);
                
                adState.showAd(listener);
            } else {
                Log.w("AppAdManager", "Ad manager not initialized. Navigating directly.");
                startActivitySafely(activity, intent);
            }
        } else {
            // Not needed to show ad, just navigate
            startActivitySafely(activity, intent);
        }
    }

    /**
     * A null intent is ignored; any exception from startActivity, such as
     * ActivityNotFoundException, reaches the caller.
     */
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    public static void openEbooksWithAd(Activity activity) {
        // Similar to navigateWithAd but with URL opening
        if (System.currentTimeMillis() - lastShownMillis >= 30000) { // 30 seconds between ads
            if (adState != null) {
                // Opens the URL when the ad manager calls back
                AdResultCallback listener = new AdActions.OpenLinkAction(activity, 3);
                
                trackActivity(activity);
                
                adState.showAd(listener);
            } else {
                Log.w("AppAdManager", "Ad manager not initialized. Opening URL directly.");
                openEbooksSite(activity);
            }
        } else {
            // Not needed to show ad, just open the URL
            openEbooksSite(activity);
        }
    }
    
    public static void trackActivity(Activity activity) {
        new WeakReference<>(activity);
    }
}
