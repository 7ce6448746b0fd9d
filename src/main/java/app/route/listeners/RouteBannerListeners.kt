package app.route.listeners

import android.view.View
import android.widget.LinearLayout
import com.vt.lib.adcenter.AdCenterManager
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.RouteActivity

/** Shows the route screen's banner row when the "my location" banner loads, hides it otherwise. */
class MyLocationAdListener(@JvmField val activity: RouteActivity) : AdCenterManager.NativeAdCallback {
    override fun onAdLoaded(linearLayout: LinearLayout) {
        activity.binding.linearTop.visibility = View.VISIBLE
    }

    override fun onAdFailed(linearLayout: LinearLayout) {
        activity.binding.linearTop.visibility = View.GONE
    }
}

/** Shows the route screen's banner row when the "change GPS" banner loads, hides it otherwise. */
class ChangeGpsAdListener(@JvmField val activity: RouteActivity) : AdCenterManager.NativeAdCallback {
    override fun onAdLoaded(linearLayout: LinearLayout) {
        activity.binding.linearTop.visibility = View.VISIBLE
    }

    override fun onAdFailed(linearLayout: LinearLayout) {
        activity.binding.linearTop.visibility = View.GONE
    }
}
