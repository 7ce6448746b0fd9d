/*
 * Runnable that tears down route state on RouteActivity, with kind choosing how much is cleared.
 * Kind 0 takes every marker and the route line off the map, resets the bottom sheet to its
 * start-route look, and marks the route as neither drawn nor running. Any other kind only removes
 * the route polyline and forgets it.
 */
package app.route.listeners;

import android.view.View;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import app.databinding.MainSheetBinding;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.RouteActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RouteClearTask implements Runnable {
    public final RouteActivity activity;
    public final int kind;


    @Override
    public final void run() {
     RouteActivity activity2 = activity;

        switch (kind){
            case 0: {
                int i = RouteActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Null entries in waypointMarkers are skipped; the list itself is emptied only
                // after all of its markers are off the map.
                for (Marker marker : activity.waypointMarkers) {
                    if (marker != null) {
                        marker.remove();
                    }
                }
                activity.routeDrawn = false;
                // beginMarker, endMarker and routePolyline are removed from the map, but their
                // fields keep the old objects; only pendingMarker is set to null below.
                Marker marker = activity.beginMarker;
                if (marker != null) {
                    marker.remove();
                }
                Marker marker2 = activity.endMarker;
                if (marker2 != null) {
                    marker2.remove();
                }
                activity.waypointMarkers.clear();
                Polyline polyline = activity.routePolyline;
                if (polyline != null) {
                    polyline.remove();
                }
                marker = activity.pendingMarker;
                if (marker != null) {
                    marker.remove();
                }
                activity.pendingMarker = (Marker) null;
                ((MainSheetBinding) activity.getBinding()).linearThird.setBackground(activity.getDrawable(R.drawable.rounded_style_c));
                ((MainSheetBinding) activity.getBinding()).imageSeventeen.setImageResource(R.mipmap.ic_outline_play_arrow_24b);
                ((MainSheetBinding) activity.getBinding()).textFifteen.setText(activity.getString(R.string.start_route_label));
                ((MainSheetBinding) activity.getBinding()).cardThree.setVisibility(View.VISIBLE);
                ((MainSheetBinding) activity.getBinding()).imageEighteen.setVisibility(View.VISIBLE);
                ((MainSheetBinding) activity.getBinding()).constraintSecond.setVisibility(View.GONE);
                // With routeRunning false, RouteMapClickListener handles map taps again.
                activity.routeRunning = false;
                break;
            }
            default: {

                int i = RouteActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Polyline polyline = activity2.routePolyline;
                if (polyline != null) {
                    polyline.remove();
                }

                // Nulling the field after removal lets later null checks treat the route line as
                // gone.
                activity2.routePolyline = (Polyline) null;
            }break;
        }

    }

    public RouteClearTask(RouteActivity activity,int kind) {
        this.kind =kind;
        this.activity = activity;
    }
}
