package app.joystick.listener

import android.widget.TextView
import app.dialog2.MarkerTouchListener
import app.util.isJoystickServiceRunning
import com.applovin.exoplayer2.b.b0_2
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.maps.model.Marker
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick.JoystickActivity

class MarkerTitleClickHandler(
    val activity: JoystickActivity,
    textView: TextView
) : MarkerTouchListener(textView) {

    /**
     * Long presses are ignored while the joystick service runs.
     */
    override fun onLongPress(marker: Marker) {
        if (isJoystickServiceRunning(activity)) return

        // A selected marker with no title only shows the free-mode toast.
        val titleText = activity.searchMarker?.title?.takeIf { it.isNotEmpty() }
        if (titleText.isNullOrEmpty()) {
            ToastUtils.showShort(activity.getString(R.string.free_mode))
            return
        }

        // Acts on selectedMarker, not on the long-pressed marker passed in.
        activity.searchMarker?.let { marker ->
            marker.title?.let { activity.binding.labelText.text = it }

            activity.joystickSelected = true
            activity.binding.rootLayout.background = activity.getDrawable(R.drawable.bg_blue)

            val position = activity.searchMarker?.position
            // The position may be null here.
            activity.runOnUiThread(b0_2(position, activity, 5))
        }
    }
}
