/*
 * Handles both buttons of the mock-location screen's permission popup. Confirm requests the
 * floating permission, and on API 33 or newer also notification permission. Cancel asks the system
 * to exempt this package from battery optimization through the activity's settingsLauncher.
 */
package app.listeners2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import logging.AdLogger
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.widget.FloatingPermissionPop

class MockLocationPermissionCallback(
    val activity: MockLocationActivity,
    val context: Context
) : FloatingPermissionPop.PermissionCallback {
    override fun onConfirm() {
        AdLogger.requestFloatingPermission(activity)
        // API 33 is Android 13, where posting notifications needs a runtime permission, so older
        // versions skip this request.
        if (Build.VERSION.SDK_INT >= 33) {
            val mockActivity = activity
            mockActivity.requestNotificationPermission()
        }
    }

    override fun onCancel() {
        try {
            val intent = Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
            // The package URI is built from the context's package name, while the launch goes
            // through the activity.
            intent.data = Uri.parse("package:" + context.packageName)
            activity.settingsLauncher.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
