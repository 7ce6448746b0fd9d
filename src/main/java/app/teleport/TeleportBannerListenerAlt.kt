/*
 * Native ad callback with the same behaviour as TeleportBannerListener: the teleport banner
 * container becomes visible on load and is removed from layout on failure.
 */
package app.teleport

import android.view.View
import android.widget.LinearLayout
import com.vt.lib.adcenter.AdCenterManager
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport.TeleportActivity

class TeleportBannerListenerAlt(@JvmField val activity: TeleportActivity) :
    AdCenterManager.NativeAdCallback {
    override fun onAdLoaded(linearLayout: LinearLayout) {
        TeleportActivity.binding(activity).bannerLayout.visibility = View.VISIBLE
    }

    override fun onAdFailed(linearLayout: LinearLayout) {
        // GONE rather than INVISIBLE, so the failed banner leaves no empty area on screen.
        TeleportActivity.binding(activity).bannerLayout.visibility = View.GONE
    }
}
