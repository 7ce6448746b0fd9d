/*
 * Appends a long-pressed marker to the route's waypoints as a PathWay built from its title and
 * position. The list is capped at 18 stops. Each addition invalidates the drawn route, then the
 * pathway panel and the markers are refreshed.
 */
package app.route.listeners

import android.widget.TextView
import app.dialog2.MarkerTouchListener
import app.teleport.PathWay
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.maps.model.Marker
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.RouteActivity

/** The info window's "Waypoint": adds the pressed marker as a stop, at most 18. */
class PopupWindowWaypointDragTouchListener(@JvmField val activity: RouteActivity, view: TextView) :
    MarkerTouchListener(view) {

    override fun onLongPress(marker: Marker?) {
        val picked = marker ?: activity.currentMarker ?: return
        // The check runs before the add, so the list never grows past 18. The nineteenth press
        // only shows a toast and leaves the existing route and polyline untouched.
        if (activity.waypoints.size >= 18) {
            ToastUtils.showShort(activity.getString(R.string.max_waypoints_limit))
            return
        }
        // A marker without a title is stored with an empty name. Pressing the same marker twice
        // adds it twice.
        activity.waypoints.add(PathWay(picked.title ?: "", picked.position))
        activity.routeDrawn = false
        activity.routePolyline?.remove()
        activity.routePolyline = null
        picked.hideInfoWindow()
        activity.updatePathwayUi()
        activity.refreshMarkers()
    }
}
