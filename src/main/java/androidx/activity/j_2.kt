package androidx.activity

import app.listeners2.MockLocationMapListener
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity

/**
 * Delayed runnables posted by the screens, by kind: 4 is Change GPS's start task
 * (MockLocationActivity.postStartTask): the VIP gate runs, and once it is open
 * MockLocationMapListener.onUnlocked starts mocking.
 */
class j_2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            4 -> {
                val activity = target as MockLocationActivity
                activity.vipFeatureController.showUnlockPopup(activity, "ChangeGPS", MockLocationMapListener(activity))
            }
        }
    }
}
