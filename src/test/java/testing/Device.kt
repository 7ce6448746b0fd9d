package testing

import android.Manifest
import android.app.AppOpsManager
import android.app.Application
import android.os.PowerManager
import android.os.Process
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ServerSetting
import org.robolectric.Shadows.shadowOf
import stubs.server.ReplacementServer

/**
 * The device as its user readies it for the map screens: ARouter initialised (BaseActivity injects through it, and it
 * reads the versionName), the app pointed at the replacement server, developer options on, location and notifications
 * allowed, this app chosen as the mock location app and exempt from battery optimisation.
 */
fun readyDevice(app: Application) {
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

/** A finger's tap at that fraction of the view's width and height (views that act on touch, not click). */
fun touch(view: View, fx: Float = 0.5f, fy: Float = 0.5f) {
    val now = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.width * fx, view.height * fy, 0))
}
