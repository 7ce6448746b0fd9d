package app.datatransport.scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

/**
 * Holds no state, so the one shared INSTANCE serves every caller.
 */
public final class AlarmReceiverRunnable implements Runnable {
  public static final AlarmReceiverRunnable INSTANCE = new AlarmReceiverRunnable();

  // Only reads the receiver's static field, which loads that class.
  @Override
  public final void run() {
    int ignored = AlarmManagerSchedulerBroadcastReceiver.a_4;
  }
}
