/*
 * When the map finishes loading, restores the view of a route that RouteService is already
 * playing. It draws the stored routePoints as a polyline and fits the camera to their bounds. It
 * then switches the bottom sheet into its running state, with a pause or resume control that
 * matches RouteService.stopFlag. Finally it maps RouteService.speed onto the seek bar and calls
 * simulateRouteMovement. Nothing happens unless the service is running and reports routeStarted,
 * and any exception inside the try is caught, skipping the rest of the update.
 */
package app.route.listeners;

import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import app.databinding.MainSheetBinding;
import app.util.AppStateKt;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.RouteService;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.RouteActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RouteMapLoadedCallback implements GoogleMap.OnMapLoadedCallback {
    public final RouteActivity activity;

    @Override
    public final void onMapLoaded() {
        RouteActivity activity = this.activity;
        int i = RouteActivity.classInitMarker;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        try {
            // Both conditions must hold: the service has to be running and has to report the route
            // as started.
            if (AppStateKt.isRouteServiceRunning(activity)) {
                RouteService.Companion companion = RouteService.Companion;
                if (RouteService.routeStarted) {
                    PolylineOptions polylineOptions = new PolylineOptions();
                    // The bounds builder collects every route point so the camera can frame the
                    // whole route.
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    polylineOptions.addAll((Iterable) activity.routePoints);
                    Iterator<LatLng> iterator = activity.routePoints.iterator();

                    while (iterator.hasNext()) {
                        LatLng routePoint = (LatLng) iterator.next();
                        builder.include(routePoint);
                    }

                    // Width 20 in screen pixels, colored with the app's primary color.
                    polylineOptions.width(20.0f);
                    polylineOptions.color(activity.getResources().getColor(R.color.colorPrimary));
                    GoogleMap map = activity.googleMap;
                    Polyline polyline;
                    // With no map, the polyline field becomes null and the camera move below is
                    // skipped as well.
                    if (map != null) {
                        polyline = map.addPolyline(polylineOptions);

                    } else {
                        polyline = null;
                    }

                    activity.routePolyline = polyline;
                    activity.routeLoading = false;
                    map = activity.googleMap;
                    if (map != null) {
                        // The camera move uses 100 px padding. builder.build() throws
                        // IllegalStateException when no point was included, so an empty
                        // routePoints list ends the update here, after the polyline is added but
                        // before the flags and sheet change.
                        map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
                    }

                    // These flags mark the route as drawn and make RouteMapClickListener ignore
                    // taps.
                    activity.routeDrawn = true;
                    activity.routeRunning = true;
                    ((MainSheetBinding) activity.getBinding()).constraintSecond.setVisibility(View.VISIBLE);
                    ((MainSheetBinding) activity.getBinding()).linearThird.setBackground(activity.getDrawable(R.drawable.rounded_style_d));
                    ((MainSheetBinding) activity.getBinding()).imageSeventeen.setImageResource(R.mipmap.ic_pause);
                    ((MainSheetBinding) activity.getBinding()).textFifteen.setText(activity.getString(R.string.stop_route_label));
                    ((MainSheetBinding) activity.getBinding()).cardThree.setVisibility(View.GONE);
                    companion = RouteService.Companion;
                    // When RouteService.stopFlag.getValue() equals true, the button offers resume.
                    // Otherwise it offers pause.
                    if (Intrinsics.areEqual(RouteService.stopFlag.getValue(), true)) {

                        ((MainSheetBinding) activity.getBinding()).textEleven.setText(activity.getString(R.string.resume_route_label));
                        ((MainSheetBinding) activity.getBinding()).imageTwelve.setImageResource(R.mipmap.ic_outline_play_arrow_24b);
                    } else {

                        ((MainSheetBinding) activity.getBinding()).textEleven.setText(activity.getString(R.string.pause_route_label));
                        ((MainSheetBinding) activity.getBinding()).imageTwelve.setImageResource(R.drawable.ic_pause_ios);
                    }

                    ArrayList<LatLng> pointList = new ArrayList();
                    int lastIndex = activity.routePoints.size() - 1;
                    int pointIndex = RouteService.pointIndex;
                    if (lastIndex >= pointIndex) {
                        List remainingPoints = activity.routePoints.subList(pointIndex, activity.routePoints.size() - 1);

                        for (Object point : remainingPoints) {
                            pointList.add((LatLng) point);
                        }
                    }

                    RouteService.Companion speedCompanion = RouteService.Companion;
                    // The speed is divided by 3.6 before it is compared with the four speed limits
                    // on the activity.
                    double speed = (double) RouteService.speed;
                    double kmh = speed / 3.6;
                    double progress;
                    // The seek bar is split into four 25% bands, one per speed range
                    if (kmh <= activity.lowSpeedLimit) {
                        progress = kmh / activity.lowSpeedLimit * (double) 25;
                    } else if (kmh <= activity.mediumSpeedLimit) {
                        // Example: with lowSpeedLimit 10 and mediumSpeedLimit 20, a value of 15
                        // gives (15 - 10) / (20 - 10) * 25 + 25 = 37.5.
                        progress = (kmh - activity.lowSpeedLimit) / (activity.mediumSpeedLimit - activity.lowSpeedLimit) * (double) 25 + (double) 25;
                    } else if (kmh <= activity.fastSpeedLimit) {
                        progress = (kmh - activity.mediumSpeedLimit) / (activity.fastSpeedLimit - activity.mediumSpeedLimit) * (double) 25 + (double) 50;
                    } else {
                        // Values above maxSpeedLimit give progress above 100 before the cast.
                        progress = (kmh - activity.fastSpeedLimit) / (activity.maxSpeedLimit - activity.fastSpeedLimit) * (double) 25 + (double) 75;
                    }

                    // The cast truncates, so 37.5 becomes 37.
                    int progressValue = (int) progress;
                    ((MainSheetBinding) activity.getBinding()).seekBar.setProgress(progressValue);
                    // Runs last, once the polyline, flags and seek bar reflect the service state.
                    activity.simulateRouteMovement();
                }
            }
        } catch (Exception ignored) {
        }

    }

    public RouteMapLoadedCallback(RouteActivity activity) {
        this.activity = activity;
    }
}
