/*
 * Provides shared click listeners for three navigation buttons, one static instance per action
 * code, created when the class loads. The listener keeps no activity reference, so a single
 * instance can be attached to any number of views. Codes 0 and 1 end without visible effect. Code
 * 2, and any other code passed to the public constructor, writes an error-level log line.
 */
package app.joystick.listener;

import android.util.Log;
import android.view.View;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick.JoystickActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.RouteActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport.TeleportActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final int action;
    public static final NavigationClickListener joystickInstance = new NavigationClickListener(0);
    public static final NavigationClickListener routeInstance = new NavigationClickListener(1);
    public static final NavigationClickListener teleportInstance = new NavigationClickListener(2);

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    int initMarker = JoystickActivity.initMarker;
                    return;
                }
            case 1:
                {
                    int initMarker = RouteActivity.classInitMarker;
                    return;
                }
            default:
                {
                    int initMarker = TeleportActivity.initMarker;
                    Log.e("TAG", "ADD ------------------");
                    return;
                }
        }
    }

    public NavigationClickListener(int action) {
        this.action = action;
    }
}
