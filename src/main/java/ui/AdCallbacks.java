package ui;

import jobs.PendingWork;

/**
 * Holder of the pending task that AdManager gives a new interstitial manager.
 */
public abstract class AdCallbacks {

    /**
     * Empty marker type with no state or methods.
     */
    public static final class Listener implements PendingWork {
    }
}
