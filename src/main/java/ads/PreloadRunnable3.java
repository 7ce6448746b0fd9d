/*
 * Runs InterstitialManager2.preload on the held manager when executed, so that preload can be
 * handed to anything taking a Runnable.
 */
package ads;

public final class PreloadRunnable3
        implements Runnable {
    public final InterstitialManager2 manager;


    public PreloadRunnable3(InterstitialManager2 manager) {
        this.manager = manager;
    }


    @Override
    public final void run() {
        InterstitialManager2.preload(manager);
    }
}
