package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.app.AppOpsManager
import android.app.Service
import android.location.LocationManager
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import org.robolectric.android.controller.ServiceController
import testing.TestProviderShadow
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.ReplacementServer
import java.io.File
import java.time.Duration

/**
 * The start command (README "Start"): launches the manifest's launcher activity with the app's own
 * Application, lets the main looper and real time run, follows every activity the app starts, and
 * for each screen prints its visible texts and writes target/screens/NN-Name.png.
 * -Dstart.tap=id[,id...] clicks those views, in turn, on the screen reached when the app stops moving;
 * -Dstart.runs=2 starts the app a second time (a later run: its preferences are kept).
 * A tap `map:LAT:LNG` clicks the screen's map at that point, `wait` only lets 3 s pass. Services the app starts
 * run (and stop when the app stops them); each new fix of the gps test provider is printed.
 * Test-side settings, as a tester would set the device up: -Dstart.vip=true writes VIP/vip=true (a purchase);
 * -Dstart.mock=true turns Developer options on and selects this app as mock-location app (and battery-exempt).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp", shadows = [TestProviderShadow::class])
class StartApp {
    private val screens = File("target/screens").apply { mkdirs() }
    private var shown = 0
    private var answered: Any? = null
    private val services = mutableMapOf<String, ServiceController<out Service>>()
    private var fix: String? = null

    @Test
    fun start() {
        // Frames wait for the clock, so a running animation does not push time ahead of the app's timers.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        System.setProperty("jalveren.server", "http://127.0.0.1:${ReplacementServer.start()}/")
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val info = context.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
        val taps = System.getProperty("start.tap", "").split(',').filter { it.isNotBlank() }.toMutableList()
        if (System.getProperty("start.vip") == "true")
            context.getSharedPreferences("VIP", 0).edit().putBoolean("vip", true).commit()
        if (System.getProperty("start.mock") == "true") {
            Settings.Secure.putInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1)
            shadowOf(context.getSystemService(AppOpsManager::class.java))
                .setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
            shadowOf(context.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(context.packageName, true)
        }
        repeat(Integer.getInteger("start.runs", 1)) { run ->
            println("== run ${run + 1}")
            var intent: Intent? = Intent(launcher).setClassName(info.packageName, info.name)
            while (intent != null) {
                val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className)
                    .asSubclass(Activity::class.java), intent).setup().get()
                intent = settle(activity)
                show(activity)
                while (intent == null && taps.isNotEmpty()) {
                    val name = taps.removeAt(0)
                    println("-- tap $name")
                    if (name.startsWith("map:")) name.split(':').let { (_, lat, lng) ->
                        ((activity as FragmentActivity).supportFragmentManager.fragments.first { it is SupportMapFragment }
                            as SupportMapFragment).getMapAsync { it.click(LatLng(lat.toDouble(), lng.toDouble())) }
                    } else if (name != "wait") {
                        val id = activity.resources.getIdentifier(name, "id", context.packageName).takeIf { it != 0 } ?: activity.resources.getIdentifier(name, "id", "android")
                        // A view the screen lacks is looked for in the map's open info window, and touched there.
                        activity.findViewById<View>(id)?.performClick() ?: ((activity as FragmentActivity).supportFragmentManager
                            .fragments.first { it is SupportMapFragment } as SupportMapFragment).getMapAsync { map ->
                            map.infoWindowView!!.findViewById<View>(id).let { v ->
                                for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                                    v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, v.width / 2f, v.height / 2f, 0))
                            }
                        }
                    }
                    // A permission prompt is answered as a user allowing it.
                    shadowOf(activity).lastRequestedPermission?.takeIf { it !== answered }?.let {
                        answered = it
                        shadowOf(context).grantPermissions(*it.requestedPermissions)
                        activity.onRequestPermissionsResult(it.requestCode, it.requestedPermissions,
                            IntArray(it.requestedPermissions.size))
                    }
                    intent = settle(activity, 3)
                    if (intent == null) show(activity)
                }
            }
        }
    }

    /** Runs the main looper along with real time (the app's Timers) until the activity starts another. */
    private fun settle(activity: Activity, seconds: Int = 15): Intent? {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(seconds * 5) {
            looper.idleFor(Duration.ofMillis(200))
            runServices(activity.application)
            shadowOf(activity).nextStartedActivity?.let { if (it.component != null) return it else println("-- started outside the app: $it") }
            Thread.sleep(200)
        }
        return null
    }

    /** Runs the services the app started, stops those it stopped, and prints each new gps test-provider fix. */
    private fun runServices(app: android.app.Application) {
        shadowOf(app).nextStartedService?.let { intent ->
            val name = intent.component!!.className
            println("-- service started: $name")
            services.getOrPut(name) { Robolectric.buildService(Class.forName(name).asSubclass(Service::class.java), intent).create() }
                .withIntent(intent).startCommand(0, 1)
        }
        shadowOf(app).nextStoppedService?.let { intent ->
            println("-- service stopped: ${intent.component!!.className}")
            services.remove(intent.component!!.className)?.destroy()
        }
        // The running services, as ActivityManager lists them to the app.
        shadowOf(app.getSystemService(android.app.ActivityManager::class.java)).setServices(services.keys.map {
            android.app.ActivityManager.RunningServiceInfo().apply { service = android.content.ComponentName(app, it) } })
        val location = app.getSystemService(LocationManager::class.java).getLastKnownLocation(LocationManager.GPS_PROVIDER)
        val now = location?.let { "%.6f, %.6f".format(it.latitude, it.longitude) }
        if (now != fix) println("  gps fix at %.1f s: ${now ?: "none"}".format(android.os.SystemClock.uptimeMillis() / 1000.0))
        fix = now
    }

    private fun show(activity: Activity) {
        val name = "%02d-%s".format(++shown, activity.javaClass.simpleName)
        val root = activity.window.decorView
        println("[$name]")
        texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(screens, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
