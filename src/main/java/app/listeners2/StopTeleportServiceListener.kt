/*
 * On confirm, it posts a ConsentEvent carrying 2, stops TeleportService and continues with
 * postStartTask. Cancel does nothing.
 */
package app.listeners2

import android.content.Intent
import eventbus.EventBusHelper
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.TeleportService
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.home.HomeActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.ServiceInterruptionPop

class StopTeleportServiceListener(val activity: MockLocationActivity) : ServiceInterruptionPop.ConfirmListener {
    override fun onConfirm() {
        try {
            // The event is posted before the stop, so it still goes out if stopService throws.
            EventBusHelper.getDefault().post(HomeActivity.ConsentEvent(2))
            activity.stopService(Intent(activity, TeleportService::class.java))
        } catch (e: Exception) {}
        // This runs after the try block whatever happened inside it, because caught exceptions are
        // discarded silently.
        activity.postStartTask()
    }

    override fun onCancel() {}
}
