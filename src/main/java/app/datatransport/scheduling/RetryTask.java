/*
 * Critical section that the guard runs when no network is connected. It asks the uploader's work
 * scheduler to schedule the same context again with the attempt number raised by one, so attempt 2
 * is rescheduled as 3. It returns null because there is no result to report.
 */
package app.datatransport.scheduling;

import app.datatransport.model.TransportContext;
import app.datatransport.sync.SynchronizationGuard;

public final class RetryTask implements SynchronizationGuard.CriticalSection {

  public final Uploader uploader;
  public final TransportContext transportContext;
	public final int attemptNumber;

  public RetryTask(Uploader uploader, TransportContext transportContext, int attemptNumber) {
		this.uploader = uploader;
		this.transportContext = transportContext;
		this.attemptNumber = attemptNumber;
	}

	/** Hands the context to the work scheduler with the next attempt number. */
	@Override
	public final Object execute() {
    this.uploader.workScheduler.schedule(this.transportContext, this.attemptNumber + 1);
		return null;
	}
}
