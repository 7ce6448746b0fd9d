/*
 * Shared click listener that does nothing beyond reading RouteActivity.classInitMarker.
 */
package app.route.listeners;

import android.view.View;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.RouteActivity;

public final class RouteNoOpClickListener implements View.OnClickListener {
    /**
     * One stateless instance, reused for clicks that have no effect.
     */
    public static final RouteNoOpClickListener instance = new RouteNoOpClickListener();

    @Override
    public final void onClick(View view) {
        int i = RouteActivity.classInitMarker;
    }
}
