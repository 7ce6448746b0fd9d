package app.joystick.listener

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import logging.AdLogger
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick.JoystickActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.widget.FloatingPermissionPop

class PowerPermissionHandler(val activity: JoystickActivity, val context: Context) : FloatingPermissionPop.PermissionCallback {

    override fun onConfirm() {
        AdLogger.onPermissionPopConfirmed(activity)
        // The notification permission request is only made on API 33 and above.
        if (Build.VERSION.SDK_INT >= 33) {
            activity.requestNotificationPermission()
        }
    }

    override fun onCancel() {
        try {
            // Asks to exempt this package from battery optimization. A launch failure is only
            // printed.
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            intent.data = Uri.parse("package:${context.packageName}")
            activity.permissionLauncher.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
