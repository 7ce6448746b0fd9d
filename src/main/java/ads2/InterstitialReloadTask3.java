/*
 * A Runnable that empties the loader's working queue, refills it in order from allAdUnitIds, and
 * restarts loading from the first id.
 */
package ads2;

public final class InterstitialReloadTask3 implements Runnable {

    public final InterstitialAdLoaderV2 owner;

    public InterstitialReloadTask3(InterstitialAdLoaderV2 owner) {
        this.owner = owner;
    }

    @Override public void run() {
        owner.adUnitIds.clear();
        owner.adUnitIds.addAll(owner.allAdUnitIds);
        owner.loadNextAd();
    }
}
