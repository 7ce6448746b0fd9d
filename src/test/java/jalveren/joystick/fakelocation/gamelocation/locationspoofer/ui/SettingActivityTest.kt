/*
 * Checks that on a fresh install, with the mock location op denied to this app, SettingActivity
 * marks all four status rows with the pick_circle drawable.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui

import android.app.AppOpsManager
import android.app.Application
import android.os.Process
import org.robolectric.RuntimeEnvironment
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [testing.TestProviderShadow::class])
class SettingActivityTest {
    @Test
    fun freshInstallShowsEveryRowMissing() {
        // As on a device, a fresh install is not the chosen mock location app.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), RuntimeEnvironment.getApplication().packageName, AppOpsManager.MODE_ERRORED)
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Refreshes the rows explicitly, so the check does not depend on when setup reads the
        // permission states.
        activity.refreshStatus()
        val b = activity.binding
        for (icon in listOf(b.locationIcon, b.mockIcon, b.batteryIcon, b.overlayIcon)) {
            // createdFromResId is the resource the icon's drawable was loaded from, so each row
            // must show pick_circle rather than another state's drawable.
            assertEquals(R.drawable.pick_circle, shadowOf(icon.drawable).createdFromResId)
        }
    }
}
