/*
 * Runnable that restarts InterstitialAdController's cycle: it clears pendingIds, refills it with
 * allIds in order so no id appears twice, then loads from the first.
 */
package ads2;

public final class InterstitialReloadTask2 implements Runnable {
    public final InterstitialAdController manager;

    public InterstitialReloadTask2(InterstitialAdController manager2) {
        manager = manager2;
    }

    @Override
    public void run() {
        manager.pendingIds.clear();
        manager.pendingIds.addAll(manager.allIds);
        manager.loadNextAd();
    }
}
