package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport

import android.Manifest
import android.app.AppOpsManager
import android.app.Application
import android.content.Context
import android.os.Looper
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import app.teleport.PathWay
import com.google.android.gms.maps.model.LatLng
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.AppInstance
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ServerSetting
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
import stubs.server.ReplacementServer
import testing.TestProviderShadow
import java.time.Duration

/** J13: three stops added from the map; with VIP start hands the legs to TeleportService. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppInstance::class, shadows = [TestProviderShadow::class])
class TeleportActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val looper = shadowOf(Looper.getMainLooper())
    private val stops = listOf(LatLng(48.8584, 2.2945), LatLng(48.8606, 2.3376), LatLng(48.8530, 2.3499))

    @Before
    fun deviceReady() {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0"
        com.alibaba.android.arouter.launcher.ARouter.init(app)
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:${ReplacementServer.start()}/")
        Settings.Secure.putInt(app.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
    }

    /** Opens the screen and, for each stop, taps the map there and touches "Add" in the info window. */
    private fun addStops(): TeleportActivity {
        val activity = Robolectric.buildActivity(TeleportActivity::class.java).setup().get()
        looper.idle()
        for (stop in stops) {
            activity.map!!.click(stop)
            looper.idle()
            val add = activity.map!!.infoWindowView!!.findViewById<View>(R.id.add)
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                add.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, add.width / 2f, add.height / 2f, 0))
            looper.idleFor(Duration.ofMillis(200))
        }
        assertEquals(stops, activity.pathWays.map { it.latLng })
        return activity
    }

    @Test
    fun withVipStartHandsTheStopsToTheService() {
        app.getSharedPreferences("VIP", Context.MODE_PRIVATE).edit().putBoolean("vip", true).commit()
        val activity = addStops()
        activity.binding.toolbarLayout.performClick()
        looper.idle()

        val started = shadowOf(app).nextStartedService
        assertEquals(TeleportService::class.java.name, started.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val legs = started.getSerializableExtra("list") as List<PathWay>
        assertEquals(stops, legs.map { it.latLng })
        assertEquals(activity.speed, started.getDoubleExtra("mins", 0.0), 0.0)
    }

    @Test
    fun withoutVipTheUnlockPopupShowsAndNothingStarts() {
        val activity = addStops()
        activity.binding.toolbarLayout.performClick()
        looper.idle()

        assertNotNull(activity.vipController!!.popup)
        assertNull(shadowOf(app).nextStartedService)
    }
}
