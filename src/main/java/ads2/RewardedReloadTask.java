/*
 * Runnable that refills InterstitialAdLoader's adUnitIds from allAdUnitIds, clearing first so no
 * id repeats, then calls loadNextAd to start over.
 */
package ads2;

public final class RewardedReloadTask implements Runnable {
    public final InterstitialAdLoader manager;

    public RewardedReloadTask(InterstitialAdLoader manager2) {
        manager = manager2;
    }

    @Override
    public void run() {
        manager.adUnitIds.clear();
        manager.adUnitIds.addAll(manager.allAdUnitIds);
        manager.loadNextAd();
    }
}
