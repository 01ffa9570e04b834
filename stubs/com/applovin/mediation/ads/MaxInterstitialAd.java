// Stand-in for the AppLovin MAX SDK (com.applovin); not the real SDK.
package com.applovin.mediation.ads;

import android.app.Activity;

/** Behaves as described in FullscreenAdState. */
public class MaxInterstitialAd extends FullscreenAdState {

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }
}
