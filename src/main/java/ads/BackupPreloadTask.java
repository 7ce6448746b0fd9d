/*
 * Runnable that calls the static InterstitialAdManager.preload with the manager given at
 * construction each time it runs.
 */
package ads;

public final class BackupPreloadTask implements Runnable {
    public final InterstitialAdManager manager;

    public BackupPreloadTask(InterstitialAdManager adManager) {
        this.manager = adManager;
    }

    @Override
    public final void run() {
        InterstitialAdManager.preload(this.manager);
    }
}
