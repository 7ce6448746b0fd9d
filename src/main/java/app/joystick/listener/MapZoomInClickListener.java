/*
 * Serves three map-screen buttons from one class, the branch chosen by the action code given at
 * construction. Code 0 animates the map one zoom step in, and code 1 opens the city search screen.
 * Any other code shows the tutorial sheet and then sends an analytics event named after the banner
 * that matches the developer-options setting. Any throwable from the body is caught and rethrown
 * unchanged.
 */
package app.joystick.listener;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import analytics.Analytics;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.SearchCityActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick.JoystickActivity;

import org.json.JSONObject;

public final class MapZoomInClickListener implements View.OnClickListener {
    public final int action;
    public final JoystickActivity activity;

    @Override
    public final void onClick(View view) {
        try {
            switch (action) {
                case 0:
                    {
                        JoystickActivity activity = this.activity;
                        int initMarker = JoystickActivity.initMarker;
                        GoogleMap googleMap = activity.getMap();
                        // getMap can yield null, and then the click does nothing instead of
                        // failing.
                        if (googleMap != null) {
                            googleMap.animateCamera(CameraUpdateFactory.zoomIn());
                        }
                        return;
                    }
                case 1:
                    {
                        JoystickActivity activity = this.activity;
                        int initMarker = JoystickActivity.initMarker;
                        SearchCityActivity.start(activity, 7);
                        return;
                    }
                default:
                    {
                        JoystickActivity activity = this.activity;
                        int initMarker = JoystickActivity.initMarker;
                        activity.showTutorialSheet();
                        // The setting is read with a default of 0, so a missing key counts as off.
                        // A stored 1 makes the ternary 1, the test 1 == 0 fails, and the
                        // mock-location event is logged.
                        Context applicationContext = activity.getApplicationContext();
                        // Report which banner was clicked, depending on whether developer options are on
                        if ((Settings.Secure.getInt(applicationContext.getContentResolver(),
                                "development_settings_enabled", 0) != 0 ? 1 : 0) == 0) {
                            Log.e("REPORTING",
                                    "-----------------EnableDeveloperOptionsBanner---------------------------------");
                            Log.e("REPORTING", "click");
                            // JSONObject.put declares the checked JSONException, which the catch
                            // below handles.
                            Analytics.getInstance().logEvent("EnableDeveloperOptionsBanner", new JSONObject().put("action", "click"));
                        } else {
                            Log.e("REPORTING",
                                    "-----------------EnableMockLocationBanner---------------------------------");
                            Log.e("REPORTING", "click");
                            Analytics.getInstance().logEvent("EnableMockLocationBanner", new JSONObject().put("action", "click"));
                        }
                        return;
                    }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns, so this throw only satisfies the compiler, and the caller
            // receives the original throwable unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    public MapZoomInClickListener(JoystickActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check happens and the object is thrown as it
        // came.
        throw (T) thrown;
    }
}
