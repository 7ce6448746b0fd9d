/*
 * Shows the activity's left panel once a native ad has loaded and removes it from layout with GONE
 * when loading fails.
 */
package app.listeners2

import android.view.View
import android.widget.LinearLayout
import com.vt.lib.adcenter.AdCenterManager
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity

class BannerShowListenerAlt(private val activity: MockLocationActivity) : AdCenterManager.NativeAdCallback {
    /**
     * Both callbacks ignore the given view and act only on the activity's binding.
     */
    override fun onAdLoaded(view: LinearLayout) {
        activity.binding.leftPanel.visibility = View.VISIBLE
    }

    override fun onAdFailed(view: LinearLayout) {
        activity.binding.leftPanel.visibility = View.GONE
    }
}
