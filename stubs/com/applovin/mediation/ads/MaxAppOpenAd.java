// Stand-in for the AppLovin MAX SDK (com.applovin); not the real SDK.
package com.applovin.mediation.ads;

import android.content.Context;

/** Behaves as described in FullscreenAdState. */
public class MaxAppOpenAd extends FullscreenAdState {

    public MaxAppOpenAd(String adUnitId, Context context) {
    }
}
