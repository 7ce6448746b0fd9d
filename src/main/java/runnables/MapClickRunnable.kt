package runnables

import com.google.android.gms.maps.model.LatLng
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.RouteActivity

/** Map work posted to the UI thread; kind 7 puts the route screen's marker on a point. */
class MapClickRunnable(private val latLng: LatLng, private val activity: RouteActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 7) {
            activity.setCurrentMarker(latLng, activity.getString(R.string.route))
        }
    }
}
