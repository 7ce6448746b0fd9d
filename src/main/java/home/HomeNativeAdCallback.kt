package home

import android.view.View
import android.widget.LinearLayout
import com.vt.lib.adcenter.AdCenterManager
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.home.HomeActivity
import logging.AdLogger

/** Home's native ad: the container shows once the ad is in it, and hides when the load fails. */
class HomeNativeAdCallback(val activity: HomeActivity) : AdCenterManager.NativeAdCallback {
    override fun onAdLoaded(container: LinearLayout) {
        AdLogger.log("home page native ad, loadSuccess")
        if (!activity.isFinishing) container.visibility = View.VISIBLE
    }

    override fun onAdFailed(container: LinearLayout) {
        AdLogger.log("home page native ad, loadFail")
        container.visibility = View.GONE
    }
}
