package app.trace;

/**
 * Shortens a stack trace; returns the given array when it keeps it whole.
 */
public interface TraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] stacktrace);
}
