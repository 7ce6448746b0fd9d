package com.vt.lib.adcenter;

import java.util.Objects;

import ads.AppOpenAdsManager;
import logging.AdLogger;
import ads.AppOpenAdsManager;

/**
 * Runs the timeout step for an app-open ad on the shared AdCenterManager. Unless an open ad is
 * already showing, it resets interstitialIndex to 0. If no ad is on screen, it empties the
 * app-open manager's id list and blocks further showing. It then reports false through
 * onHotStartAd on the manager's appOpenListener.
 */
public final class AdShowTimeoutTask implements Runnable {
    public final AdCenterManager manager;

    /**
     * Stored at construction; run only writes it to the log.
     */
    public final long timeAdShowLimit;

    @Override
    public final void run() {
        StringBuilder sb = new StringBuilder();
        String str = "adcenter  AppOpenAdsManager time arrive timeAdShowLimit = ";
        sb.append(str);
        sb.append(this.timeAdShowLimit);
        AdLogger.log(sb.toString());
        AdCenterManager adCenterManager = this.manager;
        if (adCenterManager.isOpenAdShowing) {
            // Do nothing
        } else {
            adCenterManager.interstitialIndex = 0;
            AppOpenAdsManager instance = AppOpenAdsManager.getInstance();
            // Throws NullPointerException if getInstance returns null.
            Objects.requireNonNull(instance);

            // An ad that is on screen keeps its id list and its permission to show.
            if (!AppOpenAdsManager.isShowingAd) {
                AdLogger.log("adcenter  AppOpenAdsManager timeOutDo");
                instance.idList.clear();
                instance.isCanShowAd = false;
            }

            AppOpenAdsManager.AppOpenCallback callback = this.manager.appOpenListener;
            // Reports false so the caller goes on without an ad.
            if (callback != null) {
                ((AppOpenAdsManager.AppOpenCallback) callback).onHotStartAd(false);
            }
        }
    }

    public AdShowTimeoutTask(AdCenterManager adCenterManager, long j) {
        this.manager = adCenterManager;
        this.timeAdShowLimit = j;
    }
}
