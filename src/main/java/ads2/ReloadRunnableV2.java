/*
 * Restarts InterstitialAdManager4's loading: clears its queue, refills it from allIds in order,
 * then calls its loadNextAd.
 */
package ads2;

public final class ReloadRunnableV2 implements Runnable {

    public final InterstitialAdManager4 manager;

    @Override
    public void run() {
        manager.queue.clear();
        manager.queue.addAll(manager.allIds);
        manager.loadNextAd();
    }

    public ReloadRunnableV2(final InterstitialAdManager4 manager) {
        this.manager = manager;
    }
}
