/*
 * When the settings screen's permission popup is cancelled, it collects the location permissions
 * not yet granted. Depending on a stored flag, it then either opens the app settings page or
 * requests those permissions again. Confirming does nothing.
 */
package app.listeners2

import app.util.AppPrefs
import compat.ActivityBase
import kotlin.Unit
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.SettingActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.widget.FloatingPermissionPop

class LocationPermissionCallback(val activity: SettingActivity) : FloatingPermissionPop.PermissionCallback {
    override fun onConfirm() {}
    override fun onCancel() {
        val act = activity
        val list = ArrayList<String>()
        val permissions = act.locationPermissions
        val mappedResults = ArrayList<Any>(permissions.size)
        // Every permission whose check result is not zero (granted) is collected. For example, two
        // missing out of three yields a two-element list.
        for (s in permissions) {
            if (ActivityBase.checkSelfPermission(act, s) != 0) {
                list.add(s)
            }
            mappedResults.add(Unit)
        }
        // If every permission is already granted, nothing happens.
        if (list.size != 0 && list.size > 0) {
            AppPrefs.getInstance()
            // The flag defaults to false, so an absent key means the permissions are requested,
            // not sent to settings.
            if (AppPrefs.preferences.getBoolean("KEY_LOCATION_GO_SETTING", false)) {
                act.openAppSettings(act)
            } else {
                // Only the missing permissions are requested, and the result returns to the
                // activity tagged with request code 1001.
                act.requestPermissions(list.toTypedArray<String>(), 1001)
            }
        }
    }
}
