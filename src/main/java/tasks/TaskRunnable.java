package tasks;

import android.app.Activity;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.utils.VIPFeatureController;

/**
 * Follow-up tasks posted to the UI thread; the kind tells which. 6: a screen whose dialog could
 * not be shown closes. 8: after the unlock popup closes without a reward, the next unlock ad is
 * requested.
 */
public final class TaskRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public TaskRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                ((Activity) target).finish();
                return;
            case 8:
                ((VIPFeatureController) target).requestRewardedAd();
                return;
            default:
                return;
        }
    }
}
