/*
 * A Runnable that refills the manager's loadQueue from adIdList, discarding what remained, and
 * then calls loadNextAd to start over.
 */
package ads2;

public final class InterstitialQueueReset implements Runnable {

    public final InterstitialAdManager5 manager;

    public InterstitialQueueReset(InterstitialAdManager5 manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.loadQueue.clear();
        manager.loadQueue.addAll(manager.adIdList);
        manager.loadNextAd();
    }

}
