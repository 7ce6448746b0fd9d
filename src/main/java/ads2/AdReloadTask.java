/*
 * Resets the manager's remaining ids to a fresh copy of all its ad ids, clearing first so
 * leftovers aren't doubled, then triggers an interstitial load.
 */
package ads2;

public final class AdReloadTask implements Runnable {
    public final ApplovinInterstitialOpenAd manager;

    @Override
    public final void run() {
        this.manager.remainingIds.clear();
        this.manager.remainingIds.addAll(this.manager.allAdIds);
        this.manager.loadInterstitialAd();
    }

    public AdReloadTask(ApplovinInterstitialOpenAd manager) {
        this.manager = manager;
    }
}
