/*
 * Checks that FloatingWindowServiceKt's wheel and JoystickService.heading stay in step in both
 * directions. The activity manager is faked to report JoystickService as running.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.AppInstance
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.JoystickService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = AppInstance::class)
class FloatingWindowServiceTest {
    @Test
    fun turningTheFloatingWheelSetsTheRunningJoystickHeading() {
        val app = RuntimeEnvironment.getApplication()
        val running = ActivityManager.RunningServiceInfo()
        running.service = ComponentName(app, JoystickService::class.java)
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setServices(listOf(running))
        // Starting at 90 makes the change to 0 below visible.
        JoystickService.heading.value = 90

        val service = Robolectric.buildService(FloatingWindowServiceKt::class.java, Intent()).create()
        // onBind is invoked directly, then the looper idles so the work it posted runs before the
        // wheel is read.
        service.get().onBind(Intent(app, FloatingWindowServiceKt::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        val wheel = service.get().seekBar
        // Gives the wheel a 200 by 200 size so touch coordinates map to angles; its top centre is
        // (100, 0).
        wheel.layout(0, 0, 200, 200)

        // A touch at the wheel's top sets 90 on the wheel, which is heading 0.
        val now = SystemClock.uptimeMillis()
        // An ACTION_DOWN alone is enough to move the wheel and the heading.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100f, 0f, 0))
        assertEquals(0, JoystickService.heading.value)

        // The wheel follows a heading set elsewhere (the screen's dial).
        JoystickService.heading.value = 180
        shadowOf(Looper.getMainLooper()).idle()
        // The wheel value is the heading plus 90: heading 0 gives 90, and heading 180 gives 270.
        assertEquals(270, wheel.curProcess)
    }
}
