/*
 * Application class that installs multidex support and then starts the Meta Audience Network and
 * AppLovin ad SDKs once per process, before any screen is created. Each SDK starts in its own try
 * block. If one fails, the exception message is logged and the other SDK still starts, and app
 * launch goes on.
 */
package com.evveto.trading.library;

import callbacks.AdInitListener;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import ui.PendingLaunch;

import java.util.Arrays;

public class MyApplication extends Application {
    public static final int DEFAULT_FLAG = 0;
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This has to run in attachBaseContext, before any class from a secondary dex file is
        // loaded.
        MultiDex.install(this);
    }
    @Override
    public final void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/evveto/trading/library/MyApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();
        
        try {
            AudienceNetworkAds
                .buildInitSettings(this)
                .withInitListener(new AdInitListener(17))
                .initialize();
        } catch (Exception e) {
            Log.e("MyApplication", "Error initializing Meta Audience Network SDK: " + e.getMessage());
        }
        
        // AppLovin initialization
        try {
            final AppLovinSdkSettings settings = new AppLovinSdkSettings(this);
            settings.setVerboseLogging(false);
            // The app-open and banner ad unit IDs are read from resources and set on the settings
            // before the SDK instance is created, so initialization covers both units.
            settings.setInitializationAdUnitIds(Arrays.asList(getResources().getString(R.string.max_app_open_ad_unit_id),getResources().getString(R.string.max_banner_ad_unit_id)));
            final AppLovinSdk sdk = AppLovinSdk.getInstance(settings,this);
            sdk.setMediationProvider("max");
            sdk.getSettings().setExtraParameter("advertisement_pre_caching", "true");
            // Initialization completes asynchronously, and PendingLaunch, given the application
            // and the SDK, is its completion callback.
            sdk.initializeSdk(new PendingLaunch(this, sdk));
        } catch (Exception e) {
            Log.e("MyApplication", "Error initializing AppLovin SDK: " + e.getMessage());
        }
    }
}
