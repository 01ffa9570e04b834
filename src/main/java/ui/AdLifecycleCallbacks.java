/*
 * Ties the activity lifecycle to one app-open ad. The constructor creates the ad, listens to it
 * and starts the first load. Each activity start shows the ad if one is ready, and a hide or a
 * display failure starts the next load. The other lifecycle callbacks and ad callbacks do nothing.
 */
package ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.evveto.trading.library.MyApplication;
import com.evveto.trading.library.R;

/**
 * The app-open ad: registered once AppLovin is up, it loads a MAX app-open ad for the unit named
 * for startup, shows it when an activity starts and the ad is ready, and loads the next one after.
 */
public final class AdLifecycleCallbacks implements Application.ActivityLifecycleCallbacks, MaxAdListener {

    public final MaxAppOpenAd appOpenAd;

    public AdLifecycleCallbacks(MyApplication app) {
        // The ad unit id comes from a string resource, so switching units needs no code change.
        appOpenAd = new MaxAppOpenAd(app.getResources().getString(R.string.max_app_open_ad_unit_id), app);
        // The listener is attached before the first load so that no callback from that load is
        // missed.
        appOpenAd.setListener(this);
        appOpenAd.loadAd();
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Every activity start tries a show, so switching screens shows the ad again as soon as a
        // reloaded one is ready.
        if (appOpenAd.isReady()) {
            appOpenAd.showAd();
        }
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        appOpenAd.loadAd();
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
        appOpenAd.loadAd();
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
