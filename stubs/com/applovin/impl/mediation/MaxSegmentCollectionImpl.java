// Stand-in for the AppLovin MAX SDK (com.applovin); not the real SDK.
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxSegmentCollection;

/** Present only so the app's segments code compiles; it holds nothing. */
public final class MaxSegmentCollectionImpl {

    private MaxSegmentCollectionImpl() {
    }

    public static final class BuilderImpl implements MaxSegmentCollection.Builder {
        public BuilderImpl() {
        }
    }
}
