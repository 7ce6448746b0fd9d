/*
 * A Runnable that restarts the InterstitialAdLoader2 cycle. It refills queue with every id in
 * allIds, replacing any ids left over, and then calls loadNextAd.
 */
package ads2;

public final class InterstitialQueueRefresh implements Runnable {

    public final InterstitialAdLoader2 manager;

    public InterstitialQueueRefresh(InterstitialAdLoader2 manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.queue.clear();
        manager.queue.addAll(manager.allIds);
        manager.loadNextAd();
    }

}
