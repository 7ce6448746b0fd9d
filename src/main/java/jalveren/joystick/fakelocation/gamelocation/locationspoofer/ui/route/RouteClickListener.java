package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route;

import app.util.AppStateKt;

import android.provider.Settings;
import android.util.Log;
import android.view.View;

import app.databinding.MainSheetBinding;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import analytics.Analytics;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.SearchCityActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport.PathwayAdapter;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves several views. actionId picks the action: 0 opens the guide sheet and logs a
 * banner tap, 1 sets the transport, 2 opens city search, 3 restores the waypoints, 4 clears the
 * end point, and any other value starts or stops the route.
 */
public final class RouteClickListener implements View.OnClickListener {
    public final int actionId;
    public final RouteActivity activity;

    public RouteClickListener(RouteActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            // one is changed only in case 0, which always returns, so case 1 always passes 1 to
            // updateTransportIcons and the seek bar.
            int one = 1;
            int zeroConst = RouteActivity.zeroConst;
            switch (this.actionId) {
                case 0: 
                    RouteActivity activity = this.activity;
                    Intrinsics.checkNotNullParameter(activity, "this$0");

                    activity.showGuideSheet();
                    int zero = 0;

                    // The setting is read with a default of 0, so a missing setting counts as
                    // developer options being off.
                    int devEnabled = Settings.Secure.getInt(activity.getApplicationContext().getContentResolver(), "development_settings_enabled", zero);

                    // Reports which setup banner was tapped, depending on whether developer options are on
                    one = devEnabled != 0 ? 1 : zero;
                    // Developer options off logs EnableDeveloperOptionsBanner. On logs
                    // EnableMockLocationBanner.
                    if (one == 0) {
                        Log.e("REPORTING", "-----------------EnableDeveloperOptionsBanner---------------------------------");
                        Log.e("REPORTING", "click");
                        // JSONObject.put can throw the checked JSONException. The outer catch
                        // rethrows it unchanged.
                        Analytics.getInstance().logEvent("EnableDeveloperOptionsBanner", new JSONObject().put("action", "click"));
                        return;
                    } else {
                        Log.e("REPORTING", "-----------------EnableMockLocationBanner---------------------------------");
                        Log.e("REPORTING", "click");
                        Analytics.getInstance().logEvent("EnableMockLocationBanner", new JSONObject().put("action", "click"));
                        return;
                    }

                case 1: 
                    activity = this.activity;
                    Intrinsics.checkNotNullParameter(activity, "this$0");

                    activity.updateTransportIcons(one);
                    ((MainSheetBinding) activity.getBinding()).seekBar.setProgress(one);
                    return;

                case 2: 
                    activity = this.activity;
                    Intrinsics.checkNotNullParameter(activity, "this$0");

                    activity.unsetIndex = 2;
                    SearchCityActivity.start(activity, 6);
                    return;

                case 3: 
                    activity = this.activity;
                    Intrinsics.checkNotNullParameter(activity, "this$0");

                    // clear plus addAll keeps the same list object, so anything holding
                    // activity.waypoints sees the restored entries.
                    activity.waypoints.clear();
                    activity.waypoints.addAll(activity.tempWaypoints);

                    PathwayAdapter pathwayAdapter = activity.pathwayAdapter;
                    // An unset adapter ends in an exception here, not a silent skip.
                    if (pathwayAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pathwayAdapter");
                        throw null;
                    } else {
                        pathwayAdapter.updateItems(activity.waypoints);
                        activity.updatePathwayUi();

                        ((MainSheetBinding) activity.getBinding()).cardTwo.setVisibility(8);
                        return;
                    }

                case 4: 
                    activity = this.activity;
                    Intrinsics.checkNotNullParameter(activity, "this$0");

                    ((MainSheetBinding) activity.getBinding()).textEight.setText("");

                    if (activity.endMarker != null) {
                        Marker endMarker = activity.endMarker;
                        if (endMarker != null) {
                            endMarker.remove();
                        }
                    }

                    if (activity.routePolyline != null) {
                        Polyline routePolyline = activity.routePolyline;
                        if (routePolyline != null) {
                            routePolyline.remove();
                        }
                    }

                    activity.routePolyline = null;
                    ((MainSheetBinding) activity.getBinding()).imageFour.setVisibility(8);
                    // A latitude of exactly 0.0 marks "no end point" for the start check below. A
                    // real point on the equator is therefore treated as unset as well.
                    activity.endLatLng = new LatLng(0.0, 0.0);
                    activity.routeDrawn = false;

                    ((MainSheetBinding) activity.getBinding()).linearThird.setBackground(activity.getDrawable(R.drawable.rounded_third));
                    ((MainSheetBinding) activity.getBinding()).textThirteen.setText("");
                    return;

                default: 
                    activity = this.activity;
                    Intrinsics.checkNotNullParameter(activity, "this$0");

                    // Only acts once both the start and the end point are set
                    if (activity.beginLatLng.latitude != 0.0 && activity.endLatLng.latitude != 0.0) {
                        // Order matters. A running route is stopped first. Otherwise the other
                        // services are checked in turn, and only the first one found running shows
                        // a popup. The route starts, or access is checked, only when none of them
                        // is running.
                        if (activity.routeRunning) {
                            activity.stopRoute();
                        } else if (AppStateKt.isGpsAndFloatingServiceRunning(activity)) {
                            String reason = activity.getString(R.string.detec_ion_ing_a_location_spoofe_r_while_we_are_working_on_the_route_pl_ease_sto_p_it_and_start_mocking_the_route);
                            Intrinsics.checkNotNullExpressionValue(reason, "getString(R.string.detec\u2026_start_mocking_the_route)");

                            AppStateKt.showInterruptionPopup(activity, reason, new StopGpsServiceAction(activity));
                        } else if (AppStateKt.isTeleportServiceRunning(activity)) {
                            String reason = activity.getString(R.string.detec_ion_ing_teleport_service_while_we_are_working_on_the_route_pl_ease_sto_p_it_and_start_mocking_the_route);
                            Intrinsics.checkNotNullExpressionValue(reason, "getString(R.string.detec\u2026_start_mocking_the_route)");

                            AppStateKt.showInterruptionPopup(activity, reason, new StopTeleportServiceAction(activity));
                        } else if (AppStateKt.isJoystickServiceRunning(activity)) {
                            String reason = activity.getString(R.string.detec_ion_ing_virtual_joystick_while_we_are_working_on_the_route_pl_ease_sto_p_it_and_start_mocking_the_route);
                            Intrinsics.checkNotNullExpressionValue(reason, "getString(R.string.detec\u2026_start_mocking_the_route)");

                            AppStateKt.showInterruptionPopup(activity, reason, new StopJoystickServiceAction(activity));
                        } else if (AppStateKt.isConnectServiceRunning(activity)) {
                            String reason = activity.getString(R.string.detec_ion_ing_connection_with_pc_and_start_the_route);
                            Intrinsics.checkNotNullExpressionValue(reason, "getString(R.string.detec\u2026h_pc_and_start_the_route)");

                            AppStateKt.showInterruptionPopup(activity, reason, new StopConnectServiceAction(activity));
                        } else {
                            // A drawn route starts at once. Without one, checkRouteAccess runs
                            // instead.
                            if (activity.routeDrawn) {
                                activity.beginRoute();
                            } else {
                                activity.checkRouteAccess();
                            }
                        }
                    }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from the analytics calls leave onClick unwrapped, with their
            // original type.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased and never checked, so the original throwable is thrown as is. The
        // method never returns normally. Its return type only lets callers write "throw
        // rethrow(...)".
        throw (T) thrown;
    }
}
