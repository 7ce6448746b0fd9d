/*
 * Connects two lambdas to the permission popup callback: confirming runs allowAction, and
 * cancelling runs denyAction.
 */
package app.util

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.widget.FloatingPermissionPop

class PermissionPopListener(
    private val allowAction: () -> Unit,
    private val denyAction: () -> Unit): FloatingPermissionPop.PermissionCallback
{

    override fun onConfirm() {
        allowAction()
    }

    override fun onCancel() {
        denyAction()
    }
}
