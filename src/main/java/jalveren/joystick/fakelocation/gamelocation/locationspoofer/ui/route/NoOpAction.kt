/*
 * Shared zero-argument action that does nothing, for callers that need a placeholder.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route

object NoOpAction : () -> Unit {

    override fun invoke() {
    }

}
