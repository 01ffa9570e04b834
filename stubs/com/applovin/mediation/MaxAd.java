// Stand-in for the AppLovin MAX SDK (com.applovin); not the real SDK.
package com.applovin.mediation;

public interface MaxAd {
    String getNetworkName();

    String getPlacement();

    double getRevenue();

    String getRevenuePrecision();
}
