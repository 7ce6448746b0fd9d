/*
 * Click listener whose clicks have no visible effect: both branches only read
 * RouteActivity.classInitMarker into a local.
 */
package app.route.listeners;

import android.view.View;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.RouteActivity;

public final class RouteEmptyClickListener implements View.OnClickListener {
    public final int kind;



    /**
     * Shared instances for kind 0 and kind 1; the two behave the same.
     */
    public static final RouteEmptyClickListener zeroClick = new RouteEmptyClickListener(0);
    public static final RouteEmptyClickListener oneClick = new RouteEmptyClickListener(1);

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                int i = RouteActivity.classInitMarker;
            }
            break;
            default: {
                int i = RouteActivity.classInitMarker;
            }
            break;
        }


    }

    public RouteEmptyClickListener(int kind) {
        this.kind = kind;
    }


}
