/*
 * Connects an activity result and map point-of-interest taps to the mock location screen: any
 * returned result restarts the screen's work, and a tapped place becomes a marker named after it.
 */
package app.listeners2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PointOfInterest;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity;

public final class MockLocationPoiListener implements ActivityResultCallback<ActivityResult>, GoogleMap.OnPoiClickListener
{
    public final MockLocationActivity activity;

    @Override
    public void onActivityResult(ActivityResult result)
    {
        // The result code and data are not examined, so a cancelled result also triggers
        // startWork.
        activity.startWork();
    }

    @Override
    public void onPoiClick(PointOfInterest poi)
    {
        LatLng latLng = poi.latLng;
        String name = poi.name;
        // Passes the place's coordinates together with its display name.
        activity.placeMarker(latLng, name);
    }

    public MockLocationPoiListener(MockLocationActivity activity)
    {
        this.activity = activity;
    }
}
