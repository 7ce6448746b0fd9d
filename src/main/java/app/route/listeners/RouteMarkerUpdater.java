package app.route.listeners;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.RouteService;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.RouteActivity;

import app.databinding.MainSheetBinding;
import app.joystick.listener.LatLngEvaluator;
import app.util.GeoUtils;
import app.text.StyledText;

import java.text.NumberFormat;

/**
 * Refreshes the distance text, moves the position marker, and animates the pending marker and
 * camera toward the target.
 */
public final class RouteMarkerUpdater implements Runnable {
    public final RouteActivity activity;
    public final LatLng position;
    public final LatLng target;
    public final View markerView;

    public RouteMarkerUpdater(RouteActivity routeActivity, LatLng position, LatLng target, View markerView) {
        this.activity = routeActivity;
        this.position = position;
        this.target = target;
        this.markerView = markerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RouteActivity routeActivity = this.activity;
        LatLng position = this.position;
        LatLng target = this.target;
        View markerView = this.markerView;
        try {
            TextView distanceView = ((MainSheetBinding) routeActivity.getBinding()).tvDistance;
            Object[] args = new Object[1];
            NumberFormat numberFormat = routeActivity.numberFormat;
            Object distance = RouteService.distance.getValue();
            // The value is divided by 1000 before formatting, so 2500 shows as 2.5 in the number
            // format's style. A null or non-Number value throws and is caught below, leaving the
            // old text.
            args[0] = numberFormat.format(((Number) distance).doubleValue() / 1000.0);
            distanceView.setText(StyledText.parse(routeActivity.getString(2131886320, args)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The position marker jumps straight to the new point; only the pending marker is
        // animated.
        Marker marker = routeActivity.positionMarker;
        if (marker != null) {
            marker.setPosition(position);
        }
        try {
            Marker existing = routeActivity.pendingMarker;
            LatLng start = null;
            // The pending marker is created once at the target and reused. If the map is null, it
            // stays null and creation is tried again on the next run.
            if (existing == null) {
                GoogleMap map = routeActivity.googleMap;
                Marker added;
                if (map != null) {
                    MarkerOptions options = new MarkerOptions().position(target);
                    added = map.addMarker(options.icon(
                            BitmapDescriptorFactory.fromBitmap(routeActivity.createBitmapFromView(markerView))));
                } else {
                    added = null;
                }
                routeActivity.pendingMarker = added;
            }
            Marker moving = routeActivity.pendingMarker;
            // A marker created in this run starts at the target, so its first animation covers no
            // distance.
            ObjectAnimator animator = ObjectAnimator.ofObject(moving, "position", new LatLngEvaluator(),
                    moving != null ? moving.getPosition() : start, target);
            animator.setDuration(1000L);
            animator.start();
            GoogleMap map = routeActivity.googleMap;
            if (map != null) {
                // The camera follows the animation's end point, not the marker's current position.
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(target, routeActivity.zoomLevel));
            }
        } catch (Exception ignored) {
            // Marker and camera animation failures are ignored.
        }
        // Rotate the marker only when both points have a non-zero latitude.
        Object current = RouteService.currentLocation.getValue();
        // This block is outside both try blocks, so both location values must be non-null LatLng.
        // A latitude of exactly 0.0 counts as unset.
        if (((LatLng) current).latitude != 0.0) {
            Object last = RouteService.lastLocation.getValue();
            if (((LatLng) last).latitude != 0.0) {
                Marker moving = routeActivity.pendingMarker;
                if (moving != null) {
                    // The bearing runs from the last location to the current one, so the marker
                    // points along the direction of travel; swapping the arguments reverses it.
                    moving.setRotation((float) GeoUtils.bearing(RouteService.lastLocation.getValue(),
                            RouteService.currentLocation.getValue()));
                }
            }
        }
    }
}
