/*
 * A Runnable that empties the manager's idQueue, refills it in order from allIds, and then starts
 * loading again from the first id.
 */
package ads2;

public final class InterstitialReloadTaskV2 implements Runnable {

    public final InterstitialAdManager3 owner;

    public InterstitialReloadTaskV2(InterstitialAdManager3 owner) {
        this.owner = owner;
    }

    @Override public void run() {
        owner.idQueue.clear();
        owner.idQueue.addAll(owner.allIds);
        owner.loadNextAd();
    }
}
