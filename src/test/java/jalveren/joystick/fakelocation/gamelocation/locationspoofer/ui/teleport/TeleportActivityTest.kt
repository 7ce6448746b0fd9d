/*
 * Robolectric tests of the teleport screen on a readied device. A helper opens TeleportActivity
 * and adds three map stops through the Add view in the info window. Each test then clicks the
 * toolbar layout. With the VIP preference set, that click must start TeleportService with the
 * stops and the activity's speed. Without it, the VIP controller's popup appears and no service
 * starts.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import app.teleport.PathWay
import com.google.android.gms.maps.model.LatLng
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.AppInstance
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.TeleportService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import testing.touch
import java.time.Duration

/** J13: three stops added from the map; with VIP start hands the legs to TeleportService. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppInstance::class, shadows = [TestProviderShadow::class])
class TeleportActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Shadow of the main looper: the tests idle it after each action so that posted work has run
     * before they assert.
     */
    private val looper = shadowOf(Looper.getMainLooper())
    /**
     * Three points in a fixed order: the helper checks that pathWays keeps this order, and the VIP
     * test expects the service's legs in the same order.
     */
    private val stops = listOf(LatLng(48.8584, 2.2945), LatLng(48.8606, 2.3376), LatLng(48.8530, 2.3499))

    @Before
    fun deviceReady() {
        // Runs before every test, so the screen opens with permissions, the mock-location app op
        // and the server address already set.
        readyDevice(app)
    }

    /** Opens the screen and, for each stop, taps the map there and touches "Add" in the info window. */
    private fun addStops(): TeleportActivity {
        val activity = Robolectric.buildActivity(TeleportActivity::class.java).setup().get()
        looper.idle()
        for (stop in stops) {
            // The map is force-unwrapped, so it must be ready once setup and idle have run, or the
            // test fails with NullPointerException.
            activity.map!!.click(stop)
            looper.idle()
            val add = activity.map!!.infoWindowView!!.findViewById<View>(R.id.add)
            touch(add)
            // Moves the clock 200 ms ahead so that delayed work posted by the Add touch runs
            // before the next stop is tapped.
            looper.idleFor(Duration.ofMillis(200))
        }
        assertEquals(stops, activity.pathWays.map { it.latLng })
        return activity
    }

    @Test
    fun withVipStartHandsTheStopsToTheService() {
        // commit writes synchronously, so the flag is stored before the activity is built and
        // reads it.
        app.getSharedPreferences("VIP", Context.MODE_PRIVATE).edit().putBoolean("vip", true).commit()
        val activity = addStops()
        activity.binding.toolbarLayout.performClick()
        looper.idle()

        // nextStartedService takes the earliest recorded start, which here must be the
        // TeleportService one.
        val started = shadowOf(app).nextStartedService
        assertEquals(TeleportService::class.java.name, started.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val legs = started.getSerializableExtra("list") as List<PathWay>
        assertEquals(stops, legs.map { it.latLng })
        // A delta of 0.0 requires the exact double the activity holds in speed, sent under the
        // "mins" key.
        assertEquals(activity.speed, started.getDoubleExtra("mins", 0.0), 0.0)
    }

    @Test
    fun withoutVipTheUnlockPopupShowsAndNothingStarts() {
        val activity = addStops()
        activity.binding.toolbarLayout.performClick()
        looper.idle()

        assertNotNull(activity.vipController!!.popup)
        // Null means that no service start was recorded at all.
        assertNull(shadowOf(app).nextStartedService)
    }
}
