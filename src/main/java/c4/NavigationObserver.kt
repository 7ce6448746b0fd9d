/*
 * A LiveData observer: each Activity class posted to it is started as a new screen from the held
 * activity.
 */
package c4

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer

/** Opens the posted activity class. */
class NavigationObserver(private val activity: Activity) : Observer<Class<*>> {
    override fun onChanged(value: Class<*>) {
        activity.startActivity(Intent(activity, value))
    }
}
