/*
 * Full-screen callback attached to each app-open ad just before it is shown. On dismissal it
 * releases the ad, clears both showing flags, then either notifies closeListener or finishes a
 * splash activity, and finally preloads the next ad without showing it. A failed show takes the
 * same path as dismissal.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.vt.lib.adcenter.AdCenterManager;
import ads.AppOpenAdsManager;
import logging.AdLogger;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {

    public final AppOpenAdsManager manager;

    public AppOpenFullScreenCallback(AppOpenAdsManager appOpenAdsManager) {
        manager = appOpenAdsManager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdLogger.log("adcenter  AppOpenAdsManager showAdIfAvailable onAdDismissedFullScreenContent start");
        // The shown ad is dropped, so isAdAvailable2 turns false and the fetchAd below loads a new
        // one.
        this.manager.mAppOpenAd = null;
        AppOpenAdsManager.isShowingAd = false;
        AdCenterManager.getInstance().setOpenAdShowing(false);
        if (manager.closeListener != null) {
            manager.isCanShowAd = false;
            manager.handler.removeCallbacksAndMessages(null);
            ((AppOpenAdsManager.AppOpenCallback) this.manager.closeListener).onHotStartAd(true);
            AdLogger.log("adcenter  AppOpenAdsManager showAdIfAvailable closeAds end");
        } else {
            // With no listener, an activity whose class name contains "SplashActivity" is closed
            // once the ad ends.
            if (this.manager.currentActivity != null && this.manager.currentActivity.getClass().getName().contains("SplashActivity")) {
                this.manager.currentActivity.finish();
            }


        }
        // Preloads with isNeedShow false, so the next ad is kept ready but not shown.
        this.manager.fetchAd(false);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        AdLogger.log(android.support.v4.media.d_2.b("adcenter  AppOpenAdsManager showAdIfAvailable onAdFailedToShowFullScreenContent error = ").append(error.getMessage()).toString());
        // Because of this call, closeListener receives onHotStartAd(true) even though no ad was
        // seen.
        onAdDismissedFullScreenContent();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AdLogger.log("adcenter  AppOpenAdsManager showAdIfAvailable onAdShowedFullScreenContent");
        AppOpenAdsManager.isShowingAd = true;
        AdCenterManager.getInstance().setOpenAdShowing(true);
    }

}
