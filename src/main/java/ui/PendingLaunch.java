/*
 * Callback with two roles, set by what it was built with. From AdManager.navigateWithAd, wrapper
 * is an Activity and payload an Intent, and onResult starts that intent. As an SDK initialization
 * listener, wrapper is MyApplication and payload the AppLovinSdk. onSdkInitialized then sets an
 * extra parameter on the SDK settings and registers AdLifecycleCallbacks on the application.
 * Calling the method that does not match the construction fails with ClassCastException.
 */
package ui;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.evveto.trading.library.MyApplication;
import com.safedk.android.utils.Logger;

public final class PendingLaunch implements AdResultCallback, AppLovinSdk.SdkInitializationListener {

    public final ContextWrapper wrapper;
    public final Object payload;

    public PendingLaunch(ContextWrapper contextWrapper, Object obj) {
        this.wrapper = contextWrapper;
        this.payload = obj;
    }

    /**
     * Logs a fixed line, then starts the intent; a null payload intent is ignored.
     */
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    @Override
    public final void onResult() {
        startActivitySafely((Activity) this.wrapper, (Intent) this.payload);
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        MyApplication app = (MyApplication) this.wrapper;
        AppLovinSdk sdk = (AppLovinSdk) this.payload;
        app.getClass();
        sdk.getSettings().setExtraParameter("init_mediated_networks", "true");
        // Registered after the settings change, so the lifecycle callbacks only begin once the SDK
        // reports that it has initialized.
        app.registerActivityLifecycleCallbacks(new AdLifecycleCallbacks(app));
    }
}
