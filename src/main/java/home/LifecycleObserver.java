package home;

/**
 * Posted once by RewardedAdListener on the UI thread after the first rewarded ad loads.
 * Only its use (a Runnable singleton) is known; it does nothing further here.
 */
public final class LifecycleObserver implements Runnable {
    public static final LifecycleObserver INSTANCE = new LifecycleObserver();

    private LifecycleObserver() {
    }

    @Override
    public void run() {
    }
}
