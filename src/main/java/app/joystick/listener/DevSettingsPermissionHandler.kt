package app.joystick.listener

import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick.JoystickActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.widget.FloatingPermissionPop

/**
 * On cancel, opens developer settings; confirm does nothing.
 */
class DevSettingsPermissionHandler(val activity: JoystickActivity) : FloatingPermissionPop.PermissionCallback {

    override fun onConfirm() {
        // No action needed
    }

    override fun onCancel() {
        try {
            val devIntent = Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)
            // Checks that some activity handles the settings intent before launching it; otherwise
            // the fallback is used. Any exception is ignored.
            val resolveInfo = activity.packageManager.queryIntentActivities(
                Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS),
                PackageManager.MATCH_DEFAULT_ONLY
            )
            if (resolveInfo.isNotEmpty()) {
                activity.locationSettingsLauncher.launch(devIntent)
            } else {
                activity.locationSettingsLauncher.launch(Intent(Settings.ACTION_SETTINGS))
            }
        } catch (e: Exception) { /* ignore */ }
    }
}
