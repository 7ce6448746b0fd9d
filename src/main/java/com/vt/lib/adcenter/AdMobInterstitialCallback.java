/*
 * Show listener for an AdMob interstitial. Success only logs. Failure logs and asks the stored
 * manager to load the next interstitial, passing true.
 */
package com.vt.lib.adcenter;

import logging.AdLogger;

public final class AdMobInterstitialCallback implements DefaultAdShowListener {
    public final AdCenterManager manager;

    public AdMobInterstitialCallback(AdCenterManager adCenterManager) {
        this.manager = adCenterManager;
    }

    public final void onShowSuccess() {
        AdLogger.log("centermanager openadmulti admob inter onShowSuccess");
    }

    public final void onShowFailed() {
        AdLogger.log("centermanager openadmulti admob inter onShowFailed");
        this.manager.loadNextInterstitialAd(true);
    }
}
