package app.route.listeners

import android.location.Location
import app.util.LocationHelper
import com.google.android.gms.maps.model.LatLng
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.RouteActivity

/**
 * The reverse-geocoding answer for a tapped route point. The lookup hands back no address, so the
 * marker keeps the title it was placed with.
 */
class RouteAddressListener(private val activity: RouteActivity, private val latLng: LatLng) : LocationHelper.LocationCallback {
    override fun onLocation(location: Location?) {
    }

    override fun onError(error: String?) {
    }
}
