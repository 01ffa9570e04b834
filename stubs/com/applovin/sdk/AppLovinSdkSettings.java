// Stand-in for the AppLovin MAX SDK (com.applovin); not the real SDK.
package com.applovin.sdk;

import android.content.Context;

import java.util.List;

/** Takes the app's settings; the stand-in acts on none of them. */
public class AppLovinSdkSettings {

    public AppLovinSdkSettings(Context context) {
    }

    /** Accepted and ignored. */
    public void setVerboseLogging(boolean enabled) {
    }

    /** Accepted and ignored. */
    public void setInitializationAdUnitIds(List<String> adUnitIds) {
    }

    /** Accepted and ignored. */
    public void setExtraParameter(String key, String value) {
    }
}
