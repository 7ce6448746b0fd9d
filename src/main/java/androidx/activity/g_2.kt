package androidx.activity

import android.content.Context
import android.content.Intent
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.JoystickService
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick.FloatingWindowServiceKt

/**
 * The delayed runnables the screens and services post, by kind: 8 shows the joystick's floating
 * window (JoystickService binds FloatingWindowServiceKt).
 */
class g_2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            8 -> {
                val service = target as JoystickService
                service.bindService(
                    Intent(service, FloatingWindowServiceKt::class.java),
                    service.serviceConnection,
                    Context.BIND_AUTO_CREATE
                )
            }
        }
    }
}
