/*
 * Receives the outcome of a LocationHelper lookup for a MockLocationActivity and one LatLng. A
 * location fix is ignored, and only an error message has any effect.
 */
package app.listeners2

import android.location.Location
import app.util.LocationHelper
import com.google.android.gms.maps.model.LatLng
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity

class AddressLocationCallback(val activity: MockLocationActivity, val latLng: LatLng) :
    LocationHelper.LocationCallback {
    override fun onLocation(location: Location?) {
    }

    override fun onError(s: String?) {
        // The error is wrapped in a task built from the activity, the coordinates, the message and
        // 3. runOnUiThread runs that task at once when already on the UI thread and queues it
        // otherwise.
        activity.runOnUiThread(
            com.applovin.exoplayer2.m.q_2(
                activity,
                latLng,
                s,
                3)
        )
    }
}
