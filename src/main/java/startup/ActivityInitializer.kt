package startup

import android.app.Activity
import android.os.Bundle

/**
 * Called by MockLocationActivity.onCreate before its window set-up and super.onCreate. Its one
 * caller passes the activity and its saved state and uses no result; nothing in the project says
 * more, so it does nothing.
 */
object ActivityInitializer {
    @JvmStatic
    fun init(activity: Activity, savedInstanceState: Bundle?) {
    }
}
