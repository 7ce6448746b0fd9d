/*
 * Wraps InterstitialAdPreloader.preload for the held manager so it can run wherever a Runnable is
 * accepted.
 */
package ads;

public final class PreloadRunnable5 implements Runnable {
    public final InterstitialAdPreloader manager;

    public PreloadRunnable5(InterstitialAdPreloader manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        InterstitialAdPreloader.preload(this.manager);
    }
}
