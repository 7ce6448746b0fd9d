/*
 * Asks the activity to request location permissions, but only on API 23 (M) or newer. On older
 * versions it does nothing.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route

import android.os.Build

class RequestLocationPermissionAction(private val activity: RouteActivity) : () -> Unit {

    override fun invoke() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            activity.requestLocationPermissions()
    }

}
