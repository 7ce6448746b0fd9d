/*
 * Handles a location fix for MockLocationActivity. It converts the coordinates, moves the activity
 * to the converted point and then stops the shared LocationHelper.
 */
package app.listeners2

import android.location.Location
import app.util.LocationHelper
import logging.AdLogger
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity

class LocationUpdateCallback(val activity: MockLocationActivity) : LocationHelper.LocationCallback {
    override fun onLocation(location: Location?) {
        if (location != null) {
            // transformCoordinates takes longitude first, and its result is read as [longitude,
            // latitude]. The Location is changed in place before it is passed on.
            val ds = AdLogger.transformCoordinates(location.longitude, location.latitude)
            location.longitude = ds[0]
            location.latitude = ds[1]
            activity.moveToLocation(location)
        }
        // Lazily create the shared helper
        if (LocationHelper.instance == null) {
            LocationHelper.instance = LocationHelper(activity)
        }
        // Stopping also runs for a null location, so an empty fix still ends locating.
        val helper = LocationHelper.instance
        helper?.stopLocating()
    }

    /**
     * Errors are ignored, and stopLocating is not called on this path.
     */
    override fun onError(s: String?) {
    }
}
