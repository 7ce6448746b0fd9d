/*
 * Shortens stack traces longer than 1024 frames by trying trimmers in order. If the result is
 * still too long, it is passed to a FallbackTrimmer.
 */
package app.trace;

public final class TraceTrimmerChain implements TraceTrimmer {
    public final TraceTrimmer[] trimmers;
    public final FallbackTrimmer fallback;

    public TraceTrimmerChain(TraceTrimmer... trimmers) {
        this.trimmers = trimmers;
        this.fallback = new FallbackTrimmer();
    }

    @Override
    public final StackTraceElement[] trim(StackTraceElement[] stacktrace) {
        StackTraceElement[] processedStacktrace;
        // A trace at or under the limit is returned as the same array, and no trimmer runs.
        if (stacktrace.length <= 1024) {
            return stacktrace;
        }

        // Each trimmer works on the full trace until one brings it within 1024 frames.
        processedStacktrace = stacktrace;
        TraceTrimmer[] trimmers = this.trimmers;
        for (TraceTrimmer trimmer : trimmers) {
            if (processedStacktrace.length <= 1024) {
                break;
            }

            // Example: if the first trimmer returns 1500 frames, the second still receives the
            // original array, and its result replaces the 1500.
            processedStacktrace = trimmer.trim(stacktrace);
        }

        // With no trimmers, the fallback receives the original trace.
        if (processedStacktrace.length > 1024) {
            processedStacktrace = fallback.trim(processedStacktrace);
        }

        return processedStacktrace;
    }
}
