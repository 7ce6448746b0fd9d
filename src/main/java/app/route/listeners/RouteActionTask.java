/*
 * Runs one of two route-screen actions on the activity it was built with, chosen by the task id:
 * id 0 stops the route and returns the bottom sheet and map to their idle state, and any other id
 * opens the map-type dialog. It reads and writes the activity's pendingMarker, routeRunning and
 * mapHelper fields directly, so it shares that state with the other route runnables.
 */
package app.route.listeners;

import android.app.Dialog;

import com.google.android.gms.maps.model.Marker;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.RouteActivity;

import app.databinding.MainSheetBinding;
import app.dialog.MapTypeHelper;

public final class RouteActionTask implements Runnable {
    /**
     * Only 0 has a branch of its own; 1, 2 or any other value all fall to the dialog branch.
     */
    public final int taskId;
    public final RouteActivity activity;

    public RouteActionTask(RouteActivity routeActivity, int taskId) {
        this.taskId = taskId;
        this.activity = routeActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                // Resets the route screen to its stopped state.
                RouteActivity routeActivity = this.activity;
                routeActivity.stopRoute();
                Marker marker = routeActivity.pendingMarker;
                if (marker != null) {
                    marker.remove();
                }
                // Clearing the field makes the next marker update add a new marker at its target
                // instead of animating the removed one.
                routeActivity.pendingMarker = null;
                ((MainSheetBinding) routeActivity.getBinding()).linearThird
                        .setBackground(routeActivity.getDrawable(2131230986));
                ((MainSheetBinding) routeActivity.getBinding()).imageSeventeen.setImageResource(2131689575);
                ((MainSheetBinding) routeActivity.getBinding()).textFifteen
                        .setText(routeActivity.getString(2131886591));
                ((MainSheetBinding) routeActivity.getBinding()).cardThree.setVisibility(0);
                ((MainSheetBinding) routeActivity.getBinding()).constraintSecond.setVisibility(8);
                routeActivity.routeRunning = false;
                Marker movingMarker = routeActivity.pendingMarker;
                if (movingMarker != null) {
                    movingMarker.remove();
                }
                routeActivity.pendingMarker = null;
                break;
            default:
                RouteActivity routeActivity2 = this.activity;
                // The dialog is built on first use and kept on the activity, so later runs show
                // the same instance.
                if (routeActivity2.mapHelper == null) {
                    routeActivity2.mapHelper = new MapTypeHelper(routeActivity2);
                }
                Dialog dialog = routeActivity2.mapHelper;
                if (dialog != null) {
                    // The cancel listener is set again before every show, replacing the one set on
                    // the previous run.
                    dialog.setOnCancelListener(new RouteDialogCancelListener(routeActivity2));
                }
                Dialog dialog2 = routeActivity2.mapHelper;
                if (dialog2 != null) {
                    dialog2.show();
                }
                break;
        }
    }
}
