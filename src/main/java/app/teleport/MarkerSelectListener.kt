package app.teleport

import android.view.View
import android.widget.TextView
import util.ListUtils
import app.databinding.TeleportBinding
import app.dialog2.MarkerTouchListener
import app.dispatch.DispatchRunnable
import app.util.isTeleportServiceRunning
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.maps.model.Marker
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport.TeleportActivity

class MarkerSelectListener(@JvmField val activity: TeleportActivity, view: TextView) :
    MarkerTouchListener(view) {

    /**
     * Adds the selected marker as a path point; nothing changes while the teleport service is
     * running.
     */
    override fun onLongPress(marker: Marker?) {
        if (isTeleportServiceRunning(activity)) {
            return
        }
        // A path holds at most 20 points
        if (activity.pathways.size == 20) {
            ToastUtils.showShort(activity.getString(2131886430))
            return
        }
        val selectedMarker = activity.selectedMarker
        if (selectedMarker != null) {
            val pathWay = PathWay(
                selectedMarker.title ?: "Unknown",
                selectedMarker.position
            )
            // A point with the same name and position is added only once.
            if (!activity.pathways.contains(pathWay)) {
                activity.pathways.add(pathWay)
            }
        }
        // The first point is shown as the start; the end is shown only once two or more points
        // exist.
        val first = activity.pathways[0]
        TeleportActivity.binding(activity).startText.text = first.name
        (activity.getBinding() as TeleportBinding).startLayout.visibility = View.VISIBLE
        if (activity.pathways.size > 1) {
            val list = activity.pathways
            val last = list[ListUtils.lastIndex(list)]
            TeleportActivity.binding(activity).endText.text = last.name
            (activity.getBinding() as TeleportBinding).endLayout.visibility = View.VISIBLE
        }
        activity.scheduleUpdate(80L)
        activity.updateMarkers()
        val latLng = activity.selectedMarker?.position
        activity.runOnUiThread(DispatchRunnable(latLng, activity, 10))
    }
}
