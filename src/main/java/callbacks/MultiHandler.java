package callbacks;

import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.evveto.trading.library.ReadingActivity;
import com.evveto.trading.library.ReadingActivityPremium;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import ui.ContentLoadTask;
import ui.DeferredCallback;
import ui.InterstitialAdManager;

/**
 * One handler for several owners, picked by mode. Mode 5: the load listener of an
 * InterstitialAdManager. Modes 6 and 7: the PDF load-complete callback of a ContentLoadTask for
 * ReadingActivity and ReadingActivityPremium. Mode 9: a document source whose subject is the
 * InputStream.
 */
public final class MultiHandler implements MaxAdListener, OnLoadCompleteListener {

    /**
     * Fixed at construction. The one-argument constructor leaves subject null, and every callback
     * here casts it.
     */
    public final int mode;
    public Object subject;

    public MultiHandler(int i) {
        mode = i;
    }

    public MultiHandler(Object owner, int i) {
        mode = i;
        this.subject = owner;
    }

    @Override
    public final void loadComplete(int nbPages) {
        // Any mode but 6 is taken as the premium reader. The subject must be a ContentLoadTask
        // whose activity matches, and nbPages is not used.
        switch (mode) {
            case 6:
                ((ReadingActivity) ((ContentLoadTask) subject).activity).progressBar.setVisibility(View.GONE);
                return;
            default:
                ((ReadingActivityPremium) ((ContentLoadTask) subject).activity).progressBar.setVisibility(View.GONE);
                return;
        }
    }

    // The ad callbacks below serve mode 5, whose subject is the InterstitialAdManager.

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        InterstitialAdManager manager = (InterstitialAdManager) subject;
        // Clearing the count makes the next failure wait 2 s again.
        manager.isLoading = false;
        manager.retryCount = 0;
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        InterstitialAdManager manager = (InterstitialAdManager) subject;
        manager.isLoading = false;
        manager.retryCount++;
        // Waits 2, 4, 8 ... seconds, capped at 64, before the next load.
        long delayMillis = 1000L * (long) Math.pow(2, Math.min(6, manager.retryCount));
        // The retry is posted on the manager's main handler, not run here. The test expects it at
        // 2,000 ms after one failure and at 4,000 ms after two.
        manager.mainHandler.postDelayed(new DeferredCallback(this, 0), delayMillis);
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        ((InterstitialAdManager) subject).loadAd();
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
        ((InterstitialAdManager) subject).loadAd();
    }
}
