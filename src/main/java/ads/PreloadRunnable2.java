/*
 * Runnable that, when run, calls the static InterstitialAdManager6.preload with the manager given
 * to its constructor.
 */
package ads;

public final class PreloadRunnable2 implements Runnable {
    public final InterstitialAdManager6 manager;

    public PreloadRunnable2(InterstitialAdManager6 manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        InterstitialAdManager6.preload(this.manager);
    }
}
