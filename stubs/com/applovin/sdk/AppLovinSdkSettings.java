// Stand-in for the AppLovin MAX SDK (com.applovin); not the real SDK.
package com.applovin.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps what is set on it; the getters let tests read it back. */
public class AppLovinSdkSettings {

    private final Map<String, String> extraParameters = new HashMap<>();
    private final List<String> initializationAdUnitIds = new ArrayList<>();
    private boolean verboseLogging;

    public AppLovinSdkSettings(Context context) {
    }

    public void setVerboseLogging(boolean enabled) {
        verboseLogging = enabled;
    }

    public boolean isVerboseLoggingEnabled() {
        return verboseLogging;
    }

    public void setInitializationAdUnitIds(List<String> adUnitIds) {
        initializationAdUnitIds.clear();
        if (adUnitIds != null) {
            initializationAdUnitIds.addAll(adUnitIds);
        }
    }

    public List<String> getInitializationAdUnitIds() {
        return Collections.unmodifiableList(initializationAdUnitIds);
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public Map<String, String> getExtraParameters() {
        return Collections.unmodifiableMap(extraParameters);
    }
}
