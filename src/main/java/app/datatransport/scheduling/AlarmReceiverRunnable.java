package app.datatransport.scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

/**
 * Holds no state, so the one shared INSTANCE serves every caller.
 */
public final class AlarmReceiverRunnable implements Runnable {
  public static final AlarmReceiverRunnable INSTANCE = new AlarmReceiverRunnable();

  // Does nothing but name the receiver class: the upload it follows needs no completion work.
  @Override
  public final void run() {
    Class<?> ignored = AlarmManagerSchedulerBroadcastReceiver.class;
  }
}
