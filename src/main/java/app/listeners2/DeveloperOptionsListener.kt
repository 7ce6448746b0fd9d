/*
 * Answers a permission popup: confirming does nothing, while cancelling opens the system developer
 * settings through the activity's launcher or falls back to the activity's guide sheet.
 */
package app.listeners2

import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.widget.FloatingPermissionPop

class DeveloperOptionsListener(private val activity: MockLocationActivity) : FloatingPermissionPop.PermissionCallback {
    override fun onConfirm() {
    }

    override fun onCancel() {

        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)
            // Asks the package manager which activities can handle the developer-settings intent,
            // so the intent is launched only when some activity resolves it.
            val infos = activity.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            if (infos.size > 0) {
                activity.locationPermissionLauncher.launch(intent)
            } else {
                activity.showGuideSheet()
            }
        } catch (ex: Exception) {
        }
    }

}
