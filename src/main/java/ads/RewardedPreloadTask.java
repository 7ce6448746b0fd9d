/*
 * Runnable that, when run, calls InterstitialAdManager4.preload on the manager it was built with.
 */
package ads;

public final class RewardedPreloadTask implements Runnable {
    public final InterstitialAdManager4 manager;

    public RewardedPreloadTask(InterstitialAdManager4 manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        InterstitialAdManager4.preload(this.manager);
    }
}
