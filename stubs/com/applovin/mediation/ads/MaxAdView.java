// Stand-in for the AppLovin MAX SDK (com.applovin); not the real SDK.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

/**
 * A banner view that shows nothing. Every loadAd posts onAdLoaded on the main looper to the
 * listener set at that time; after destroy no callback comes. Visibility is plain View visibility.
 */
public class MaxAdView extends FrameLayout {

    private final MaxAd ad = new StandInMaxAd();
    private MaxAdViewAdListener listener;
    private boolean destroyed;

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /** Accepted and ignored: the stand-in never pays revenue. */
    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
    }

    public void loadAd() {
        final MaxAdViewAdListener l = listener;
        if (destroyed || l == null) {
            return;
        }
        // Always loads and draws nothing; a real banner can fail to load.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) {
                l.onAdLoaded(ad);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
