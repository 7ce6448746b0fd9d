/*
 * Show listener for an AppLovin interstitial. Success only logs. Failure logs and asks the stored
 * manager to load the next interstitial, passing true.
 */
package com.vt.lib.adcenter;

import logging.AdLogger;

public final class AppLovinInterstitialCallback implements DefaultAdShowListener {
    public final AdCenterManager manager;

    public final void onShowSuccess() {
        AdLogger.log("centermanager openadmulti applovin inter onShowSuccess");
    }

    public final void onShowFailed() {
        AdLogger.log("centermanager openadmulti applovin inter onShowFailed");
        this.manager.loadNextInterstitialAd(true);
    }

    public AppLovinInterstitialCallback(AdCenterManager adCenterManager) {
        this.manager = adCenterManager;
    }
}
