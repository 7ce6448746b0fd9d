/*
 * Serves two roles for RouteActivity: it records the map zoom whenever the camera changes, and it
 * handles a returned activity result by checking device settings before starting or stopping a
 * route. The result path needs both developer options and mock location turned on. Failing either
 * check shows the guide sheet instead.
 */
package app.route.listeners;

import android.content.Context;
import android.provider.Settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

import app.util.AppStateKt;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.RouteActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RouteCameraListener implements GoogleMap.OnCameraChangeListener, ActivityResultCallback {
    public final RouteActivity activity;


    @Override
    public final void onCameraChange(CameraPosition position) {
        RouteActivity activity = this.activity;
        int i = RouteActivity.classInitMarker;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(position, "it");
        // Only the zoom is kept; the camera target, tilt and bearing are not stored.
        activity.currentZoom = position.zoom;
    }

    @Override
    public final void onActivityResult(Object o) {
        RouteActivity activity = this.activity;
        ActivityResult result = (ActivityResult) o;
        int i = RouteActivity.classInitMarker;
        boolean developerOptionsEnabled = false;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Context context = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
        // Reads the system developer-options setting and defaults to 0, meaning off, when the
        // setting is missing.
        if (Settings.Secure.getInt(context.getContentResolver(), "development_settings_enabled", 0) != 0) {
            developerOptionsEnabled = true;
        }

        if (developerOptionsEnabled) {
            Context appContext = activity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(appContext, "applicationContext");
            if (AppStateKt.isMockLocationEnabled(appContext)) {
                // If the mock permission check fails, the handler returns without starting,
                // stopping or showing the guide sheet.
                if (!activity.checkMockPermission()) {
                    return;
                }

                // Acts as a toggle: a running route service is stopped, and otherwise a new route
                // begins.
                if (!AppStateKt.isRouteServiceRunning(activity)) {
                    activity.beginRoute();
                } else {
                    activity.stopRoute();
                }
                return;
            }
        }

        activity.showGuideSheet();

    }

    public RouteCameraListener(RouteActivity activity) {
        this.activity = activity;
    }
}
