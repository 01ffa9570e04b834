// Stand-in for the Meta Audience Network SDK (com.facebook.ads); not the real SDK.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/** A banner view that shows nothing; loadAd and destroy have no effect. */
public class AdView extends LinearLayout implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
