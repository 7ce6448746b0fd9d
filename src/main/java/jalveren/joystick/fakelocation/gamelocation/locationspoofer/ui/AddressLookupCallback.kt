/*
 * Implements LocationHelper.LocationCallback for HelpActivity's address lookup: a successful
 * result is ignored, and an error, together with the activity and the original fix, goes to
 * runOnUiThread.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui

import android.location.Location
import com.applovin.exoplayer2.m.q_2
import app.util.LocationHelper

class AddressLookupCallback(
    private val activity: HelpActivity,
    private val location: Location,
) : LocationHelper.LocationCallback {

    override fun onLocation(location: Location?) {
    }

    override fun onError(error: String?) {
        // Skips UI work once the activity is finishing.
        if (activity.isFinishing) return
        activity.runOnUiThread(
            q_2(error, activity, location, 2),
        )
    }
}
