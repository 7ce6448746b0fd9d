/*
 * Location callback that converts a received fix's coordinates, moves the teleport map to it, and
 * then stops the shared LocationHelper.
 */
package app.teleport

import android.location.Location
import logging.AdLogger
import app.util.LocationHelper
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport.TeleportActivity

class MapLocationListener(@JvmField val activity: TeleportActivity) :
    LocationHelper.LocationCallback {

    override fun onLocation(location: Location?) {
        if (location != null) {
            // Convert the coordinates before applying them to the map
            val coords: DoubleArray = AdLogger.toGcj02(location.getLongitude(), location.getLatitude())
            // toGcj02 takes longitude first, and its result keeps that order: index 0 is longitude
            // and index 1 is latitude.
            location.setLongitude(coords[0])
            location.setLatitude(coords[1])
            activity.teleportTo(location)
        }
        // Stopping runs even for a null location. The shared helper is created on demand, so
        // stopLocating has an instance to call.
        if (LocationHelper.instance == null) {
            LocationHelper.instance = LocationHelper(activity)
        }
        val locationHelper: LocationHelper? = LocationHelper.instance
        locationHelper?.stopLocating()
    }

    override fun onError(error: String?) {
        // no-op
    }
}
