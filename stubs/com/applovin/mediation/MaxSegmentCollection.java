// Stand-in for the AppLovin MAX SDK (com.applovin); not the real SDK.
package com.applovin.mediation;

/** Present only so the app's segments code compiles; it holds nothing. */
public interface MaxSegmentCollection {

    interface Builder {
    }
}
