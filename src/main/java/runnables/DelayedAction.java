/*
 * Runnable that calls loadAd on its InterstitialAdManager when it runs, whatever its mode is.
 */
package runnables;

import ui.InterstitialAdManager;

/**
 * Runnable posted by InterstitialAdManager; mode 13 retries a load that threw.
 */
public final class DelayedAction implements Runnable {

    public final int mode;
    public final InterstitialAdManager manager;

    public DelayedAction(InterstitialAdManager manager, int i) {
        mode = i;
        this.manager = manager;
    }

    @Override
    public final void run() {
        // Every mode takes the default branch.
        switch (mode) {
            default:
                manager.loadAd();
                return;
        }
    }
}
