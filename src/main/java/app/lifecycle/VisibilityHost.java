package app.lifecycle;

/**
 * Knows whether its lifecycle owner is between ON_START and ON_STOP; StartStopObserver keeps started.
 */
public class VisibilityHost {
    public boolean started;
}
