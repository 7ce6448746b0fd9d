/*
 * Handles two callbacks for RouteActivity: a tap on a map point of interest, and the unlock of a
 * feature gated by VIPFeatureController. A POI tap moves the current marker to that point,
 * labelled with the POI name, unless a route is running. The unlock clears the current marker and
 * then draws the route polyline in a coroutine.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PointOfInterest;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.utils.VIPFeatureController;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

public final class RoutePoiClickListener implements GoogleMap.OnPoiClickListener, VIPFeatureController.UnlockCallback {
    public final RouteActivity activity;

    public RoutePoiClickListener(RouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPoiClick(PointOfInterest poi) {
        RouteActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(poi, "poi");
        // While a route is running, POI taps are ignored and the marker stays where it is.
        if (!activity.routeRunning) {
            LatLng centeredLatLng2 = poi.latLng;

            Intrinsics.checkNotNullExpressionValue(centeredLatLng2, "poi.latLng");
            String str = poi.name;
            Intrinsics.checkNotNullExpressionValue(str, "poi.name");
            activity.setCurrentMarker(centeredLatLng2, str);

            return;
        }
    }

    @Override
    public final void onUnlocked() {
        RouteActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // The info window is hidden before the marker is removed, and each step is skipped when
        // there is no current marker.
        Marker currentMarker = activity.currentMarker;
        if (currentMarker != null) {
            currentMarker.hideInfoWindow();
        }

        Marker currentMarker2 = activity.currentMarker;
        if (currentMarker2 != null) {
            currentMarker2.remove();
        }

        // The IO dispatcher in the context passed to launch replaces the scope's Main dispatcher,
        // so drawPolylineRoute starts on the IO pool.
        ExceptionLogger exceptionHandler = new ExceptionLogger();
        // ExceptionLogger is added to the coroutine context together with the IO dispatcher for
        // this job.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), Dispatchers.getIO().plus(exceptionHandler),
                CoroutineStart.DEFAULT, (scope, continuation) -> RouteActivityPolylineKt.drawPolylineRoute(activity, continuation));
    }
}
