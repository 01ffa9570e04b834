// Stand-in for the Meta Audience Network SDK (com.facebook.ads); not the real SDK.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/** An empty view standing for the ad choices icon. */
public class AdOptionsView extends LinearLayout {

    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
