/*
 * Drives JoystickActivity from a map tap to its start button. With VIP, JoystickService must start
 * with the picked point; without it, only the unlock popup appears. pickAndStart carries the
 * shared steps, and each test first readies the device and marks the first-use tip as seen.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick

import android.app.Application
import android.content.Context
import android.os.Looper
import app.map.model.MockMessageModel
import com.google.android.gms.maps.model.LatLng
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.AppInstance
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.JoystickService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.TestProviderShadow
import testing.readyDevice
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = AppInstance::class, shadows = [TestProviderShadow::class])
class JoystickActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun deviceReady() {
        // Runs before each test, so every activity starts from the same device setup.
        readyDevice(app)
        // The first-use tip was seen before.
        app.getSharedPreferences("joystick", Context.MODE_PRIVATE).edit().putBoolean("used", true).commit()
    }

    /** Opens the screen, taps the map at [point], waits for its address, then taps start. */
    private fun pickAndStart(point: LatLng): JoystickActivity {
        val activity = Robolectric.buildActivity(JoystickActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.map!!.click(point)
        // Polls for up to 10 s, sleeping 50 ms and idling the looper each round, until the address
        // lookup for the tap marks a point as selected.
        val end = System.currentTimeMillis() + 10_000
        while (!activity.joystickSelected) {
            assertTrue("waiting for the picked point", System.currentTimeMillis() < end)
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        activity.binding.iconJ.performClick()
        // One second of looper time lets delayed work after the start tap run before callers check
        // the outcome.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    @Test
    fun withVipThePickedPointStartsTheJoystick() {
        // Sets the VIP flag before the screen opens.
        app.getSharedPreferences("VIP", Context.MODE_PRIVATE).edit().putBoolean("vip", true).commit()
        val point = LatLng(48.8584, 2.2945)
        pickAndStart(point)

        val started = shadowOf(app).nextStartedService
        assertEquals(JoystickService::class.java.name, started.component!!.className)
        val info = started.getParcelableExtra<MockMessageModel>("info")!!
        assertEquals(4, info.naviType)
        // Both the intent's info and the service's shared currentPosition must hold the picked
        // point.
        assertEquals(point, info.locationModel!!.latLng)
        assertEquals(point, JoystickService.currentPosition.value)
    }

    @Test
    fun withoutVipTheUnlockPopupShowsAndNothingStarts() {
        val activity = pickAndStart(LatLng(48.8584, 2.2945))

        // Without VIP, the start tap leaves a popup on vipController and queues no service.
        assertNotNull(activity.vipController!!.popup)
        assertNull(shadowOf(app).nextStartedService)
    }
}
