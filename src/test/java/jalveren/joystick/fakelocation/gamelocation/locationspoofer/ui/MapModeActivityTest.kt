/*
 * Checks that MapModeActivity begins at its default map mode in the user_data preferences and that
 * a click on its back icon stores mode 1 under MAP_MODE_KEY.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui

import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapModeActivityTest {
    @Test
    fun choosingHybridSavesMode1() {
        val activity = Robolectric.buildActivity(MapModeActivity::class.java).setup().get()
        val prefs = activity.getSharedPreferences("user_data", Context.MODE_PRIVATE)
        // Passes whether the key is absent or already holds the default.
        assertEquals(MapModeActivity.DEFAULT_MAP_MODE, prefs.getInt("MAP_MODE_KEY", MapModeActivity.DEFAULT_MAP_MODE))
        activity.binding.backIcon.performClick()
        // The -1 fallback makes a missing write fail the check.
        assertEquals(1, prefs.getInt("MAP_MODE_KEY", -1))
    }
}
