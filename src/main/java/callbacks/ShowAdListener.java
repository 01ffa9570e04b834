package callbacks;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import ui.AdManager;
import ui.AdResultCallback;
import ui.InterstitialAdManager;

/**
 * Listener set on the interstitial while it is shown. It ends the show: the callback runs once,
 * the manager's load listener is put back and the next ad loads. A load that finishes meanwhile is
 * handed on to the load listener.
 */
public final class ShowAdListener implements MaxAdListener {

    public InterstitialAdManager manager;
    public AdResultCallback callback;

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        // The timeout is cancelled but the field stays set, so finish still runs the callback when
        // the ad is hidden.
        manager.mainHandler.removeCallbacks(manager.timeoutRunnable);
        // Starts the 30 s pause that AdManager keeps between two ads.
        AdManager.lastShownMillis = System.currentTimeMillis();
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        finish();
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
        finish();
    }

    public final void finish() {
        // A null timeout means the callback has already run, from the timeout or an earlier event.
        if (manager.timeoutRunnable != null) {
            manager.mainHandler.removeCallbacks(manager.timeoutRunnable);
            manager.timeoutRunnable = null;
            callback.onResult();
        }
        // The load listener goes back before loading, so later load events no longer pass through
        // this show.
        manager.interstitialAd.setListener(manager.adListener);
        manager.loadAd();
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        // Loads that end during the show are forwarded, so the loading flag and retry count stay
        // current.
        manager.adListener.onAdLoaded(maxAd);
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        manager.adListener.onAdLoadFailed(adUnitId, error);
    }
}
