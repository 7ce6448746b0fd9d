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
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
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
        // -Dstart.aged=N: the app's first open (AdManager "FirstOpenTime") lies N minutes back, as on a later day.
        Integer.getInteger("start.aged")?.let { context.getSharedPreferences("AdManager", 0).edit().putLong("FirstOpenTime", System.currentTimeMillis() - it * 60000L).commit() }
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
                    activity.findViewById<View>(activity.resources.getIdentifier(name, "id", context.packageName).takeIf { it != 0 } ?: activity.resources.getIdentifier(name, "id", "android"))
                        .performClick()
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
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(200)
        }
        return null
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
