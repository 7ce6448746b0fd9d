/*
 * Wraps one InterstitialAdManager5 so its static preload can run as a Runnable, on whatever thread
 * executes run.
 */
package ads;

public final class PreloadRunnable implements Runnable {

    @Override
    public final void run() {
      InterstitialAdManager5.preload(this.target);
    }

    public final InterstitialAdManager5 target;

    public PreloadRunnable(InterstitialAdManager5 interstitialAdManager5) {
        this.target = interstitialAdManager5;
    }
}
