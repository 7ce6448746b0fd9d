/*
 * Runs the PC link end to end. ConnectWithPC shows a channel URL and a local stub server plays the
 * PC's POST. The coordinates must then reach the GPS test provider through ConnectService before
 * the disconnect dialog stops it. waitFor bridges the background polling and the main looper by
 * idling between checks.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.connect

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.AppInstance
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ServerSetting
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.ConnectService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.ReplacementServer
import testing.TestProviderShadow
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = AppInstance::class, shadows = [TestProviderShadow::class])
class ConnectWithPCTest {
    /**
     * Checks every 50 ms, idling the main looper each round, and fails with a message naming what
     * it waited for once 10 s have passed.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun pcPostedCoordinatesReachTheTestProvidersUntilDisconnect() {
        // start returns the stub's port. The URL stored under ServerSetting.PROPERTY is also the
        // base for the PC request below.
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:${ReplacementServer.start()}/")
        val app = RuntimeEnvironment.getApplication()
        // Developer options and the allowed mock location op are set before the screen starts.
        Settings.Secure.putInt(app.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1)
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val screen = Robolectric.buildActivity(ConnectWithPC::class.java, Intent()).setup()
        val activity = screen.get()

        waitFor("a channel code") { activity.binding.y.text?.startsWith("https://remote.example/") == true }
        val code = activity.binding.y.text.toString().substringAfterLast('/')

        // The PC side, as the README's curl does it.
        val pc = URL(System.getProperty(ServerSetting.PROPERTY) + "remote/" + code).openConnection() as HttpURLConnection
        pc.requestMethod = "POST"
        pc.doOutput = true
        pc.outputStream.use { it.write("latitude=48.8584&longitude=2.2945".toByteArray()) }
        // A 200 response means the stub accepted the form body for this channel.
        assertEquals(200, pc.responseCode)

        // The next 5 s poll brings the coordinates and starts ConnectService, which feeds them to
        // the providers.
        waitFor("ConnectService started") { shadowOf(app).peekNextStartedService() != null }
        val started = shadowOf(app).nextStartedService
        assertEquals(ConnectService::class.java.name, started.component!!.className)
        // Robolectric only records started services, so the test builds ConnectService from the
        // captured intent and runs onCreate and onStartCommand itself.
        val service = Robolectric.buildService(ConnectService::class.java, started).create().startCommand(0, 1)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        waitFor("the PC's location on the gps provider") {
            lm.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.latitude == 48.8584
        }
        // Compared with a 1e-9 tolerance because the longitude is a double.
        assertEquals(2.2945, lm.getLastKnownLocation(LocationManager.GPS_PROVIDER)!!.longitude, 1e-9)
        assertEquals(View.VISIBLE, activity.binding.B.visibility)

        activity.binding.v.performClick()
        // The v control opens a dialog, and its disconnect button must stop ConnectService and
        // finish the activity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.disconnect).performClick()
        assertEquals(ConnectService::class.java.name,
            shadowOf(activity).nextStoppedService.component!!.className)
        assertTrue(activity.isFinishing)
        // Tears down the service and the activity built above.
        service.destroy()
        screen.destroy()
    }
}
