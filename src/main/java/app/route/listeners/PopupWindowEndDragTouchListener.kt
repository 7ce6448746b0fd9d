/*
 * Makes a long-pressed marker the route's destination. Its title fills two labels and its position
 * becomes endLatLng. The existing route line is discarded so a new one can be drawn, and the
 * markers are then refreshed.
 */
package app.route.listeners

import android.view.View
import android.widget.TextView
import app.dialog2.MarkerTouchListener
import com.google.android.gms.maps.model.Marker
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.RouteActivity

/** The info window's "End": the pressed marker becomes the route's destination. */
class PopupWindowEndDragTouchListener(@JvmField val activity: RouteActivity, view: TextView) :
    MarkerTouchListener(view) {

    override fun onLongPress(marker: Marker?) {
        // Uses the passed marker, else the activity's current one. If both are null the press is
        // ignored.
        val picked = marker ?: activity.currentMarker ?: return
        val name = picked.title ?: ""
        activity.binding.textEight.text = name
        activity.binding.textThirteen.text = name
        activity.binding.imageFour.visibility = View.VISIBLE
        activity.endLatLng = picked.position
        // A route computed for the old destination is dropped, both its drawn flag and its
        // polyline, so it cannot be mistaken for the new one.
        activity.routeDrawn = false
        activity.routePolyline?.remove()
        activity.routePolyline = null
        picked.hideInfoWindow()
        activity.refreshMarkers()
    }
}
