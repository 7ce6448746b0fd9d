/*
 * On a long press, marks mocking as active and then checks the route, teleport and joystick
 * services in that order. The first one found running gets an interruption popup whose listener
 * can stop that service; if none are running, the activity's start task is posted. The location
 * display is refreshed in every case.
 */
package app.listeners2

import android.graphics.drawable.Drawable
import android.widget.ImageButton
import app.dialog2.MarkerTouchListener
import com.lxj.xpopup.core.PopupInfo
import app.util.isJoystickServiceRunning
import app.util.isRouteServiceRunning
import app.util.isTeleportServiceRunning
import com.google.android.gms.maps.model.Marker
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.ServiceInterruptionPop

class ServiceCheckMarkerHandler(
    private val activity: MockLocationActivity,
    view: ImageButton,
    pressedIcon: Drawable,
    unpressedIcon: Drawable
) : MarkerTouchListener(view) {
    override fun onLongPress(marker: Marker) {
        // Set before any check, so mocking is flagged active even when a popup appears and nothing
        // starts yet.
        activity.mockingActive = true
        // Only the first running service gets a popup: with both route and joystick running, only
        // the route popup is shown.
        if (isRouteServiceRunning(activity)) {
            val flag = PopupInfo()
            // Each popup ignores the back button, so the user must answer it.
            flag.isDismissOnBackPressed = false
            val view = ServiceInterruptionPop(activity, activity.getString(R.string.routing_playing_content), StopRouteServiceListener(activity))
            view.popupInfo = flag
            view.show()
        } else if (isTeleportServiceRunning(activity)) {
            val flag = PopupInfo()
            flag.isDismissOnBackPressed = false
            val view = ServiceInterruptionPop(activity, activity.getString(R.string.teleport_playing_content), StopTeleportServiceListener(activity))
            view.popupInfo = flag
            view.show()
        } else if (isJoystickServiceRunning(activity)) {
            val flag = PopupInfo()
            flag.isDismissOnBackPressed = false
            val view = ServiceInterruptionPop(activity, activity.getString(R.string.joy_playing_content), StopJoystickServiceListener(activity))
            view.popupInfo = flag
            view.show()
        } else {
            // Reached only when none of the three services is running.
            activity.postStartTask()
        }
        MockLocationActivity.updateLocationOnUi(activity, activity.currentMarker?.position)
    }
}
