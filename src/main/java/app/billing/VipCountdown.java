/*
 * Publishes a countdown of remaining milliseconds through LiveData, ticking every 500 ms on the
 * main looper. It stops when the count reaches zero or when the stored VIP flag is set.
 * resetCountdown seeds the total and restarts the ticks. Each tick reschedules itself through
 * startCountdown, which rechecks the "VIP" preferences every time.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

public final class VipCountdown {
    public static VipCountdown instance = new VipCountdown();
    public MutableLiveData<Long> remainingLiveData;
    public long remainingMillis;
    public Handler handler;

    {
        this.remainingLiveData = new MutableLiveData<Long>();
        this.handler = new Handler(Looper.getMainLooper());

    }

    {
        // Observers see -1 until a countdown is set or VIP is found.
        this.remainingLiveData.setValue(Long.valueOf(-1L));
    }

    public final void startCountdown(final Context context) {
        final SharedPreferences sp = context.getSharedPreferences("VIP", 0);
        // With VIP stored, pending ticks are cancelled and 0 is published, which ends the
        // countdown.
        if (sp.getBoolean("vip", false)) {
            this.handler.removeCallbacksAndMessages(null);
            remainingMillis = 0L;
            this.remainingLiveData.postValue(Long.valueOf(0L));
        } else {
            this.handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // Example: starting from 1200, the ticks publish 700, then 200, then 0, and
                    // the last tick does not reschedule.
                    if (remainingMillis <= 500L) {
                        VipCountdown countdown = VipCountdown.this;
                        countdown.remainingMillis = 0L;
                        countdown.remainingLiveData.postValue(Long.valueOf(0L));
                        return;
                    }
                    VipCountdown countdown = VipCountdown.this;
                    long remaining = countdown.remainingMillis - 500L;
                    countdown.remainingMillis = remaining;
                    countdown.remainingLiveData.postValue(Long.valueOf(remaining));
                    // Rescheduling through startCountdown means the VIP flag is checked again
                    // before every tick.
                    VipCountdown.this.startCountdown(context);
                }
            }, 500L);
        }
    }

    public final void resetCountdown(Context context, Long totalTime) {
        remainingMillis = totalTime.longValue();
        this.remainingLiveData.postValue(totalTime);
        // Removing pending callbacks drops the ticks of an earlier countdown, so only the new
        // chain runs.
        this.handler.removeCallbacksAndMessages(null);
        this.startCountdown(context);
    }
}
