/*
 * Runnable that BannerAdManager posts for delayed reloads. Kind 0 reloads only while the owner's
 * adView still exists; any other kind calls loadBanner directly, which returns early when adView
 * is null or a load is running.
 */
package ui;

public final class BannerRetryTask implements Runnable {

    public final int kind;
    public final BannerAdManager owner;

    public BannerRetryTask(BannerAdManager bannerAdManager, int i) {
        this.kind = i;
        this.owner = bannerAdManager;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BannerAdManager bannerAdManager = this.owner;
                if (bannerAdManager.adView != null) {
                    bannerAdManager.loadBanner();
                    return;
                }
                return;
            default:
                this.owner.loadBanner();
                return;
        }
    }
}
