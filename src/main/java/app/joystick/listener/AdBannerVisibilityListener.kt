package app.joystick.listener

import android.view.View
import android.widget.LinearLayout
import com.vt.lib.adcenter.AdCenterManager
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick.JoystickActivity

/**
 * Keeps the ad container's visibility in step with the native ad; the passed layout is not used.
 */
class AdBannerVisibilityListener(val activity: JoystickActivity) : AdCenterManager.NativeAdCallback {
    override fun onAdLoaded(linearLayout: LinearLayout) {
        activity.binding.leftPanel.visibility = View.VISIBLE
    }

    override fun onAdFailed(linearLayout: LinearLayout) {
        activity.binding.leftPanel.visibility = View.GONE
    }
}
