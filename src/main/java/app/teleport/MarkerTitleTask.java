/*
 * Applies a place title to a position in three steps. It sets the title on the selected marker
 * when that marker is visible and sits exactly at the position, and renames every route waypoint
 * at the same coordinates. It then posts a dispatch task to the UI thread with the selected
 * marker's position, or with null when no marker is selected.
 */
package app.teleport;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport.TeleportActivity;

import app.dispatch.DispatchRunnable;

import kotlin.jvm.internal.Intrinsics;

public final class MarkerTitleTask implements Runnable
{
    public final TeleportActivity activity;
    public final LatLng latLng;
    public final String title;

    public MarkerTitleTask(TeleportActivity teleportActivity, LatLng latLng, String title) {
        this.activity = teleportActivity;
        this.latLng = latLng;
        this.title = title;
    }

    @Override
    public void run() {
        TeleportActivity teleportActivity = this.activity;
        LatLng latLng = this.latLng;
        String title = this.title;
        Intrinsics.checkNotNullParameter(teleportActivity, "this$0");
        Intrinsics.checkNotNullParameter(latLng, "$latLng");
        // getSelectedMarker is called again for each use, so each checkNotNull below throws if the
        // selection is cleared between calls.
        Marker marker = teleportActivity.getSelectedMarker();
        if (marker != null && marker.isVisible()) {
            Marker marker2 = teleportActivity.getSelectedMarker();
            Intrinsics.checkNotNull(marker2);
            // Latitude and longitude are compared for the marker. Exact double equality means the
            // position must be the same value, not a recomputed one.
            if (marker2.getPosition().latitude == latLng.latitude && marker2.getPosition().longitude == latLng.longitude) {
                Marker marker3 = teleportActivity.getSelectedMarker();
                Intrinsics.checkNotNull(marker3);
                marker3.setTitle(title);
                Marker marker4 = teleportActivity.getSelectedMarker();
                Intrinsics.checkNotNull(marker4);
                marker4.showInfoWindow();
            }
        }
        // rename the waypoints that sit at this position
        if (teleportActivity.pathWays != null && !teleportActivity.pathWays.isEmpty()) {
            for (PathWay pathWay : teleportActivity.pathWays) {
                // Waypoints without a position are skipped, and the unboxed latitude is compared
                // by value. The loop keeps going after a match, so several waypoints at the same
                // point are all renamed, and the views are refreshed once per match.
                Double latitude = (pathWay.latLng != null) ? pathWay.latLng.latitude : null;
                if (latitude != null && latitude == latLng.latitude && pathWay.latLng.longitude == latLng.longitude) {
                    pathWay.name = title;
                    teleportActivity.refreshPathwayViews();
                }
            }
        }
        Marker marker5 = teleportActivity.getSelectedMarker();
        LatLng position = (marker5 != null) ? marker5.getPosition() : null;
        teleportActivity.runOnUiThread(new DispatchRunnable(position, teleportActivity, 10));
    }
}
