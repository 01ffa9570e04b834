// Stand-in for the AppLovin MAX SDK (com.applovin); not the real SDK.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;

/** The ad handed to listeners: network "stand-in", no placement, no revenue. */
final class StandInMaxAd implements MaxAd {

    @Override
    public String getNetworkName() {
        return "stand-in";
    }

    @Override
    public String getPlacement() {
        return "";
    }

    @Override
    public double getRevenue() {
        return 0.0;
    }

    @Override
    public String getRevenuePrecision() {
        return "";
    }
}
