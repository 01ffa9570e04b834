// Stand-in for the Meta Audience Network SDK (com.facebook.ads); not the real SDK.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd extends NativeAdBase {

    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    /** Does nothing: the stand-in tracks no clicks. */
    public void registerViewForInteraction(View view, MediaView iconView, List<View> clickableViews) {
    }
}
