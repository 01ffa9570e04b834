// Stand-in for the AppLovin MAX SDK (com.applovin); not the real SDK.
package com.applovin.sdk;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps the extra parameters set on it; getExtraParameters lets tests read them back. */
public class AppLovinSdkSettings {

    private final Map<String, String> extraParameters = new HashMap<>();

    public AppLovinSdkSettings(Context context) {
    }

    /** Accepted and ignored. */
    public void setVerboseLogging(boolean enabled) {
    }

    /** Accepted and ignored. */
    public void setInitializationAdUnitIds(List<String> adUnitIds) {
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public Map<String, String> getExtraParameters() {
        return Collections.unmodifiableMap(extraParameters);
    }
}
