/*
 * Handles map taps and a returned activity result for RouteActivity. A tap does something only
 * while no route is running: it hands the tapped position to a DispatchRunnable with kind 8, run
 * on the UI thread. The result path reports to AdLogger and, on API 33 and above, asks for the
 * notification permission.
 */
package app.route.listeners;

import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import logging.AdLogger;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.RouteActivity;
import app.dispatch.DispatchRunnable;

import kotlin.jvm.internal.Intrinsics;

public final class RouteMapClickListener implements GoogleMap.OnMapClickListener, ActivityResultCallback {
    public final RouteActivity activity;


    @Override
    public final void onMapClick(LatLng position) {
        RouteActivity activity = this.activity;
        int i = RouteActivity.classInitMarker;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(position, "it");
        // routeRunning is set by RouteMapLoadedCallback and cleared by RouteClearTask kind 0, so
        // taps are ignored while a route plays.
        if (!activity.routeRunning) {
            activity.runOnUiThread((Runnable)(new DispatchRunnable(activity, position, 8)));
        }

    }

    @Override
    public final void onActivityResult(Object o) {
        RouteActivity activity = this.activity;
        ActivityResult result = (ActivityResult) o;
        int i = RouteActivity.classInitMarker;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AdLogger.onResult(activity);
        // The runtime notification permission exists from Android 13 (API 33); older versions skip
        // the request.
        if (Build.VERSION.SDK_INT >= 33) {
            activity.requestNotificationPermission();
        }

    }

    public RouteMapClickListener(RouteActivity activity) {
        this.activity = activity;
    }
}
