package app.joystick.listener

import android.content.Context
import android.location.Location
import logging.AdLogger
import app.util.LocationHelper
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick.JoystickActivity

/**
 * Takes a single fix: locating stops after the first callback, even when the location is null.
 */
class LocationUpdateHandler(val activity: JoystickActivity) : LocationHelper.LocationCallback {

    override fun onLocation(location: Location?) {
        location?.let {
            // The longitude goes in first, and the result is read back with index 0 as longitude
            // and index 1 as latitude.
            val converted = AdLogger.transformCoordinates(it.longitude, it.latitude)
            it.longitude = converted[0]
            it.latitude = converted[1]
            activity.moveToLocation(it)
        }
        stopLocating(activity)
    }

    /**
     * An error does not stop locating.
     */
    override fun onError(message: String?) {
        // No specific handling needed
    }

    private fun stopLocating(context: Context) {
        // Lazily creates the shared helper before stopping it
        if (LocationHelper.instance == null) {
            LocationHelper.instance = LocationHelper(context)
        }
        val helper = LocationHelper.instance
        helper?.stopLocating()
    }
}
