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
 * -Dstart.runs=2 starts the app a second time (a later run: its preferences are kept);
 * -Dstart.vip=true sets the VIP flag by test code; -Dstart.aged=N dates the first open N minutes back.
 * A tap token map:LAT:LNG taps the screen's map at that point, type:ID=TEXT types into a field, item:ID:N taps a list's row, back presses Back
 * (a closed screen returns the walk to the one below); a view not on the screen is looked up in its open dialog and overlay windows, then touched
 * in the map's open info window; ID@FX:FY touches that view at that fraction of its size (a dial or wheel); `wait` only
 * lets 3 s pass; an intent to a system screen is printed, not followed (one asked for a result returns at once, the overlay
 * one as granted). -Dstart.pc=LAT:LNG: once a screen shows the remote link, the PC side posts that location for its code.
 * Services the app starts or binds run (and stop when the app stops or unbinds them); a permission request is answered once;
 * each new fix of the gps test provider is printed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp", shadows = [testing.TestProviderShadow::class])
class StartApp {
    private val screens = File("target/screens").apply { mkdirs() }
    private var shown = 0
    private val answered = mutableListOf<Any>()
    private var fix: String? = null

    @Test
    fun start() {
        // Frames wait for the clock, so a running animation does not push time ahead of the app's timers.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        System.setProperty("jalveren.server", "http://127.0.0.1:${ReplacementServer.start()}/")
        // A service the app binds runs as the system runs it: created, its onBind's binder handed to the connection,
        // destroyed once the app has unbound it (Robolectric's real bound services).
        System.setProperty("robolectric.bindRealServices", "true")
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val info = context.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
        setUp(context)
        val taps = System.getProperty("start.tap", "").split(',').filter { it.isNotBlank() }.toMutableList()
        if (java.lang.Boolean.getBoolean("start.vip")) context.getSharedPreferences("VIP", 0).edit().putBoolean("vip", true).commit()
        // -Dstart.aged=N: the app's first open (AdManager "FirstOpenTime") lies N minutes back, as on a later day.
        Integer.getInteger("start.aged")?.let { context.getSharedPreferences("AdManager", 0).edit().putLong("FirstOpenTime", System.currentTimeMillis() - it * 60000L).commit() }
        repeat(Integer.getInteger("start.runs", 1)) { run ->
            println("== run ${run + 1}")
            var intent: Intent? = Intent(launcher).setClassName(info.packageName, info.name)
            val stack = mutableListOf<org.robolectric.android.controller.ActivityController<out Activity>>()
            while (intent != null) {
                stack.lastOrNull()?.takeIf { !it.get().isFinishing }?.pause()?.stop()
                stack.add(Robolectric.buildActivity(Class.forName(intent.component!!.className)
                    .asSubclass(Activity::class.java), intent).setup())
                var activity = stack.last().get()
                intent = settle(activity)
                show(activity)
                while (intent == null && taps.isNotEmpty()) {
                    val name = taps.removeAt(0)
                    println("-- tap $name")
                    when {
                        name.startsWith("map:") -> tapMap(activity, name)
                        name == "back" -> activity.onBackPressed()
                        name == "wait" -> {}
                        // type:ID=TEXT types TEXT into that field
                        name.startsWith("type:") -> (find(activity, name.substring(5).substringBefore('=')) as android.widget.EditText)
                            .setText(name.substringAfter('='))
                        // item:ID:N taps the Nth row of that list
                        name.startsWith("item:") -> (find(activity, name.split(':')[1]) as ViewGroup).let { list ->
                            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
                            list.getChildAt(name.split(':')[2].toInt()).performClick() }
                        // id@FX:FY touches the view at that fraction of its width and height (a dial or wheel).
                        '@' in name -> name.substringAfter('@').split(':').map { it.toFloat() }
                            .let { (fx, fy) -> testing.touch(find(activity, name.substringBefore('@'))!!, fx, fy) }
                        else -> find(activity, name)?.performClick() ?: touchInfoWindow(activity, name)
                    }
                    // A permission prompt is answered as a user allowing it, once.
                    shadowOf(activity).lastRequestedPermission?.takeIf { request -> answered.none { it === request } }?.let {
                        answered += it
                        shadowOf(context).grantPermissions(*it.requestedPermissions)
                        activity.onRequestPermissionsResult(it.requestCode, it.requestedPermissions,
                            IntArray(it.requestedPermissions.size))
                    }
                    intent = settle(activity, 3)
                    if (intent == null && activity.isFinishing) {
                        // The screen closed: the walk goes back to the one below it.
                        while (stack.isNotEmpty() && stack.last().get().isFinishing) stack.removeAt(stack.lastIndex).pause().stop().destroy()
                        if (stack.isEmpty()) break
                        activity = stack.last().restart().resume().get()
                        println("-- back to ${activity.javaClass.simpleName}")
                        intent = settle(activity, 3)
                    }
                    if (intent == null) show(activity)
                }
            }
        }
    }

    /** A view by id name: on the screen, else in its open dialog, else in a window a service has put over the screens (an overlay). */
    private fun find(activity: Activity, name: String): View? {
        val id = id(activity, name)
        return activity.findViewById(id) ?: org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById(id)
            ?: org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowWindowManagerImpl>(activity.windowManager)
                .views.firstNotNullOfOrNull { it.findViewById<View>(id) }
    }

    private fun id(activity: Activity, name: String) = activity.resources.getIdentifier(name, "id", activity.packageName)
        .takeIf { it != 0 } ?: activity.resources.getIdentifier(name, "id", "android")

    /** A view the screen lacks is looked for in the map's open info window, and touched there. */
    private fun touchInfoWindow(activity: Activity, name: String) = testing.touch(map(activity).infoWindowView!!.findViewById(id(activity, name)))

    /** Runs the main looper along with real time (the app's Timers) until the activity starts another. */
    private fun settle(activity: Activity, seconds: Int = 15): Intent? {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(seconds * 5) {
            looper.idleFor(Duration.ofMillis(200))
            followServices()
            while (true) {
                val next = shadowOf(activity).nextStartedActivity ?: break
                if (next.component != null) return next
                println("-> system screen: ${next.action} ${next.data ?: ""}") // not in this app: the walk stays here
                if (next.action == android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION) org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
                if (next.action != android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS)
                    runCatching { shadowOf(activity).receiveResult(next, Activity.RESULT_CANCELED, null) }
            }
            if (activity.isFinishing) return null // the system destroys a finished screen at once
            Thread.sleep(200)
        }
        return null
    }

    /** -Dstart.setup=devoptions,mockapp,battery: the user has turned developer options on / chosen this app as mock location app / exempted it from battery optimisation. */
    private fun setUp(context: android.app.Application) {
        val steps = System.getProperty("start.setup", "").split(',')
        if ("devoptions" in steps) { // the platform reads it under Secure as well; Robolectric keeps the two apart
            android.provider.Settings.Global.putInt(context.contentResolver, android.provider.Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1)
            android.provider.Settings.Secure.putInt(context.contentResolver, android.provider.Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1)
        }
        // A fresh install is not the chosen mock location app (the platform's default for that app op).
        shadowOf(context.getSystemService(android.app.AppOpsManager::class.java)).setMode(android.app.AppOpsManager.OPSTR_MOCK_LOCATION,
            android.os.Process.myUid(), context.packageName, if ("mockapp" in steps) android.app.AppOpsManager.MODE_ALLOWED else android.app.AppOpsManager.MODE_ERRORED)
        if ("battery" in steps) shadowOf(context.getSystemService(android.os.PowerManager::class.java)).setIgnoringBatteryOptimizations(context.packageName, true)
    }

    /** Runs the services the app starts and stops (as the system would), and prints the location providers' fixes. */
    private val services = linkedMapOf<String, org.robolectric.android.controller.ServiceController<*>>()
    private fun followServices() {
        val app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        while (true) {
            val stop = app.nextStoppedService ?: break
            services.remove(stop.component!!.className)?.destroy()
        }
        while (true) {
            val start = app.nextStartedService ?: break
            val name = start.component!!.className
            if (bound().any { it.className == name }) continue // a bind: Robolectric runs that service
            services.getOrPut(name) { Robolectric.buildService(Class.forName(name).asSubclass(android.app.Service::class.java), start).create() }
                .withIntent(start).startCommand(0, 1)
        }
        val location = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager::class.java)
            .getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER)
        val now = location?.let { "%.6f, %.6f".format(it.latitude, it.longitude) }
        if (now != fix) println("  gps fix at %.1f s: ${now ?: "none"}".format(android.os.SystemClock.uptimeMillis() / 1000.0))
        fix = now
        val running = services.keys + bound().map { it.className }
        if (running == runningBefore) return
        runningBefore = running
        println("-> services running: ${running.map { it.substringAfterLast('.') }}")
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.app.ActivityManager::class.java))
            .setServices(running.map { android.app.ActivityManager.RunningServiceInfo().apply {
                service = android.content.ComponentName(org.robolectric.RuntimeEnvironment.getApplication(), it) } })
    }

    private var runningBefore = setOf<String>()

    /** The app's services that Robolectric runs because the app has bound them (and not yet unbound). */
    @Suppress("UNCHECKED_CAST")
    private fun bound(): Set<android.content.ComponentName> {
        val shadow = org.robolectric.shadow.api.Shadow.extract<Any>(org.robolectric.shadows.ShadowInstrumentation.getInstrumentation())
        val real = org.robolectric.shadows.ShadowInstrumentation::class.java.getDeclaredField("realBoundServices").apply { isAccessible = true }.get(shadow)
        return (real.javaClass.getDeclaredField("records").apply { isAccessible = true }.get(real) as Map<android.content.ComponentName, *>).keys
    }

    private fun fixes(): String {
        val lm = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager::class.java)
        return listOf("gps", "network").joinToString("; ") { p -> "$p: " + (lm.getLastKnownLocation(p)?.let { "%.6f, %.6f".format(it.latitude, it.longitude) } ?: "none") }
    }

    /** -Dstart.tap=map:LAT:LNG taps the map of the screen's SupportMapFragment at that point. */
    private fun tapMap(activity: Activity, token: String) {
        val (lat, lng) = token.split(':').drop(1).map { it.toDouble() }
        map(activity).click(com.google.android.gms.maps.model.LatLng(lat, lng))
    }

    private fun map(activity: Activity): com.google.android.gms.maps.GoogleMap {
        val fragment = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .first { it is com.google.android.gms.maps.SupportMapFragment }
        val map = com.google.android.gms.maps.SupportMapFragment::class.java.getDeclaredField("map").apply { isAccessible = true }
        return map.get(fragment) as com.google.android.gms.maps.GoogleMap
    }

    private fun show(activity: Activity) {
        val name = "%02d-%s".format(++shown, activity.javaClass.simpleName)
        val root = activity.window.decorView
        println("[$name]")
        texts(root).forEach { println("  $it") }
        pcSide(texts(root))
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { d ->
            println("  [dialog]"); texts(d).forEach { println("    $it") } }
        println("  (providers: ${fixes()})")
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
