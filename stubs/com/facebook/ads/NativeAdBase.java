// Stand-in for the Meta Audience Network SDK (com.facebook.ads); not the real SDK.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Shared part of NativeAd and NativeBannerAd. Every load succeeds: onAdLoaded reaches the
 * config's listener on the main looper, unless destroy() came first. Texts are placeholders.
 */
public abstract class NativeAdBase implements Ad {

    private boolean destroyed;

    protected NativeAdBase(Context context, String placementId) {
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    /**
     * Makes no network request and sends no onError, which the real SDK can send on a failed load.
     */
    public void loadAd(NativeLoadAdConfig config) {
        final NativeAdListener l = config == null ? null : config.listener;
        if (destroyed || l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) {
                l.onAdLoaded(this);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }

    public void unregisterView() {
    }

    /**
     * These getters return fixed text, not the loaded ad's content as in the real SDK.
     */
    public String getAdvertiserName() {
        return "Advertiser";
    }

    public String getAdCallToAction() {
        return "Install";
    }

    public String getAdSocialContext() {
        return "Social context";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public static final class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        NativeAdLoadConfigBuilder() {
        }

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }

    public static final class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}
