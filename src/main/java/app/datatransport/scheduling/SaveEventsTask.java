/*
 * Critical section that writes a batch of events to the uploader's event store and then records
 * the context's next call time. Both writes happen in the same execute call run by the guard,
 * events first. The stored time is the clock's current time plus uptimeMs.
 */
package app.datatransport.scheduling;

import app.datatransport.model.TransportContext;
import app.datatransport.sync.SynchronizationGuard;

public final class SaveEventsTask implements SynchronizationGuard.CriticalSection {

	public final Uploader uploader;
	public final Iterable events;
  public final TransportContext transportContext;
  public final long uptimeMs;

  public SaveEventsTask(Uploader uploader, Iterable events, TransportContext transportContext, long uptimeMs) {
    this.uploader = uploader;
    this.events = events;
    this.transportContext = transportContext;
    this.uptimeMs = uptimeMs;
  }

	/** Records the events in the event store and sets the next call time for the context. */
	@Override
	public final Object execute() {
    Uploader uploader = this.uploader;
    Iterable events = this.events;
    TransportContext transportContext = this.transportContext;
    long uptimeMs = this.uptimeMs;

    uploader.eventStore.recordEvents(events);
    // uptimeMs is treated as a delay added to clock time: a value of 30000 at clock 1000 stores
    // 31000.
    uploader.eventStore.recordNextCallTime(transportContext, uptimeMs + uploader.clock.getTime());
		return null;
	}
}
