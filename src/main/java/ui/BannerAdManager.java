package ui;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.evveto.trading.library.R;

/** Handles banner ad loading logic and error handling */
public final class BannerAdManager implements MaxAdViewAdListener, MaxAdRevenueListener {
    public MaxAdView adView;
    /**
     * Stops overlapping loadAd calls. Cleared on load success, load failure or an exception from
     * loadAd.
     */
    public boolean loading = false;
    /**
     * Counts consecutive load failures. Reset on success and on destroy.
     */
    public int retryCount = 0;

    /**
     * Sets up the banner ad view found in the activity's layout
     * @param activity The current activity
     */
    public void setupBanner(Activity activity) {
        if (activity == null) {
            Log.e("BannerAdManager", "Activity is null. Cannot setup banner.");
            return;
        }

        try {
            // Initialize ad view
            adView = activity.findViewById(R.id.adView);
            
            if (adView == null) {
                Log.e("BannerAdManager", "MaxAdView with ID not found in layout.");
                return;
            }
            
            // Hidden until an ad has loaded
            adView.setVisibility(View.GONE);
            
            // Set listener before loading
            adView.setListener(this);
            adView.setRevenueListener(this);
            
            // Start loading the banner ad
            loadBanner();
        } catch (Exception e) {
            Log.e("BannerAdManager", "Exception during banner setup: " + e.getMessage());
        }
    }

    /**
     * Loads the banner ad with error handling
     */
    public void loadBanner() {
        if (adView == null) {
            Log.e("BannerAdManager", "Cannot load banner ad - adView is null");
            return;
        }

        // Prevent repeated loading attempts
        if (loading) {
            return;
        }

        try {
            // Set before loadAd so that a synchronous callback clearing it is not overwritten.
            loading = true;
            adView.loadAd();
        } catch (Exception e) {
            loading = false;
            Log.e("BannerAdManager", "Exception while loading banner ad: " + e.getMessage());
        }
    }

    /**
     * Destroys the banner ad and cleans up resources
     */
    public void destroy() {
        try {
            if (adView != null) {
                // Listeners are detached before destroy so that late callbacks do not reach this
                // object.
                adView.setListener(null);
                adView.setRevenueListener(null);
                adView.destroy();
                adView = null;
            }
        } catch (Exception e) {
            Log.e("BannerAdManager", "Exception while destroying banner ad: " + e.getMessage());
        }
        // Reset even if destroy threw, so a later setup can load again.
        loading = false;
        retryCount = 0;
    }

    /**
     * Banner ad listener callbacks implementation
     */
    @Override
    public void onAdLoaded(MaxAd maxAd) {
        loading = false;
        retryCount = 0;
        
        // Show ad when it's loaded
        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
        }
        
        String networkName = maxAd.getNetworkName();
        String placement = maxAd.getPlacement();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Cleared first so the scheduled retry is not blocked by the loading guard.
        loading = false;
        
        // Retry with growing delays, capped at one second
        if (retryCount < 3) {
            retryCount++;
            // Delay is 2^n × 200 ms, capped at 1000. Retries 1, 2 and 3 wait 400, 800 and 1000 ms.
            // After three failures, no further retry is scheduled.
            long delayMillis = Math.min(1000, (long) Math.pow(2, retryCount) * 200);
            
            Log.w("BannerAdManager", "Banner failed to load (" + adUnitId + "): " + 
                  error.getMessage() + " - Retrying: " + retryCount);
            
            // Schedule retry
            new Handler().postDelayed(new BannerRetryTask(this, 1), delayMillis);
        } else {
            Log.e("BannerAdManager", "Banner failed to load after 3 attempts: " + error.getMessage());
        }
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        String networkName = maxAd.getNetworkName();
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Log.e("BannerAdManager", "Banner failed to display: " + maxError.getMessage());
        
        // Try to recover with a new ad
        // Kind 0 re-checks adView, so a banner destroyed within these 2000 ms is not reloaded.
        new Handler().postDelayed(new BannerRetryTask(this, 0), 2000);
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
    }

    @Override
    public void onAdExpanded(MaxAd maxAd) {
    }

    @Override
    public void onAdCollapsed(MaxAd maxAd) {
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        double revenue = maxAd.getRevenue();
        String revenuePrecision = maxAd.getRevenuePrecision();
        String networkName = maxAd.getNetworkName();
        String placement = maxAd.getPlacement();
    }
}
