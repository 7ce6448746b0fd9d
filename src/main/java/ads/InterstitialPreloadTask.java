/*
 * Runnable that, when run, calls InterstitialAdManager3.preload on the manager it was built with.
 */
package ads;

public final class InterstitialPreloadTask implements Runnable {
    public final InterstitialAdManager3 manager;

    public InterstitialPreloadTask(InterstitialAdManager3 manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        InterstitialAdManager3.preload(this.manager);
    }
}
