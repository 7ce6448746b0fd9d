/*
 * Critical section that records when the uploader should next call for a context. nextCallTime is
 * an offset added to the clock's current time, not an absolute time, so 5000 at clock 100000
 * stores 105000. It writes nothing else and returns null.
 */
package app.datatransport.scheduling;

import app.datatransport.model.TransportContext;
import app.datatransport.sync.SynchronizationGuard;

public final class ScheduleTask implements SynchronizationGuard.CriticalSection {

  public final Uploader uploader;
  public final TransportContext transportContext;
	public final long nextCallTime;

  public ScheduleTask(Uploader uploader, TransportContext transportContext, long nextCallTime) {
		this.uploader = uploader;
		this.transportContext = transportContext;
		this.nextCallTime = nextCallTime;
	}

	/** Records the next call time for the context in the event store. */
	@Override
	public final Object execute() {
    Uploader uploader = this.uploader;
		TransportContext transportContext = this.transportContext;
		long nextCallTime = this.nextCallTime;
		uploader.eventStore.recordNextCallTime(transportContext, uploader.clock.getTime() + nextCallTime);
		return null;
	}
}
