/*
 * Runs InterstitialManager.preload for the held manager when executed, so a preload can go
 * wherever a Runnable is accepted.
 */
package ads;

public final class InterstitialPreloadRunner
        implements Runnable {
    public final InterstitialManager manager;


    public InterstitialPreloadRunner(InterstitialManager manager) {
        this.manager = manager;
    }


    @Override
    public final void run() {
        InterstitialManager.preload(manager);
    }
}
