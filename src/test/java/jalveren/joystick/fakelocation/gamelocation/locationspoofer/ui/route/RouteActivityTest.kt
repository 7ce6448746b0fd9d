/*
 * Exercises RouteActivity's start button, linearThird, after two map picks. With VIP, the first
 * tap only draws the directions and the second starts RouteService with the route's points. A
 * running TeleportService must be stopped through a popup first, and without VIP the unlock popup
 * appears. pick and pickBothEnds carry the shared steps, and looper is the main looper's shadow
 * used throughout.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route

import android.app.ActivityManager
import android.content.ComponentName
import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.AppInstance
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.RouteService
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.TeleportService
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
import testing.touch
import java.time.Duration

/** J11: begin and end picked on the map; with VIP start draws the directions and then starts RouteService. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppInstance::class, shadows = [TestProviderShadow::class])
class RouteActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val looper = shadowOf(Looper.getMainLooper())
    /**
     * Fixed begin and end points; the tests compare the stored picks and the route's first and
     * last points with them.
     */
    private val begin = LatLng(48.8584, 2.2945)
    private val end = LatLng(48.8606, 2.3376)

    @Before
    fun deviceReady() {
        readyDevice(app)
    }

    /** Taps the map at [point], then touches [button] in the info window that opens. */
    private fun pick(activity: RouteActivity, point: LatLng, button: Int) {
        activity.googleMap!!.click(point)
        looper.idle()
        val view = activity.googleMap!!.infoWindowView!!.findViewById<View>(button)
        // The info window's button is reached through touch, then 200 ms of looper time lets the
        // pick be handled.
        touch(view)
        looper.idleFor(Duration.ofMillis(200))
    }

    private fun pickBothEnds(): RouteActivity {
        val activity = Robolectric.buildActivity(RouteActivity::class.java).setup().get()
        looper.idle()
        pick(activity, begin, R.id.begin)
        pick(activity, end, R.id.end)
        // Both picks must be stored before any test presses start.
        assertEquals(begin, activity.beginLatLng)
        assertEquals(end, activity.endLatLng)
        return activity
    }

    @Test
    fun withVipStartDrawsTheDirectionsThenStartsTheRoute() {
        app.getSharedPreferences("VIP", Context.MODE_PRIVATE).edit().putBoolean("vip", true).commit()
        val activity = pickBothEnds()
        // The first tap fetches and draws the directions, and the loop then waits up to 10 s for
        // routeDrawn.
        activity.binding.linearThird.performClick()
        val until = System.currentTimeMillis() + 10_000
        while (!activity.routeDrawn) {
            assertTrue("waiting for the directions", System.currentTimeMillis() < until)
            Thread.sleep(50)
            looper.idle()
        }
        assertNotNull(activity.routePolyline)
        // Drawing alone must not start a service.
        assertNull(shadowOf(app).nextStartedService)

        // A second tap on the same button starts the route.
        activity.binding.linearThird.performClick()
        looper.idle()
        val started = shadowOf(app).nextStartedService
        assertEquals(RouteService::class.java.name, started.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val points = started.getSerializableExtra("list") as List<LatLng>
        assertEquals(begin, points.first())
        assertEquals(end, points.last())
        // More than two points shows that the directions added points between begin and end.
        assertTrue(points.size > 2)
    }

    @Test
    fun aRunningTeleportIsStoppedThroughTheInterruptionPopup() {
        app.getSharedPreferences("VIP", Context.MODE_PRIVATE).edit().putBoolean("vip", true).commit()
        val activity = pickBothEnds()
        // The activity manager now reports TeleportService as running, set after the picks so only
        // the start tap sees it.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(ActivityManager.RunningServiceInfo()
            .apply { service = ComponentName(app, TeleportService::class.java) }))
        activity.binding.linearThird.performClick()
        looper.idle()

        assertEquals(activity.getString(R.string.detec_ion_ing_teleport_service_while_we_are_working_on_the_route_pl_ease_sto_p_it_and_start_mocking_the_route),
            activity.findViewById<TextView>(R.id.text3).text.toString())
        // Nothing is stopped until button2 is clicked.
        assertNull(shadowOf(app).nextStoppedService)
        activity.findViewById<View>(R.id.button2).performClick()
        assertEquals(TeleportService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun withoutVipTheUnlockPopupShowsAndNothingStarts() {
        val activity = pickBothEnds()
        activity.binding.linearThird.performClick()
        // One second of looper time gives any delayed start work a chance to run before the
        // checks.
        looper.idleFor(Duration.ofSeconds(1))

        // No route is drawn and no service starts; only vipController's popup appears.
        assertNotNull(activity.vipController.popup)
        assertNull(activity.routePolyline)
        assertNull(shadowOf(app).nextStartedService)
    }
}
