/*
 * Can be run as a function or through Callback2. It posts a MockStartedEvent with code 2, stops
 * ConnectService, and then continues the route flow on the activity.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route

import android.content.Intent
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.ConnectService
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.home.HomeActivity
import eventbus.EventBusHelper

class StopConnectServiceAction(private val activity: RouteActivity) : () -> Unit, callback.Callback2 {

    override fun call() = invoke()


    override fun invoke() {
        // Any exception from posting or stopping is swallowed, so the route step below still runs.
        try {
            EventBusHelper.getDefault().post(HomeActivity.MockStartedEvent(2))
            val intent = Intent(activity, ConnectService::class.java)
            activity.stopService(intent)
        } catch (e: Exception) {
        }

        if (activity.routeDrawn)
            activity.beginRoute()
        else
            activity.checkRouteAccess()
    }

}
