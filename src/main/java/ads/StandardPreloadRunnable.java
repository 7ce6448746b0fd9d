/*
 * Wraps InterstitialAdManager7.preload for one manager so it can be scheduled as a Runnable task.
 */
package ads;

public final class StandardPreloadRunnable implements Runnable {
    public final InterstitialAdManager7 manager;

    public StandardPreloadRunnable(InterstitialAdManager7 manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        InterstitialAdManager7.preload(manager);
    }
}
