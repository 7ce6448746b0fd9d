/*
 * Resets InterstitialAdManager2's pendingIds to a full copy of allIds and then calls loadNextAd,
 * so its queue starts again from the first id.
 */
package ads2;

public final class ReloadInterstitialBackupTask implements Runnable {
    public final InterstitialAdManager2 manager;

    public ReloadInterstitialBackupTask(InterstitialAdManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.pendingIds.clear();
        manager.pendingIds.addAll(manager.allIds);
        manager.loadNextAd();
    }
}
