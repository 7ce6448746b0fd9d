package app.viewmodel;

/**
 * Callbacks of a task run through DispatchRunnable kind 4: an ErrorListener that is also an
 * ErrorHandler gets the exception the task threw.
 */
public final class RewardedAdPreloader {
    private RewardedAdPreloader() {
    }

    public interface ErrorListener {
    }

    public interface ErrorHandler {
        void onError(Exception e);
    }
}
