package com.vt.lib.adcenter.facebook;

import com.vt.lib.adcenter.AdCenterManager;
import com.vt.lib.adcenter.base.BaseAdLoader;

import logging.AdLogger;

/**
 * Native loader for a Facebook Audience Network unit. That network's SDK is not part of this
 * build, so a request never fills: it hands straight over to the placement's next loader.
 */
public class FacebookNativeAdLoader extends BaseAdLoader {
    private final String adId;

    public FacebookNativeAdLoader(String adId) {
        this.adId = adId;
    }

    public final void loadNativeAd() {
        AdLogger.log("facebook native no network, skip id=" + adId);
        AdCenterManager.getInstance().loadNextNativeAd(getAdKey(), getAdContainer(), getAdCallback());
    }
}
