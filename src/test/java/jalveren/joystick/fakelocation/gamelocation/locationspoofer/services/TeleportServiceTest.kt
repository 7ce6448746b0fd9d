/*
 * Starts the teleport service with a list of PathWay stops and a MockMessageModel of naviType 3,
 * then idles the main looper and reads the gps test provider. The first test gives mode, mins and
 * manual extras. It checks that the provider begins at the first stop and, after enough clock
 * time, rests on the last. The second test passes only the model and the list and checks that the
 * model's speed reaches the location's speed field unchanged.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.services

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import app.map.model.MockMessageModel
import app.map.model.PoiInfoModel
import app.teleport.PathWay
import com.google.android.gms.maps.model.LatLng
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.AppInstance
import org.junit.Assert.assertEquals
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

/** J14: started as TeleportActivity.startTeleportService starts it, the provider hops stop to stop after each countdown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppInstance::class, shadows = [TestProviderShadow::class])
class TeleportServiceTest {
    // Frames wait for the clock: an animation an earlier test left running must not push time ahead.
    @Before
    fun framesFollowTheClock() = ShadowChoreographer.setPaused(true)

    @Test
    fun hopsToEachStopAfterItsCountdown() {
        // Three stops give two legs, Paris to Lyon and Lyon to Nice, roughly 390 km and 300 km
        // long.
        val stops = arrayListOf(
            PathWay("Paris", LatLng(48.8566, 2.3522)),
            PathWay("Lyon", LatLng(45.7640, 4.8357)),
            PathWay("Nice", LatLng(43.7102, 7.2620)),
        )
        val first = PoiInfoModel().apply { latLng = stops[0].latLng; name = stops[0].name }
        val info = MockMessageModel(first).apply { naviType = 3; manual = 1; mode = 0; speed = 60.0 }
        val intent = Intent().putExtras(Bundle().apply { putParcelable("info", info) })
            .putExtra("list", stops as Serializable).putExtra("mode", 0)
            .putExtra("mins", 60.0).putExtra("manual", 1)
        val controller = Robolectric.buildService(TeleportService::class.java, intent).create().startCommand(0, 1)
        val lm = controller.get().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        fun fix() = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER)!!
        // A tolerance of 1e-3 degrees is about 111 m of latitude, enough for a position set on a
        // stop.
        assertEquals(48.8566, fix().latitude, 1e-3)

        // Each leg's countdown is its length / "mins" seconds; four hours cover both legs (about 3.2 h at 60 m/s).
        looper.idleFor(Duration.ofHours(4))
        // Landing on Nice shows that both countdowns ran out within the four hours.
        assertEquals(43.7102, fix().latitude, 1e-3)
        assertEquals(7.2620, fix().longitude, 1e-3)
        controller.destroy()
    }

    @Test
    fun theFixCarriesTheSpeedInMetresPerSecond() {
        val stops = arrayListOf(PathWay("Paris", LatLng(48.8566, 2.3522)), PathWay("Lyon", LatLng(45.7640, 4.8357)))
        val first = PoiInfoModel().apply { latLng = stops[0].latLng; name = stops[0].name }
        // Only naviType and speed are set on the model, and the intent has no mode, mins or manual
        // extras.
        val info = MockMessageModel(first).apply { naviType = 3; speed = 5.0 }
        val intent = Intent().putExtras(Bundle().apply { putParcelable("info", info) })
            .putExtra("list", stops as Serializable)
        val controller = Robolectric.buildService(TeleportService::class.java, intent).create().startCommand(0, 1)
        val lm = controller.get().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(Looper.getMainLooper()).idle()
        // A speed of 5.0 on the model shows up as 5f on the location, so the value arrives with no
        // unit conversion.
        assertEquals(5f, lm.getLastKnownLocation(LocationManager.GPS_PROVIDER)!!.speed, 1e-4f)
        controller.destroy()
    }
}
