package home

import android.os.Bundle
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.home.HomeActivity

/**
 * Called by HomeActivity before super.onCreate. Nothing in the code says what the launch needs
 * there, and Home starts the same with or without a saved state, so nothing is prepared.
 */
object HomeLaunchHelper {
    @JvmStatic
    fun prepare(activity: HomeActivity, savedInstanceState: Bundle?) {
    }
}
