package app.route.listeners

import android.location.Location
import app.util.LocationHelper
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.RouteActivity

/** The route screen's live fix: a fix centres the map on it, no fix shows the default place. */
class LocationCallback(private val activity: RouteActivity) : LocationHelper.LocationCallback {
    override fun onLocation(location: Location?) {
        if (location != null) {
            activity.onLocationFound(location)
        } else {
            activity.showDefaultLocation()
        }
    }

    override fun onError(error: String?) {
        activity.showDefaultLocation()
    }
}
