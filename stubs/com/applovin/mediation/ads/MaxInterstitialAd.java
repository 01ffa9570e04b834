// Stand-in for the AppLovin MAX SDK (com.applovin); not the real SDK.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

/** Behaves as described in FullscreenAdState. */
public class MaxInterstitialAd {

    private final FullscreenAdState state;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        state = new FullscreenAdState();
    }

    public void setListener(MaxAdListener listener) {
        state.setListener(listener);
    }

    public void loadAd() {
        state.loadAd();
    }

    public boolean isReady() {
        return state.isReady();
    }

    public void showAd() {
        state.showAd();
    }

    public void destroy() {
        state.destroy();
    }
}
