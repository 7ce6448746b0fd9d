package consent;

/**
 * The app's consent gathering for ads.
 */
public final class ConsentManager {
    private ConsentManager() {
    }

    /** Told once a consent update has finished: null when it succeeded. */
    public interface ConsentListener {
        void onConsentUpdateResult(ConsentError error);
    }
}
