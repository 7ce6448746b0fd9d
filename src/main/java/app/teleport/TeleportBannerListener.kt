/*
 * Native ad callback for the teleport screen that shows the banner container when an ad loads.
 * When loading fails, it sets the container to GONE, so it takes up no space.
 */
package app.teleport

import android.view.View
import android.widget.LinearLayout
import com.vt.lib.adcenter.AdCenterManager
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport.TeleportActivity

class TeleportBannerListener(@JvmField val activity: TeleportActivity) :
    AdCenterManager.NativeAdCallback {
    override fun onAdLoaded(linearLayout: LinearLayout) {
        TeleportActivity.binding(activity).bannerLayout.visibility = View.VISIBLE
    }

    override fun onAdFailed(linearLayout: LinearLayout) {
        // GONE rather than INVISIBLE, so the layout closes the gap left by the banner.
        TeleportActivity.binding(activity).bannerLayout.visibility = View.GONE
    }
}
