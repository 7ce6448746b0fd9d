/*
 * Makes the activity's left panel visible when a native ad loads and sets it to GONE when the ad
 * fails, so a failed ad takes no layout space.
 */
package app.listeners2

import android.view.View
import android.widget.LinearLayout
import com.vt.lib.adcenter.AdCenterManager
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity

class BannerShowListener(private val activity: MockLocationActivity) : AdCenterManager.NativeAdCallback {
    /**
     * The ad view passed in is not used; only the panel's visibility changes.
     */
    override fun onAdLoaded(view: LinearLayout) {
        activity.binding.leftPanel.visibility = View.VISIBLE
    }

    override fun onAdFailed(view: LinearLayout) {
        activity.binding.leftPanel.visibility = View.GONE
    }
}
