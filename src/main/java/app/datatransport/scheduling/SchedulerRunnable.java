/*
 * Runnable for one scheduled upload attempt for a transport context. It first runs a critical
 * section on the event store through the uploader's guard, then checks connectivity. With no
 * connected network it runs RetryTask to reschedule at the next attempt number; otherwise it calls
 * uploader.upload. A SynchronizationException from the guard also reschedules at attemptNumber +
 * 1, without going through the guard.
 */
package app.datatransport.scheduling;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.datatransport.model.TransportContext;
import app.datatransport.persistence.EventStore;
import app.datatransport.sync.SynchronizationGuard;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.Objects;

public final class SchedulerRunnable implements Runnable {
  public final TransportContext transportContext;
	public final int attemptNumber;
	public final Runnable callback;
  public final Uploader uploader;

	public SchedulerRunnable(Uploader uploader, TransportContext transportContext, int attemptNumber, Runnable callback) {
		this.uploader = uploader;
		this.transportContext = transportContext;
    this.attemptNumber = attemptNumber;
    this.callback = callback;
	}

  @Override
  public final void run() {
    Uploader uploader = this.uploader;
		TransportContext transportContext = this.transportContext;
		int attemptNumber = this.attemptNumber;
    Runnable callback = this.callback;

    Objects.requireNonNull(uploader);
    try {
			SynchronizationGuard guard = uploader.guard;
			EventStore eventStore = uploader.eventStore;

			Objects.requireNonNull(eventStore);
			guard.runCriticalSection(new CallbackAdapter(eventStore, 0));

			// Check connection state
			NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.context.getSystemService("connectivity"))
					.getActiveNetworkInfo();
			// A null active network counts as disconnected, the same as a network that exists but
			// is not connected.
			boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
			if (!connected) {
				uploader.guard.runCriticalSection(new RetryTask(uploader, transportContext, attemptNumber));
      } else {
        uploader.upload(transportContext, attemptNumber);
      }
    } catch (SynchronizationException synchronizationException) {
      uploader.workScheduler.schedule(transportContext, attemptNumber + 1);
			} finally {
			// Runs after an upload, a reschedule or any thrown exception, so whoever waits on the
			// callback is always notified.
			callback.run();
		}
	}
}
