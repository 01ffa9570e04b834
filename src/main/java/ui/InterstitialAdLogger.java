/*
 * Logs every event of a Facebook Audience Network interstitial to Android's log, using the tag
 * string held by the activity that owns the ad. In each callback, the mode chosen at construction
 * decides which activity class the stored activity is cast to and which of its tag fields is read.
 * The six callbacks differ only in their message text. Nothing is shown, retried or changed here,
 * and each event produces exactly one log line.
 */
package ui;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.evveto.trading.library.ActivityMain;
import com.evveto.trading.library.BooksForexTradingBasics;
import com.evveto.trading.library.BooksMarketTradingPsychology;
import com.evveto.trading.library.BooksMixArabic;
import com.evveto.trading.library.BooksMixFrench;
import com.evveto.trading.library.BooksMixPortuguese;
import com.evveto.trading.library.BooksMixSpanish;
import com.evveto.trading.library.BooksMoneyManagement;
import com.evveto.trading.library.DownloadActivity;

/**
 * One instance serves one activity. The same nine-way dispatch is repeated in every callback, so
 * the case numbers must stay in step across all six methods.
 */
public final class InterstitialAdLogger implements InterstitialAdListener {

    /**
     * Selects the owning activity: 0 ActivityMain, 1 BooksForexTradingBasics, 2
     * BooksMarketTradingPsychology, 3 BooksMixArabic, 4 BooksMixFrench, 5 BooksMixPortuguese, 6
     * BooksMixSpanish, 7 BooksMoneyManagement, and any other value, including negatives,
     * DownloadActivity. It must agree with the real class of activity, or every callback throws
     * ClassCastException.
     */
    public final int mode;
    /**
     * Used only as the source of the log tag, and the listener keeps a strong reference to it.
     */
    public final AppCompatActivity activity;

    /**
     * Nothing here checks mode against the activity's type, so a mismatch shows up only when the
     * first ad event arrives.
     */
    public InterstitialAdLogger(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    // Implement the InterstitialAdListener interface methods

    // Called when the ad is loaded and ready to be displayed
    @Override
    public final void onAdLoaded(Ad ad) {
        // The cast and the field read happen on each event, so the tag logged is whatever the
        // activity holds at that moment.
        switch (mode){
            case 0:{
                // ActivityMain exposes its tag as logTag.
                Log.e(((ActivityMain) activity).logTag, "Interstitial ad is loaded and ready to be displayed!");
                break;
            }
            case 1:{
                // BooksForexTradingBasics names the field tag rather than logTag. Renaming any of
                // these fields means editing the matching case in all six methods.
                Log.e(((BooksForexTradingBasics) activity).tag, "Interstitial ad is loaded and ready to be displayed!");
                break;
            }
            case 2:{
                // Mode 2 reads logTag, as modes 0, 5, 6 and 7 do.
                Log.e(((BooksMarketTradingPsychology) activity).logTag, "Interstitial ad is loaded and ready to be displayed!");
                break;
            }
            case 3:{
                // Modes 3 and 4 both read a field named tag.
                Log.e(((BooksMixArabic) activity).tag, "Interstitial ad is loaded and ready to be displayed!");
                break;
            }
            case 4:{
                Log.e(((BooksMixFrench) activity).tag, "Interstitial ad is loaded and ready to be displayed!");
                break;
            }
            case 5:{
                Log.e(((BooksMixPortuguese) activity).logTag, "Interstitial ad is loaded and ready to be displayed!");
                break;
            }
            case 6:{
                Log.e(((BooksMixSpanish) activity).logTag, "Interstitial ad is loaded and ready to be displayed!");
                break;
            }
            case 7:{
                Log.e(((BooksMoneyManagement) activity).logTag, "Interstitial ad is loaded and ready to be displayed!");
                break;
            }
            default:{
                // This is the fallback for every unlisted mode. DownloadActivity's field is TAG, a
                // third spelling.
                Log.e(((DownloadActivity) activity).TAG, "Interstitial ad is loaded and ready to be displayed!");
                break;
            }
        }
    }

    // Called when the ad fails to load
    @Override
    public final void onError(Ad ad, AdError adError) {
        // Uses the same mode table as onAdLoaded, but appends the AdError's message so the log
        // line carries the reason the load failed.
        switch (mode){
            case 0:{
                // The error message is concatenated directly, so it appears exactly as given after
                // the colon.
                Log.e(((ActivityMain) activity).logTag, "Interstitial ad failed to load: " + adError.getErrorMessage());
                break;
            }
            case 1:{
                Log.e(((BooksForexTradingBasics) activity).tag, "Interstitial ad failed to load: " + adError.getErrorMessage());
                break;
            }
            case 2:{
                Log.e(((BooksMarketTradingPsychology) activity).logTag, "Interstitial ad failed to load: " + adError.getErrorMessage());
                break;
            }
            case 3:{
                Log.e(((BooksMixArabic) activity).tag, "Interstitial ad failed to load: " + adError.getErrorMessage());
                break;
            }
            case 4:{
                Log.e(((BooksMixFrench) activity).tag, "Interstitial ad failed to load: " + adError.getErrorMessage());
                break;
            }
            case 5:{
                Log.e(((BooksMixPortuguese) activity).logTag, "Interstitial ad failed to load: " + adError.getErrorMessage());
                break;
            }
            case 6:{
                Log.e(((BooksMixSpanish) activity).logTag, "Interstitial ad failed to load: " + adError.getErrorMessage());
                break;
            }
            case 7:{
                Log.e(((BooksMoneyManagement) activity).logTag, "Interstitial ad failed to load: " + adError.getErrorMessage());
                break;
            }
            default:{
                // DownloadActivity also receives load failures for any unexpected mode value.
                Log.e(((DownloadActivity) activity).TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
                break;
            }
        }
    }

    // Called when the ad is closed
    @Override
    public final void onInterstitialDismissed(Ad ad) {
        // Dismissal is only logged, and this listener starts no reload or any other follow-up.
        switch (mode){
            case 0:{
                Log.e(((ActivityMain) activity).logTag, "Interstitial ad dismissed.");
                break;
            }
            case 1:{
                Log.e(((BooksForexTradingBasics) activity).tag, "Interstitial ad dismissed.");
                break;
            }
            case 2:{
                Log.e(((BooksMarketTradingPsychology) activity).logTag, "Interstitial ad dismissed.");
                break;
            }
            case 3:{
                Log.e(((BooksMixArabic) activity).tag, "Interstitial ad dismissed.");
                break;
            }
            case 4:{
                Log.e(((BooksMixFrench) activity).tag, "Interstitial ad dismissed.");
                break;
            }
            case 5:{
                Log.e(((BooksMixPortuguese) activity).logTag, "Interstitial ad dismissed.");
                break;
            }
            case 6:{
                Log.e(((BooksMixSpanish) activity).logTag, "Interstitial ad dismissed.");
                break;
            }
            case 7:{
                Log.e(((BooksMoneyManagement) activity).logTag, "Interstitial ad dismissed.");
                break;
            }
            default:{
                Log.e(((DownloadActivity) activity).TAG, "Interstitial ad dismissed.");
                break;
            }
        }
    }

    // Called when the ad is shown
    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        // Display events use the identical mode table. Like every event here, this one is written
        // with Log.e, so it appears at error priority in logcat.
        switch (mode){
            case 0:{
                Log.e(((ActivityMain) activity).logTag, "Interstitial ad displayed.");
                break;
            }
            case 1:{
                Log.e(((BooksForexTradingBasics) activity).tag, "Interstitial ad displayed.");
                break;
            }
            case 2:{
                Log.e(((BooksMarketTradingPsychology) activity).logTag, "Interstitial ad displayed.");
                break;
            }
            case 3:{
                Log.e(((BooksMixArabic) activity).tag, "Interstitial ad displayed.");
                break;
            }
            case 4:{
                Log.e(((BooksMixFrench) activity).tag, "Interstitial ad displayed.");
                break;
            }
            case 5:{
                Log.e(((BooksMixPortuguese) activity).logTag, "Interstitial ad displayed.");
                break;
            }
            case 6:{
                Log.e(((BooksMixSpanish) activity).logTag, "Interstitial ad displayed.");
                break;
            }
            case 7:{
                Log.e(((BooksMoneyManagement) activity).logTag, "Interstitial ad displayed.");
                break;
            }
            default:{
                Log.e(((DownloadActivity) activity).TAG, "Interstitial ad displayed.");
                break;
            }
        }
    }

    // Called when the ad is clicked
    @Override
    public final void onAdClicked(Ad ad) {
        // Clicks are only logged, with the same case-to-activity mapping. Adding an activity means
        // adding a case here and in the five other methods, using the same number in each.
        switch (mode){
            case 0:{
                Log.e(((ActivityMain) activity).logTag, "Interstitial ad clicked!");
                break;
            }
            case 1:{
                Log.e(((BooksForexTradingBasics) activity).tag, "Interstitial ad clicked!");
                break;
            }
            case 2:{
                Log.e(((BooksMarketTradingPsychology) activity).logTag, "Interstitial ad clicked!");
                break;
            }
            case 3:{
                Log.e(((BooksMixArabic) activity).tag, "Interstitial ad clicked!");
                break;
            }
            case 4:{
                Log.e(((BooksMixFrench) activity).tag, "Interstitial ad clicked!");
                break;
            }
            case 5:{
                Log.e(((BooksMixPortuguese) activity).logTag, "Interstitial ad clicked!");
                break;
            }
            case 6:{
                Log.e(((BooksMixSpanish) activity).logTag, "Interstitial ad clicked!");
                break;
            }
            case 7:{
                Log.e(((BooksMoneyManagement) activity).logTag, "Interstitial ad clicked!");
                break;
            }
            default:{
                Log.e(((DownloadActivity) activity).TAG, "Interstitial ad clicked!");
                break;
            }
        }
    }

    // Called when an impression is logged for the ad
    @Override
    public final void onLoggingImpression(Ad ad) {
        // Impression events share the same table. Each case ends with break, so one event logs
        // exactly one line.
        switch (mode){
            case 0:{
                Log.e(((ActivityMain) activity).logTag, "Interstitial ad impression logged!");
                break;
            }
            case 1:{
                Log.e(((BooksForexTradingBasics) activity).tag, "Interstitial ad impression logged!");
                break;
            }
            case 2:{
                Log.e(((BooksMarketTradingPsychology) activity).logTag, "Interstitial ad impression logged!");
                break;
            }
            case 3:{
                Log.e(((BooksMixArabic) activity).tag, "Interstitial ad impression logged!");
                break;
            }
            case 4:{
                Log.e(((BooksMixFrench) activity).tag, "Interstitial ad impression logged!");
                break;
            }
            case 5:{
                Log.e(((BooksMixPortuguese) activity).logTag, "Interstitial ad impression logged!");
                break;
            }
            case 6:{
                Log.e(((BooksMixSpanish) activity).logTag, "Interstitial ad impression logged!");
                break;
            }
            case 7:{
                Log.e(((BooksMoneyManagement) activity).logTag, "Interstitial ad impression logged!");
                break;
            }
            default:{
                // As in every method, an unlisted mode logs under DownloadActivity's TAG.
                Log.e(((DownloadActivity) activity).TAG, "Interstitial ad impression logged!");
                break;
            }
        }
    }
}
