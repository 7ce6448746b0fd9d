/*
 * Starts the route service with the extras a route run carries: a MockMessageModel in a Bundle, a
 * two-point list, start and end names, and a mode. It then advances the main looper and reads the
 * gps test provider. The point starts at a, lies strictly between a and b after two seconds, and
 * sits on b after seventeen.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.services

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import app.map.model.MockMessageModel
import app.map.model.PoiInfoModel
import com.google.android.gms.maps.model.LatLng
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.AppInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowChoreographer
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.TestProviderShadow
import java.io.Serializable
import java.time.Duration

/** J12: the service started with the extras RouteActivity.startSimulation puts walks the gps test provider. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppInstance::class, shadows = [TestProviderShadow::class])
class RouteServiceTest {
    // Frames wait for the clock: an animation an earlier test left running must not push time ahead.
    @Before
    fun framesFollowTheClock() = ShadowChoreographer.setPaused(true)

    @Test
    fun walksTheGpsTestProviderAlongThePointsAsTheClockAdvances() {
        val a = LatLng(48.8584, 2.2945)
        val b = LatLng(48.8589, 2.2945) // about 55 m north
        val start = PoiInfoModel().apply { latLng = a; name = "A" }
        val info = MockMessageModel(start).apply { naviType = 1; speed = 10.0; mode = 0 }
        // The model travels as a Parcelable inside a Bundle, and the points as a Serializable
        // ArrayList of LatLng.
        val intent = Intent().putExtras(Bundle().apply { putParcelable("info", info) })
            .putExtra("list", arrayListOf(a, b) as Serializable)
            .putExtra("start", "A").putExtra("end", "B").putExtra("mode", 0)
        val controller = Robolectric.buildService(RouteService::class.java, intent).create().startCommand(0, 1)
        val lm = controller.get().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val first = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER)!!
        // The start is checked only to 1e-4 degrees, about 11 m of latitude, while the end below
        // is checked to 1e-6.
        assertEquals(a.latitude, first.latitude, 1e-4)

        looper.idleFor(Duration.ofSeconds(2))
        val moving = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER)!!
        assertTrue(moving.latitude > first.latitude)
        // Strict bounds on both sides show that after two seconds the walk has left a and has not
        // yet reached b.
        assertTrue(moving.latitude < b.latitude)

        // Seventeen seconds in all is enough for the walk to end on b and stay there.
        looper.idleFor(Duration.ofSeconds(15))
        val end = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER)!!
        assertEquals(b.latitude, end.latitude, 1e-6)
        assertEquals(b.longitude, end.longitude, 1e-6)
        controller.destroy()
    }
}
