/*
 * AppLovin SDK initialization listener with an empty callback, so the configuration it receives
 * goes unused.
 */
package ui;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class NoOpSdkInitListener implements AppLovinSdk.SdkInitializationListener {
    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration config) {
    }
}
