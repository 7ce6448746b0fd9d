/*
 * Handles the two buttons of a permission popup on the route screen. Confirming hands the activity
 * to AdLogger and, on API 33 or later, asks the activity to request notification permission.
 * Cancelling opens the system dialog that exempts this package from battery optimisation.
 */
package app.route.listeners

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.RouteActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.widget.FloatingPermissionPop
import logging.AdLogger

/** The route screen's battery-optimisation popup, as the joystick screen's PowerPermissionHandler. */
class FloatingPermissionListener(val activity: RouteActivity, val context: Context) : FloatingPermissionPop.PermissionCallback {

    override fun onConfirm() {
        AdLogger.handleFloatingPermission(activity)
        // The notification runtime permission only exists from API 33, so older versions skip the
        // request.
        if (Build.VERSION.SDK_INT >= 33) {
            activity.requestNotificationPermission()
        }
    }

    override fun onCancel() {
        try {
            // The intent's data must be a package URI naming this app. If no activity handles the
            // action, the exception is only printed and no settings screen appears.
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            intent.data = Uri.parse("package:${context.packageName}")
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
