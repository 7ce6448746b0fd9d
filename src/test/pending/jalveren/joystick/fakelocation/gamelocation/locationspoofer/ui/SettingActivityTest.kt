package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui

import android.app.Application
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingActivityTest {
    @Test
    fun freshInstallShowsEveryRowMissing() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        activity.refreshStatus()
        val b = activity.binding
        for (icon in listOf(b.locationIcon, b.mockIcon, b.batteryIcon, b.overlayIcon)) {
            assertEquals(R.drawable.pick_circle, shadowOf(icon.drawable).createdFromResId)
        }
    }
}
