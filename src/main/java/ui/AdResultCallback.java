/*
 * Argument-less callback that InterstitialAdManager.showAd either runs itself or hands on.
 */
package ui;

public interface AdResultCallback {
    void onResult();
}
