/*
 * Connects map taps and the VIP unlock result to the mock location screen. A map tap is posted to
 * the UI thread as a MapClickRunnable. A completed unlock resets the free time, sets the "history"
 * flag, and starts mocking in one of two modes.
 */
package app.listeners2;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import app.runnable.MapClickRunnable;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.utils.VIPFeatureController;

import java.util.Objects;

public final class MockLocationMapListener implements GoogleMap.OnMapClickListener, VIPFeatureController.UnlockCallback
{
    public final MockLocationActivity activity;

    @Override
    public void onUnlocked()
    {
        VIPFeatureController controller = activity.vipFeatureController;
        // Throws NullPointerException if the screen has no VIP controller when the unlock callback
        // fires.
        Objects.requireNonNull(controller);
        controller.resetFreeTime();
        activity.getSharedPreferences("flag", 0).edit().putBoolean("history", true).apply();
        // mockingActive is set to true by ActionClickListener kind 2, which selects the
        // "starticon" start; otherwise the plain "start" is used.
        if (activity.mockingActive) {
            activity.startMocking("starticon");
        }
        else {
            activity.startMocking("start");
        }
    }

    @Override
    public void onMapClick(LatLng latLng)
    {
        // The tapped coordinates are passed unchanged; the runnable's code 6 selects its action.
        activity.runOnUiThread(new MapClickRunnable(activity, latLng, 6));
    }

    public MockLocationMapListener(MockLocationActivity activity)
    {
        this.activity = activity;
    }
}
