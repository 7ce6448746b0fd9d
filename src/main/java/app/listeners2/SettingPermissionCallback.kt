/*
 * Handles cancel on the settings screen's permission popup by asking to exempt the app from
 * battery optimization through SettingActivity's ignoreBatteryLauncher. Confirm does nothing.
 */
package app.listeners2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.SettingActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.widget.FloatingPermissionPop

class SettingPermissionCallback(
    val activity: Activity,
    val settingActivity: SettingActivity
) : FloatingPermissionPop.PermissionCallback {
    override fun onConfirm() {}
    override fun onCancel() {
        try {
            val intent = Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
            // The package URI uses activity's package name, while the launch uses
            // settingActivity's launcher.
            intent.data = Uri.parse("package:" + activity.packageName)
            settingActivity.ignoreBatteryLauncher.launch(intent)
        } catch (e: Exception) {
            // Launch failures are printed and swallowed.
            e.printStackTrace()
        }
    }
}
