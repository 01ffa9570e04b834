/*
 * Runnable that later asks an InterstitialAdManager, held as the subject of a MultiHandler, to
 * load another ad. Mode 1 first requires that an ad object exists.
 */
package ui;

import callbacks.MultiHandler;

public final class DeferredCallback implements Runnable {
    public final int mode;
    public final MultiHandler target;

    public DeferredCallback(MultiHandler target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((InterstitialAdManager) target.subject).loadAd();
                return;
            case 1:
                // subject must hold an InterstitialAdManager when this runs, or the cast throws
                // ClassCastException.
                InterstitialAdManager adManager = (InterstitialAdManager) target.subject;
                if (adManager.interstitialAd != null) {
                    adManager.loadAd();
                }
                return;
            default:
                ((InterstitialAdManager) target.subject).loadAd();
                return;
        }
    }
}
