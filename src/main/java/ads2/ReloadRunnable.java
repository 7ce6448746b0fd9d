/*
 * Restarts InterstitialAdManagerV2's loading: drops leftover queued ids, refills idQueue from
 * allIds in order, and loads from the first.
 */
package ads2;

public final class ReloadRunnable implements Runnable {

    public final InterstitialAdManagerV2 manager;

    @Override
    public void run() {
        manager.idQueue.clear();
        manager.idQueue.addAll(manager.allIds);
        manager.loadNextAd();
    }

    public ReloadRunnable(final InterstitialAdManagerV2 manager) {
        this.manager = manager;
    }
}
