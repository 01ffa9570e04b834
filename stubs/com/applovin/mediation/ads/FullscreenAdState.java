// Stand-in for the AppLovin MAX SDK (com.applovin); not the real SDK.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

/**
 * Base of MaxInterstitialAd and MaxAppOpenAd. Every load succeeds: onAdLoaded goes on
 * the main looper to the listener set when loadAd was called, and the ad is ready from then until
 * showAd, which posts onAdDisplayed then onAdHidden to the listener set when showAd was called.
 * After destroy no callback comes.
 */
abstract class FullscreenAdState {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MaxAd ad = new StandInMaxAd();
    private MaxAdListener listener;
    private boolean ready;
    private boolean destroyed;

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (destroyed) {
            return;
        }
        final MaxAdListener l = listener;
        // Always succeeds without a request; the real SDK can report onAdLoadFailed instead.
        mainHandler.post(() -> {
            if (destroyed) {
                return;
            }
            ready = true;
            if (l != null) {
                l.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public void showAd() {
        if (!isReady()) {
            Log.w("MaxStandIn", "showAd called while no ad is ready");
            return;
        }
        ready = false;
        final MaxAdListener l = listener;
        if (l == null) {
            return;
        }
        mainHandler.post(() -> {
            if (!destroyed) {
                l.onAdDisplayed(ad);
            }
        });
        mainHandler.post(() -> {
            if (!destroyed) {
                l.onAdHidden(ad);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        listener = null;
    }
}
