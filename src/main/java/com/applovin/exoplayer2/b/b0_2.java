/*
 * A Runnable whose kind picks one of three map actions. Each action reads its inputs from the
 * untyped first and second fields, so the caller must pass exactly the types that case casts to,
 * or run throws ClassCastException. Kinds 4 and 6 take the activity first; kind 5 takes it second.
 * Any other kind does nothing.
 */
package com.applovin.exoplayer2.b;

import com.google.android.gms.maps.model.LatLng;
import com.blankj.utilcode.util.ToastUtils;

import app.databinding.MainSheetBinding;
import app.teleport.PathWay;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.LocationEvent;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.bean.LocationResult;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.RouteActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick.JoystickActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.JoystickService;
import app.map.model.MockMessageModel;

/**
 * Runnables of the map screens, merged under one class; kind tells which.
 * 6: the route screen takes a place picked in search (LocationEvent) as its begin (unsetIndex 0),
 * end (1) or a new waypoint (2). 4: the joystick screen marks where a stopped joystick ended.
 * 5: the joystick screen centres on a picked marker.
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
                // A search event without a result leaves the route and unsetIndex as they were.
                if (place == null) {
                    return;
                }
                LatLng latLng = new LatLng(place.latitude, place.longitude);
                String name = place.getDisplayName();
                MainSheetBinding binding = (MainSheetBinding) activity.getBinding();
                // unsetIndex says which slot is waiting for a place. Filling begin or end writes
                // the name to both of that slot's labels, shows its image and stores the position.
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
                    // At most 18 waypoints. With 18 already present the toast shows and the method
                    // returns before unsetIndex is reset, so it stays 2 and the next pick is tried
                    // again as a waypoint.
                    if (activity.waypoints.size() >= 18) {
                        ToastUtils.showShort(activity.getString(R.string.max_waypoints_limit));
                        return;
                    }
                    activity.waypoints.add(new PathWay(name, latLng));
                    activity.updatePathwayUi();
                } else {
                    // Any other unsetIndex, such as -1 after a slot was filled, means no slot
                    // asked for a place, so the pick is ignored.
                    return;
                }
                // The slot is cleared so a later search event cannot overwrite it. The drawn route
                // no longer matches its points, so it is marked undrawn and its polyline removed
                // before the markers are redrawn.
                activity.unsetIndex = -1;
                activity.routeDrawn = false;
                if (activity.routePolyline != null) {
                    activity.routePolyline.remove();
                    activity.routePolyline = null;
                }
                activity.refreshMarkers();
                break;
            }
            case 4: {
                // The joystick was stopped: its last point stays marked on the map.
                JoystickActivity activity = (JoystickActivity) first;
                MockMessageModel info = (MockMessageModel) second;
                // The service's current position is preferred; the location stored in the message
                // is used only when no position has been posted yet.
                LatLng position = JoystickService.currentPosition.getValue();
                LatLng latLng = position != null ? position : info.getLocationModel().getLatLng();
                String title = info.getLocationModel().getName();
                // A missing name becomes an empty title rather than null.
                activity.showMarker(latLng, title == null ? "" : title);
                break;
            }
            case 5: {
                // A marker picked on the joystick screen: the camera centres on it.
                JoystickActivity activity = (JoystickActivity) second;
                // A null position, or a map that is not ready yet, skips the camera move.
                if (first != null && activity.getMap() != null) {
                    activity.getMap().animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng((LatLng) first));
                }
                break;
            }
            default:
                break;
        }
    }
}
