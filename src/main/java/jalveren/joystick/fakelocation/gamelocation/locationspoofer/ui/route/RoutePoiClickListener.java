package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PointOfInterest;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.utils.VIPFeatureController;

import java.util.Objects;

import kotlin.coroutines.CoroutineContext;

import va.e0_2;
import va.k0_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles taps on map points of interest, and the unlock callback that clears the marker and runs
 * the polyline job.
 */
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
        // Taps are ignored while a route runs, so the current marker cannot change mid-route.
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

        // The marker may be absent, so each step checks for null. The info window is hidden before
        // the marker is removed.
        Marker currentMarker = activity.currentMarker;
        if (currentMarker != null) {
            currentMarker.hideInfoWindow();
        }

        Marker currentMarker2 = activity.currentMarker;
        if (currentMarker2 != null) {
            currentMarker2.remove();
        }

        ExceptionLogger exceptionHandler = new ExceptionLogger();
        k0_2 mainDispatcher = k0_2.b;
        bb.a ioDispatcher = e0_2.b;

        Objects.requireNonNull(ioDispatcher);
        // ExceptionLogger is added to the coroutine context together with ioDispatcher for this
        // job.
        d9.a.x(mainDispatcher, CoroutineContext.a.a_2.d(ioDispatcher, exceptionHandler), new RouteActivity$drawPolyline$1$1(activity, null));
    }
}
