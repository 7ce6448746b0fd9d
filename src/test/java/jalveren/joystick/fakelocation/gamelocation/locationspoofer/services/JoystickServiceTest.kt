/*
 * Runs the joystick service with a MockMessageModel that carries naviType 4 and a speed. The first
 * test steers it through the shared JoystickService.heading value while idling the main looper to
 * step time. The gps test provider shows the start point at once, then one step per second along
 * the heading, with 90 moving north and 0 moving east. A second test disables gps and checks that
 * only the network provider is fed and that it is removed when the service is destroyed.
 * currentPosition and heading are shared state, so each test sets them before starting the
 * service.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.services

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.os.Process
import app.map.model.MockMessageModel
import app.map.model.PoiInfoModel
import com.google.android.gms.maps.model.LatLng
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.AppInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import testing.TestProviderShadow
import java.time.Duration

/** J16: started with the extras JoystickActivity puts, the gps test provider moves by heading and speed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppInstance::class, shadows = [TestProviderShadow::class])
class JoystickServiceTest {
    // Frames wait for the clock: an animation an earlier test left running must not loop the first idle for ever.
    @Before
    fun framesFollowTheClock() = ShadowChoreographer.setPaused(true)

    @Test
    fun movesTheGpsTestProviderAlongTheHeadingAtTheSetSpeed() {
        val start = LatLng(48.8584, 2.2945)
        val info = MockMessageModel(PoiInfoModel().apply { latLng = start; name = "Tour Eiffel" }, naviType = 4, speed = 3.0)
        // Cleared so that a position left by another test is not used in place of the start point
        // in info.
        JoystickService.currentPosition.value = null
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // Set before the start so that the first step after the opening point already goes north.
        JoystickService.heading.value = 90
        val controller = Robolectric.buildService(JoystickService::class.java, Intent().putExtra("info", info))
            .create().startCommand(0, 1)
        val lm = controller.get().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The plain idle runs only what is due now, so the provider holds the start point before
        // any step.
        shadowOf(Looper.getMainLooper()).idle()
        val first = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER)!!
        assertEquals(start.latitude, first.latitude, 1e-9)
        assertEquals(start.longitude, first.longitude, 1e-9)

        // One second at 3 along heading 90 moves the point north only.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val north = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER)!!
        // Worked numbers: 3 / 3600 ≈ 0.000833 per second, divided by 111.32 per degree, gives
        // about 7.49e-6 degrees of latitude.
        val step = 3.0 / 3600 / 111.32
        assertEquals(start.latitude + step, north.latitude, 1e-9)
        assertEquals(start.longitude, north.longitude, 1e-9)

        // Heading 0 turns the walk east, widened by the latitude.
        JoystickService.heading.value = 0
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Measured over a further second that starts after the heading change, so the compared
        // pair lies wholly on heading 0.
        val before = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER)!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val east = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER)!!
        assertEquals(before.latitude, east.latitude, 1e-9)
        // Worked numbers: cos(48.8584°) ≈ 0.658, so the longitude step is about 7.49e-6 / 0.658 ≈
        // 1.14e-5 degrees.
        assertEquals(before.longitude + step / Math.cos(Math.toRadians(before.latitude)), east.longitude, 1e-9)

        controller.destroy()
    }

    @Test
    fun withGpsOffTheNetworkTestProviderIsRemovedWhenTheServiceEnds() {
        val info = MockMessageModel(PoiInfoModel().apply { latLng = LatLng(48.8584, 2.2945) }, naviType = 4, speed = 3.0)
        JoystickService.currentPosition.value = null
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val lm = app.getSystemService(LocationManager::class.java)
        // With gps disabled, the service is expected to feed the network provider alone.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val controller = Robolectric.buildService(JoystickService::class.java, Intent().putExtra("info", info))
            .create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER))

        // Only the network provider was added; ending the service takes it away.
        controller.destroy()
        assertNull(lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER))
    }
}
