/*
 * Handles a long press on a map marker by appending the activity's selected marker to the route's
 * list of path points. It then refreshes the labels, the point views and the drawn route. The
 * first point's name goes to distanceText. Once there are two or more points, the last point's
 * name goes to bottomName. Nothing changes while the teleport service runs or when the list
 * already holds 20 points.
 */
package app.teleport

import android.view.View
import android.widget.TextView
import util.ListUtils
import app.databinding.MapScreenBinding as TeleportBinding
import app.dialog2.MarkerTouchListener
import app.dispatch.DispatchRunnable
import app.util.isTeleportServiceRunning
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.maps.model.Marker
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport.TeleportActivity

class MarkerSelectListener(@JvmField val activity: TeleportActivity, view: TextView) :
    MarkerTouchListener(view) {

    override fun onLongPress(marker: Marker?) {
        if (isTeleportServiceRunning(activity)) {
            return
        }
        // A path holds at most 20 points
        if (activity.pathWays.size == 20) {
            ToastUtils.showShort(activity.getString(2131886430))
            return
        }
        val selectedMarker = activity.selectedMarker
        if (selectedMarker != null) {
            // The marker parameter is unused, and the point comes from activity.selectedMarker,
            // with a missing title stored as "Unknown".
            val pathWay = PathWay(
                selectedMarker.title ?: "Unknown",
                selectedMarker.position
            )
            // PathWay is a data class, so contains compares name and position, and pressing the
            // same marker twice adds it once.
            if (!activity.pathWays.contains(pathWay)) {
                activity.pathWays.add(pathWay)
            }
        }
        // Empty only when no marker is selected and no earlier points exist.
        if (activity.pathWays.isEmpty()) {
            return
        }
        val first = activity.pathWays[0]
        TeleportActivity.binding(activity).distanceText.text = first.name
        (activity.binding as TeleportBinding).distanceText.visibility = View.VISIBLE
        if (activity.pathWays.size > 1) {
            val list = activity.pathWays
            val last = list[ListUtils.lastIndex(list)]
            TeleportActivity.binding(activity).bottomName.text = last.name
            (activity.binding as TeleportBinding).bottomName.visibility = View.VISIBLE
        }
        activity.refreshPathwayViews()
        activity.drawRoute()
        val latLng = activity.selectedMarker?.position
        // Posts the selected marker's position, or null if none is selected, together with the
        // value 10.
        activity.runOnUiThread(DispatchRunnable(latLng, activity, 10))
    }
}
