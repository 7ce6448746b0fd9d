package com.applovin.exoplayer2.b;

import com.google.android.gms.maps.model.LatLng;
import com.blankj.utilcode.util.ToastUtils;

import app.databinding.MainSheetBinding;
import app.teleport.PathWay;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.LocationEvent;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.bean.LocationResult;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.RouteActivity;

/**
 * Runnables of the map screens, merged under one class; kind tells which.
 * 6: the route screen takes a place picked in search (LocationEvent) as its begin (unsetIndex 0),
 * end (1) or a new waypoint (2).
 */
public final class b0_2 implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public b0_2(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6: {
                RouteActivity activity = (RouteActivity) first;
                LocationResult place = ((LocationEvent) second).result;
                if (place == null) {
                    return;
                }
                LatLng latLng = new LatLng(place.latitude, place.longitude);
                String name = place.getDisplayName();
                MainSheetBinding binding = (MainSheetBinding) activity.getBinding();
                if (activity.unsetIndex == 0) {
                    binding.textThree.setText(name);
                    binding.textTwelve.setText(name);
                    binding.imageOne.setVisibility(android.view.View.VISIBLE);
                    activity.beginLatLng = latLng;
                } else if (activity.unsetIndex == 1) {
                    binding.textEight.setText(name);
                    binding.textThirteen.setText(name);
                    binding.imageFour.setVisibility(android.view.View.VISIBLE);
                    activity.endLatLng = latLng;
                } else if (activity.unsetIndex == 2) {
                    if (activity.waypoints.size() >= 18) {
                        ToastUtils.showShort(activity.getString(R.string.max_waypoints_limit));
                        return;
                    }
                    activity.waypoints.add(new PathWay(name, latLng));
                    activity.updatePathwayUi();
                } else {
                    return;
                }
                activity.unsetIndex = -1;
                activity.routeDrawn = false;
                if (activity.routePolyline != null) {
                    activity.routePolyline.remove();
                    activity.routePolyline = null;
                }
                activity.refreshMarkers();
                break;
            }
            default:
                break;
        }
    }
}
