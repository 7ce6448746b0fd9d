/*
 * Refills remainingIds from allAdIds and calls loadInterstitialAd; clearing first means ids still
 * queued are not duplicated, and loading restarts at the first id.
 */
package ads2;

public final class ReloadInterstitialTask implements Runnable {
    public final ApplovinInterstitialAdManager manager;

    public ReloadInterstitialTask(ApplovinInterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.remainingIds.clear();
        manager.remainingIds.addAll(manager.allAdIds);
        manager.loadInterstitialAd();
    }
}
