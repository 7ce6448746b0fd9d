/*
 * Makes a long-pressed marker the route's start. Its title fills two labels and its position
 * becomes beginLatLng. Any drawn route is removed so it is not shown for the old start, and the
 * markers are then redrawn.
 */
package app.route.listeners

import android.view.View
import android.widget.TextView
import app.dialog2.MarkerTouchListener
import com.google.android.gms.maps.model.Marker
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.RouteActivity

/** The info window's "Begin": the pressed marker becomes the route's start. */
class ItemTouchHelperBeginDragListener(@JvmField val activity: RouteActivity, view: TextView) :
    MarkerTouchListener(view) {

    override fun onLongPress(marker: Marker?) {
        // Falls back to the activity's current marker when the callback passes none. With neither
        // marker, the method returns and nothing changes.
        val picked = marker ?: activity.currentMarker ?: return
        val name = picked.title ?: ""
        activity.binding.textThree.text = name
        activity.binding.textTwelve.text = name
        activity.binding.imageOne.visibility = View.VISIBLE
        activity.beginLatLng = picked.position
        // Clearing routeDrawn and removing the polyline together means no line remains that was
        // computed for the previous start point.
        activity.routeDrawn = false
        activity.routePolyline?.remove()
        activity.routePolyline = null
        picked.hideInfoWindow()
        activity.refreshMarkers()
    }
}
