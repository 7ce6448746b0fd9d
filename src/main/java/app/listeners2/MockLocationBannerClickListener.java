/*
 * Handles two map screen clicks, chosen by kind: zooming the map in, or opening the setup guide
 * and logging an analytics event. The event name depends on the system developer options setting:
 * one name when they are off, another when they are on. A JSONException from building the event
 * payload is rethrown unchecked through sneakyThrow.
 */
package app.listeners2;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import analytics.Analytics;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class MockLocationBannerClickListener implements View.OnClickListener
{
    public final int kind;
    public final MockLocationActivity activity;

    @Override
    public void onClick(View v)
    {
        switch (kind)
        {
            case 0:
            {
                // googleMap is null until the map exists; a click before then is ignored.
                GoogleMap map = activity.googleMap;
                if (map != null) {
                    map.animateCamera(CameraUpdateFactory.zoomIn());
                }
                break;
            }
            default:
            {
                // The guide sheet opens before the event is logged, so the guide still appears
                // even if logging throws.
                activity.showGuideSheet();
                Context applicationContext = activity.getApplicationContext();
                // Report which setup banner was clicked, depending on whether developer options are on
                try {
                    // The default of 0 treats a missing setting as developer options being off.
                    if (Settings.Secure.getInt(applicationContext.getContentResolver(),
                            "development_settings_enabled", 0) == 0)
                    {
                        Log.e("REPORTING",
                                "-----------------EnableDeveloperOptionsBanner---------------------------------");
                        Log.e("REPORTING", "click");
                        Analytics.getInstance().logEvent("EnableDeveloperOptionsBanner", new JSONObject().put("action", "click"));
                    }
                    else
                    {
                        Log.e("REPORTING",
                                "-----------------EnableMockLocationBanner---------------------------------");
                        Log.e("REPORTING", "click");
                        Analytics.getInstance().logEvent("EnableMockLocationBanner", new JSONObject().put("action", "click"));
                    }
                }
                catch (JSONException e) {
                    // sneakyThrow never returns; the throw keyword only lets the compiler accept
                    // this branch as ending the method.
                    throw sneakyThrow(e);
                }
                break;
            }
        }
    }

    public MockLocationBannerClickListener(MockLocationActivity activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is erased at runtime, so no cast check runs and the original checked
        // exception propagates unchanged.
        throw (T) thrown;
    }
}
