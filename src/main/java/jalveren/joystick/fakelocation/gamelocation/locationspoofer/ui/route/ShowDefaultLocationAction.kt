/*
 * Zero-argument action that calls showDefaultLocation on the given RouteActivity.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route

class ShowDefaultLocationAction(private val activity: RouteActivity) : () -> Unit {

    override fun invoke() {
        activity.showDefaultLocation()
    }

}
