/*
 * When the user confirms the interruption popup, it posts a PermissionEvent carrying 2, stops
 * JoystickService and then calls postStartTask on the mock location activity. Cancel does nothing.
 */
package app.listeners2

import android.content.Intent
import eventbus.EventBusHelper
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.JoystickService
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.home.HomeActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.ServiceInterruptionPop

class StopJoystickServiceListener(val activity: MockLocationActivity) : ServiceInterruptionPop.ConfirmListener {
    override fun onConfirm() {
        try {
            // The event is posted first, so subscribers receive it even if stopService then
            // throws.
            EventBusHelper.getDefault().post(HomeActivity.PermissionEvent(2))
            activity.stopService(
                Intent(
                    activity,
                    JoystickService::class.java
                )
            )
        } catch (e: Exception) {
        }
        // This sits outside the try, so it runs even if posting or stopping failed. Those
        // exceptions are dropped without logging.
        activity.postStartTask()
    }

    override fun onCancel() {}
}
