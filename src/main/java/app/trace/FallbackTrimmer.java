package app.trace;

/**
 * Cuts a trace of more than 1024 frames down to its first 512 and last 512 frames.
 */
public final class FallbackTrimmer implements TraceTrimmer {
    @Override
    public final StackTraceElement[] trim(StackTraceElement[] stacktrace) {
        if (stacktrace.length <= 1024) {
            return stacktrace;
        }
        StackTraceElement[] trimmed = new StackTraceElement[1024];
        System.arraycopy(stacktrace, 0, trimmed, 0, 512);
        System.arraycopy(stacktrace, stacktrace.length - 512, trimmed, 512, 512);
        return trimmed;
    }
}
