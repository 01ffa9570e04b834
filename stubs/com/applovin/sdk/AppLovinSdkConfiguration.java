// Stand-in for the AppLovin MAX SDK (com.applovin); not the real SDK.
package com.applovin.sdk;

/** Handed to SdkInitializationListener; carries nothing. */
public class AppLovinSdkConfiguration {
}
