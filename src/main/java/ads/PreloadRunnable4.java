/*
 * Wraps InterstitialManager3.preload for one manager so it can run as a Runnable task.
 */
package ads;

public final class PreloadRunnable4 implements Runnable {
    public final InterstitialManager3 manager;

    public PreloadRunnable4(InterstitialManager3 manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        InterstitialManager3.preload(manager);
    }
}
