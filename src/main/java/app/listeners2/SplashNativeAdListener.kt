/*
 * Reacts to the result of loading the splash screen's native ad. A loaded ad is revealed only if
 * the splash activity is not finishing, the app is not in main, no open ad is showing, and on a
 * hot start no hot-start ad has been shown yet. Revealing sets those flags so later loads skip. A
 * failed load restores the splash icon and title instead.
 */
package app.listeners2

import android.widget.LinearLayout
import com.vt.lib.adcenter.AdCenterManager
import logging.AdLogger
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.SplashActivity

internal class SplashNativeAdListener(val activity: SplashActivity) :
    AdCenterManager.NativeAdCallback {
    override fun onAdLoaded(linearLayout: LinearLayout) {
        AdLogger.log("splash page native ad, loadSuccess")
        // If the activity is finishing or the app is already in main, the code skips to the final
        // log line and shows nothing.
        if (!activity.isFinishing && !AdCenterManager.getInstance().isInMain) {
            if (AdCenterManager.getInstance().isOpenAdShowing) {
                AdLogger.log("splash page native ad, not need to show, showedAppOpenAd is true")
                return
            }
            // On a hot start only one ad is shown per start. If one was already shown, this loaded
            // ad is dropped.
            if (AdCenterManager.getInstance().isHotIn && AdCenterManager.getInstance()
                    .isHotInAdShown
            ) {
                AdLogger.log("splash page native ad, not need to show, isHotIn=true, isHotInAdShowed=true")
                return
            }
            // Setting this before the layout change makes any later onAdLoaded call take the early
            // return above.
            AdCenterManager.getInstance().setOpenAdShowing(true)
            if (AdCenterManager.getInstance().isHotIn) {
                AdCenterManager.getInstance().setHotInAdShown(true)
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so the ad header appears while the splash
            // icon and title hide. onAdFailed does the reverse.
            activity.binding.header.setVisibility(0)
            activity.binding.icon.setVisibility(8)
            activity.binding.title.setVisibility(8)
            AdLogger.log("splash page native ad, show")
            return
        }
        AdLogger.log("splash page native ad, isFinishing or isInMain")
    }

    override fun onAdFailed(linearLayout: LinearLayout) {
        AdLogger.log("splash page native ad, loadFail")
        activity.binding.header.setVisibility(8)
        activity.binding.icon.setVisibility(0)
        activity.binding.title.setVisibility(0)
    }
}
