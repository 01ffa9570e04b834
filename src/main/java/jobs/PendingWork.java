package jobs;

/**
 * Work an InterstitialAdManager holds as its pending task; nothing calls it.
 */
public interface PendingWork {
}
