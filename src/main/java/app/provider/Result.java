package app.provider;

/** A provided result, handed to whoever waits for it through Deferred.PendingResult. */
public interface Result {
}
