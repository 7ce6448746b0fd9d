/*
 * Restarts the interstitial chain: the queue is cleared, refilled with every id in allIds, and
 * loading resumes from its first id.
 */
package ads2;

public final class InterstitialReloadTask implements Runnable {
    public final InterstitialAdManager manager;

    @Override
    public final void run() {
        this.manager.adQueue.clear();
        this.manager.adQueue.addAll(this.manager.allIds);
        this.manager.loadNextInterstitial();
    }

    public InterstitialReloadTask(InterstitialAdManager manager) {
        this.manager = manager;
    }
}
