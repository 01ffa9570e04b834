package ui;

import android.app.Activity;

/**
 * Actions that run once an interstitial has been shown or skipped.
 */
public abstract class AdActions {

    /**
     * Mode 3 (AdManager.openEbooksWithAd) opens the e-books site from the activity.
     */
    public static final class OpenLinkAction implements AdResultCallback {

        public final int mode;
        public final Activity activity;

        public OpenLinkAction(Activity activity, int i) {
            mode = i;
            this.activity = activity;
        }

        @Override
        public final void onResult() {
            // The mode is never inspected; every value opens the e-books site from the stored
            // activity.
            switch (mode) {
                default:
                    AdManager.openEbooksSite(activity);
                    return;
            }
        }
    }
}
