/*
 * Opens the setup and how-to screen with the "how" extra and checks which section it shows. On a
 * fresh device the mock-location section is visible, and its settings button opens the device-info
 * settings. Once developer settings are on and the mock-location app-op is allowed, a newly built
 * screen shows the developer section and hides the mock one.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui

import android.app.AppOpsManager
import android.app.Application
import android.content.Intent
import android.os.Process
import android.provider.Settings
import android.view.View
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.TestProviderShadow

/** How to use (J28): the missing setup step first; once both are done, the tutorial video. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [TestProviderShadow::class])
class AlmostThereActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Builds a new activity on each call, so the section is chosen again from the current
     * settings.
     */
    private fun howToUse() = Robolectric.buildActivity(AlmostThereActivity::class.java,
        Intent(app, AlmostThereActivity::class.java).putExtra("how", "how")).setup().get()

    @Test
    fun showsTheMissingStepThenTheVideo() {
        val fresh = howToUse()
        assertEquals(View.VISIBLE, fresh.findViewById<View>(R.id.mock_layout).visibility)
        fresh.findViewById<View>(R.id.open_settings).performClick()
        assertEquals(Settings.ACTION_DEVICE_INFO_SETTINGS, shadowOf(fresh).nextStartedActivity.action)

        // Both setup steps are marked done before the second build.
        Settings.Secure.putInt(app.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1)
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val ready = howToUse()
        assertEquals(View.VISIBLE, ready.findViewById<View>(R.id.developer_layout).visibility)
        assertEquals(View.GONE, ready.findViewById<View>(R.id.mock_layout).visibility)
    }
}
