package popups

import app.input.ListenerAdapter
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.widget.FloatingPermissionPop

/**
 * What a permission popup runs when it closes: the block, wrapped the way
 * FloatingPermissionPop.onDismiss unwraps it (a ListenerAdapter around a no-argument function).
 */
fun PopupDismissListener(onDismiss: () -> Unit): FloatingPermissionPop.DismissCallback = ListenerAdapter(onDismiss)
