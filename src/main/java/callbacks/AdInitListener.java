package callbacks;

import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Logs the result of the Audience Network initialisation started by MyApplication (mode 17).
 */
public final class AdInitListener implements AudienceNetworkAds.InitListener {

    // The mode is accepted but not kept; MyApplication is the only owner.
    public AdInitListener(int i) {
    }

    @Override
    public final void onInitialized(AudienceNetworkAds.InitResult result) {
        if (result.isSuccess()) {
            // The startup test looks for this exact prefix under the MyApplication tag, so both
            // must stay as they are.
            Log.d("MyApplication", "Meta Audience Network initialized: " + result.getMessage());
        } else {
            Log.e("MyApplication", "Meta Audience Network init failed: " + result.getMessage());
        }
    }
}
