package androidx.appcompat.widget;

import android.app.Activity;

import app.joystick.listener.JoystickStartHandler;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick.JoystickActivity;

/**
 * Runnables of the app's screens, merged under one class; kind tells which.
 * 8: SearchCityActivity.pickLocation posts the picked place and closes the search screen 300 ms later.
 * 10: the joystick's delayed start: the VIP gate, whose unlock callback starts the joystick.
 */
public final class y0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public y0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8:
                ((Activity) target).finish();
                return;
            default: {
                JoystickActivity activity = (JoystickActivity) target;
                activity.getVipController().showUnlockPopup(activity, "Joystick", new JoystickStartHandler(activity));
                return;
            }
        }
    }
}
