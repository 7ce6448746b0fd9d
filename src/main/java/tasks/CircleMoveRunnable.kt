package tasks

import com.google.android.gms.maps.model.LatLng
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity

/**
 * Posted by MockLocationActivity's fluctuation timer (kind 6): moves the radius circle to the next
 * smoothed position, which the next tick then starts from.
 */
class CircleMoveRunnable(val activity: MockLocationActivity, val position: LatLng, val kind: Int) : Runnable {
    override fun run() {
        activity.currentLatLng = position
        activity.radiusCircle?.center = position
    }
}
