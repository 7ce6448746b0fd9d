/*
 * Checks that StartupActivity shows the auto_start_not_found toast when its Open control is
 * clicked and no auto-start settings page exists.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui

import android.app.Application
import android.os.Looper
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartupActivityTest {
    @Test
    fun openWithoutAnAutoStartPageFallsBackToTheToast() {
        val activity = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        // "Open": no auto-start settings page resolves on a stock device, so the app shows its toast.
        activity.binding.subtitleText.performClick()
        // Runs the work posted by the click, so the toast has been shown before it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // showedToast matches by text, so the assertion holds for any toast with this string.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.auto_start_not_found)))
    }
}
