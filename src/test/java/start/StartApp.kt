package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp", shadows = [testing.TestProviderShadow::class])
class StartApp {
    private val screens = File("target/screens").apply { mkdirs() }
    private var shown = 0
    private var answered: Any? = null

    @Test
    fun start() {
        System.setProperty("jalveren.server", "http://127.0.0.1:${ReplacementServer.start()}/")
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val info = context.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
        val taps = System.getProperty("start.tap", "").split(',').filter { it.isNotBlank() }.toMutableList()
        if (java.lang.Boolean.getBoolean("start.vip")) context.getSharedPreferences("VIP", 0).edit().putBoolean("vip", true).commit()
        if (java.lang.Boolean.getBoolean("start.mock")) deviceReady(context)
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
                    if (name == "wait") { intent = settle(activity, 10); if (intent == null) show(activity); continue }
                    if (name.startsWith("map:")) { mapClick(activity, name); intent = settle(activity, 3); if (intent == null) show(activity); continue }
                    val id = name.substringBefore('@').let { activity.resources.getIdentifier(it, "id", context.packageName).takeIf { it != 0 } ?: activity.resources.getIdentifier(it, "id", "android") }
                    // A view not on the screen is looked up in the dialog shown last.
                    val view = activity.findViewById<View>(id) ?: org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id)
                    if ('@' in name) touch(view, name.substringAfter('@')) else view.performClick()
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

    /** -Dstart.mock=true: developer options on, this app chosen as the mock location app, no battery optimisation. */
    private fun deviceReady(context: android.app.Application) {
        android.provider.Settings.Secure.putInt(context.contentResolver, android.provider.Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1)
        shadowOf(context.getSystemService(android.app.AppOpsManager::class.java)).setMode(android.app.AppOpsManager.OPSTR_MOCK_LOCATION,
            android.os.Process.myUid(), context.packageName, android.app.AppOpsManager.MODE_ALLOWED)
        shadowOf(context.getSystemService(android.os.PowerManager::class.java)).setIgnoringBatteryOptimizations(context.packageName, true)
    }

    /** map:LAT:LNG taps the screen's map at that point. */
    private fun mapClick(activity: Activity, name: String) {
        val (lat, lng) = name.split(':').drop(1).map { it.toDouble() }
        (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<com.google.android.gms.maps.SupportMapFragment>().first()
            .getMapAsync { it.click(com.google.android.gms.maps.model.LatLng(lat, lng)) }
    }

    /** id@FX:FY touches the view at that fraction of its width and height (a dial or wheel). */
    private fun touch(view: View, at: String) {
        val (fx, fy) = at.split(':').map { it.toFloat() }
        val now = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, view.width * fx, view.height * fy, 0))
    }

    private val services = mutableMapOf<String, org.robolectric.android.controller.ServiceController<out android.app.Service>>()
    private var fix: String? = null

    /** Runs the services the app starts and stops, as the system would, and prints the gps fix as it changes. */
    private fun runServices() {
        val app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        while (true) {
            val started = app.nextStartedService ?: break
            services.getOrPut(started.component!!.className) {
                Robolectric.buildService(Class.forName(started.component!!.className).asSubclass(android.app.Service::class.java), started).create()
            }.withIntent(started).startCommand(0, 1)
        }
        while (true) services.remove((app.nextStoppedService ?: break).component!!.className)?.destroy()
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        shadowOf(context.getSystemService(android.app.ActivityManager::class.java)).setServices(services.keys.map {
            android.app.ActivityManager.RunningServiceInfo().apply { service = android.content.ComponentName(context, it) } })
        val now = context.getSystemService(android.location.LocationManager::class.java)
            .getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER)?.let { "%.6f, %.6f".format(it.latitude, it.longitude) }
        if (now != fix) println("  (gps test provider: ${now ?: "none"})")
        fix = now
    }

    /** A system screen is named; one asked for a result returns at once (the overlay one as granted). */
    private fun systemScreen(activity: Activity, intent: Intent) {
        println("-- (system screen: ${intent.action})")
        if (intent.action == android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION) org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
        if (intent.action != android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS)
            runCatching { shadowOf(activity).receiveResult(intent, Activity.RESULT_CANCELED, null) }
    }

    /** Runs the main looper along with real time (the app's Timers) until the activity starts another. */
    private fun settle(activity: Activity, seconds: Int = 15): Intent? {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(seconds * 5) {
            looper.idleFor(Duration.ofMillis(200))
            runServices()
            // A screen outside the app (permission prompt, system settings) is only named.
            shadowOf(activity).nextStartedActivity?.let { if (it.component?.packageName == activity.packageName) return it else systemScreen(activity, it) }
            Thread.sleep(200)
        }
        return null
    }

    private fun show(activity: Activity) {
        val name = "%02d-%s".format(++shown, activity.javaClass.simpleName)
        val root = activity.window.decorView
        println("[$name]")
        texts(root).forEach { println("  $it") }
        pcSide(texts(root))
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(screens, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private var posted = false

    /** -Dstart.pc=LAT:LNG: once a screen shows the remote link, the PC side posts that location for its code (README's curl). */
    private fun pcSide(texts: List<String>) {
        val at = System.getProperty("start.pc") ?: return
        val code = texts.firstOrNull { it.startsWith("https://remote.example/") }?.substringAfterLast('/') ?: return
        if (posted) return
        posted = true
        val (lat, lng) = at.split(':')
        val pc = java.net.URL(System.getProperty("jalveren.server") + "remote/" + code).openConnection() as java.net.HttpURLConnection
        pc.requestMethod = "POST"
        pc.doOutput = true
        pc.outputStream.use { it.write("latitude=$lat&longitude=$lng".toByteArray()) }
        println("-- PC posts $lat, $lng for $code: HTTP ${pc.responseCode}")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
