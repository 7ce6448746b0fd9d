/*
 * Drives the service that feeds a chosen point to the location providers. Each test starts the
 * service directly with a MockMessageModel and reads back the location manager's last known
 * locations, with test providers handled by TestProviderShadow. Before each test, location
 * permissions are granted, the mock-location app-op is allowed for this uid and package, and the
 * network provider is enabled. One test checks that the point appears on gps and network and that
 * gps is cleared on destroy; the other turns on fluctuation and checks that the point drifts but
 * stays near.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.services

import android.Manifest
import android.app.AppOpsManager
import android.app.Application
import android.os.Process
import org.junit.Before
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import app.map.model.MockMessageModel
import app.map.model.PoiInfoModel
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.TestProviderShadow
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [TestProviderShadow::class])
class GpsAndFloatingServiceTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Before
    fun allowMockLocation() {
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(context.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
        // Enabled because the first test expects the point on the network provider as well as on
        // gps.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
    }

    /**
     * Builds the service with the point in the "info" extra, runs create and one startCommand, and
     * returns the controller so a test can destroy it.
     */
    private fun start(lat: Double, lng: Double) = Robolectric.buildService(GpsAndFloatingService::class.java,
        Intent().putExtra("info", MockMessageModel(PoiInfoModel().apply { latLng = LatLng(lat, lng); name = "Eiffel Tower" }, pointType = "wgs84")))
        .create().startCommand(0, 1)

    @Test
    fun feedsTheChosenPointToBothProvidersUntilStopped() {
        val controller = start(48.8584, 2.2945)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            val fix = lm.getLastKnownLocation(provider)!!
            assertEquals(48.8584, fix.latitude, 1e-9)
            assertEquals(2.2945, fix.longitude, 1e-9)
        }
        controller.destroy()
        // After destroy, the gps provider reports no last location at all, not the old point.
        assertNull(lm.getLastKnownLocation(LocationManager.GPS_PROVIDER))
    }

    @Test
    fun fluctuationWandersAroundThePoint() {
        // commit writes synchronously, so the flag is stored before the service starts.
        context.getSharedPreferences("fluctuation", Context.MODE_PRIVATE).edit().putBoolean("fluctuation", true).commit()
        start(48.8584, 2.2945)
        Thread.sleep(5600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val fix = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER)!!
        assertNotEquals(48.8584 to 2.2945, fix.latitude to fix.longitude)
        // The bounds are close in metres: 0.003 degrees of latitude is about 334 m, and 0.005
        // degrees of longitude at this latitude is about 0.005 × 111.32 × 0.658 ≈ 366 m.
        assertEquals(48.8584, fix.latitude, 0.003)
        assertEquals(2.2945, fix.longitude, 0.005)
    }
}
