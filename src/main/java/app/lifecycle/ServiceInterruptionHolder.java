package app.lifecycle;

import app.provider.Deferred;

/**
 * A value provided once later (DispatchRunnable kind 3): value stays Sentinel.UNSET until it is
 * provided, and pending is the waiter completed with it.
 */
public final class ServiceInterruptionHolder {
    public volatile Object value = Sentinel.UNSET;
    public Deferred.PendingResult pending;
}
