/*
 * Writes each non-null remaining time into the given TextView as formatted duration text; a null
 * value leaves the text unchanged.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.upgrade

import android.widget.TextView
import app.billing.DurationFormatter

class DiscountTimerCallback(private val timer: TextView) : Function1<Long?, Unit> {
    override fun invoke(remaining: Long?) {
        if (remaining != null) {
            timer.text = DurationFormatter.formatDuration(remaining)
        }
    }
}
