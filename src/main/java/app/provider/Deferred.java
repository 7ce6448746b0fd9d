package app.provider;

/** A result that is provided later; PendingResult is told once it is. */
public interface Deferred {
    interface PendingResult {
        void complete(Result result);
    }
}
