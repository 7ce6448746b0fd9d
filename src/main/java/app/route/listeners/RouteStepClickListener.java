/*
 * Click listener for three route controls on RouteActivity, chosen by kind. Kind 0 selects
 * transport preset 2 with seek bar progress 26. Kind 1 opens city search to add a waypoint unless
 * the limit is reached. Any other value clears the start point and route line.
 */
package app.route.listeners;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import app.databinding.MainSheetBinding;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.SearchCityActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.RouteActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RouteStepClickListener implements View.OnClickListener {
    public final RouteActivity activity;
    public final int kind;


    @Override
    public final void onClick(View view) {


        switch (kind) {
            case 0:
                RouteActivity activity2 = activity;
                int i = RouteActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.updateTransportIcons(2);
                ((MainSheetBinding) activity2.getBinding()).seekBar.setProgress(26);
                break;

            case 1: {
                RouteActivity activity3 = activity;
                int i1 = RouteActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                // Exactly 18 waypoints blocks the search and shows a toast; the check tests
                // equality, so only that count triggers it.
                if (activity3.waypoints.size() == 18) {
                    ToastUtils.showShort(activity3.getString(R.string.max_waypoints_limit));
                } else {
                    // Slot 2 with search argument 6 marks the pending search as adding a waypoint.
                    activity3.unsetIndex = 2;
                    SearchCityActivity.start(activity3, 6);
                }
            }
            break;

            default: {
                RouteActivity activity4 = activity;
                int i2 = RouteActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                ((MainSheetBinding) activity4.getBinding()).textThree.setText("");
                // Same start-point clear as RouteActionClickListener kind 4: the marker and
                // polyline leave the map, beginLatLng resets to 0,0 and routeDrawn goes false.
                Marker marker = activity4.beginMarker;
                Polyline polyline;
                if (marker != null) {
                    marker.remove();
                }

                polyline = activity4.routePolyline;
                if (polyline != null) {
                    polyline.remove();
                }

                // Only the polyline field is nulled; beginMarker keeps its removed object.
                activity4.routePolyline = null;
                ((MainSheetBinding) activity4.getBinding()).imageOne.setVisibility(View.GONE);
                activity4.beginLatLng = new LatLng(0.0, 0.0);
                activity4.routeDrawn = false;
                ((MainSheetBinding) activity4.getBinding()).linearThird.setBackground(activity4.getDrawable(R.drawable.rounded_style_b));
                ((MainSheetBinding) activity4.getBinding()).textTwelve.setText("");
            }
            break;

        }

    }

    public RouteStepClickListener(RouteActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
