package app.runnable

import com.google.android.gms.maps.model.LatLng
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity

/**
 * Posted by MockLocationMapListener on a map tap (kind 6): the tapped point becomes the single
 * selection marker, without a name until the user names it as a favourite.
 */
class MapClickRunnable(val activity: MockLocationActivity, val latLng: LatLng, val kind: Int) : Runnable {
    override fun run() {
        activity.placeMarker(latLng, "")
    }
}
