/*
 * Keeps one AppLovin MAX interstitial loaded and shows it on request. The constructor creates the
 * ad, attaches a MultiHandler listener and starts the first load. loadAd uses isLoading so that
 * only one load request goes out from here, and it schedules a retry three seconds later if the
 * call throws. showAd installs a ShowAdListener that carries the caller's callback and arms a
 * three-second ShowTimeoutAction. If no ad is ready, or showing it throws, the callback runs at
 * once and a new load begins.
 */
package ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import callbacks.MultiHandler;
import callbacks.ShowAdListener;
import jobs.PendingWork;
import runnables.DelayedAction;
import runnables.ShowTimeoutAction;

import com.applovin.mediation.ads.MaxInterstitialAd;

public final class InterstitialAdManager {

    public Activity activity;
    public MaxInterstitialAd interstitialAd;
    public MultiHandler adListener;
    public ShowTimeoutAction timeoutRunnable;
    public int retryCount = 0;
    public boolean isLoading = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public PendingWork pendingTask;

    public InterstitialAdManager(Activity activity, String adUnitId) {
        this.activity = activity;
        try {
            interstitialAd = new MaxInterstitialAd(adUnitId, activity);
            adListener = new MultiHandler(this,5);
            interstitialAd.setListener(adListener);
            loadAd();
        } catch (Exception e) {
            Log.e("InterstitialAdManager", "Initialization error: " + e.getMessage(), e);
        }
    }

    public final void loadAd() {
        if (interstitialAd != null && !isLoading) {
            try {
                isLoading = true;
                interstitialAd.loadAd();
            } catch (Exception e) {
                isLoading = false;
                Log.e("InterstitialAdManager", "Error loading ad: " + e.getMessage(), e);
                // The retry is posted through the main looper's handler, so it runs on the UI
                // thread 3000 ms later.
                DelayedAction retryAction = new DelayedAction(this, 13);
                mainHandler.postDelayed(retryAction, 3000L);
            }
        }
    }

    public final void showAd(AdResultCallback callback) {
        if (interstitialAd != null && interstitialAd.isReady()) {
            try {
                // Initialize cleanup with 3-second timeout
                timeoutRunnable = new ShowTimeoutAction(this, callback, 8);
                mainHandler.postDelayed(timeoutRunnable, 3000L);

                // Configure ad listener
                ShowAdListener showListener = new ShowAdListener();
                showListener.manager = this;
                showListener.callback = callback;
                interstitialAd.setListener(showListener);

                // Attempt to display the ad
                interstitialAd.showAd();
            } catch (IllegalStateException e) {
                // Immediately handle display failure
                mainHandler.removeCallbacks(timeoutRunnable);
                Log.e("InterstitialAdManager", "Ad show error: " + e.getMessage(), e);
                callback.onResult();
                loadAd();
            }
        } else {
            // Fast fail if ad not ready
            callback.onResult();
            loadAd();
        }
    }
}
