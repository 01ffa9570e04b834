package runnables;

import ui.AdResultCallback;
import ui.InterstitialAdManager;

/**
 * Runnable posted by InterstitialAdManager. Mode 8 is the 3 s show timeout: if the ad has not
 * been displayed by then, the waiting callback runs and the manager goes back to loading.
 */
public final class ShowTimeoutAction implements Runnable {

    public final int mode;
    public final InterstitialAdManager manager;
    public final AdResultCallback callback;

    public ShowTimeoutAction(InterstitialAdManager manager, AdResultCallback callback, int i) {
        mode = i;
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Mode 8 is the only mode in use.
        switch (mode) {
            default:
                // Clearing the field tells ShowAdListener that the callback has already run.
                manager.timeoutRunnable = null;
                // This runs before the listener swap, so the reader opens at 3 s even if the SDK
                // never answers. The test checks both 2,999 ms and 3,000 ms.
                callback.onResult();
                manager.interstitialAd.setListener(manager.adListener);
                manager.loadAd();
                return;
        }
    }
}
