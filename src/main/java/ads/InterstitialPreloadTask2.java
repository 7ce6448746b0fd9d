/*
 * Runnable that calls InterstitialAdManager8.preload on the manager it was built with each time it
 * runs.
 */
package ads;

public final class InterstitialPreloadTask2 implements Runnable {
    public final InterstitialAdManager8 manager;

    public InterstitialPreloadTask2(InterstitialAdManager8 manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        InterstitialAdManager8.preload(this.manager);
    }
}
