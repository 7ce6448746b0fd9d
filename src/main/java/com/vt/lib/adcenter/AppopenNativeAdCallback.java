/*
 * Load callback for an app-open native ad. A loaded ad goes to onAppOpenNativeLoaded with the
 * stored manager.
 */
package com.vt.lib.adcenter;

import com.google.android.gms.ads.nativead.NativeAd;
import com.vt.lib.adcenter.admob.AppopenNativeAdLoader;

public final class AppopenNativeAdCallback implements AppopenNativeAdLoader.AppopenNativeLoadCallback {
    public final AdCenterManager manager;

    public AppopenNativeAdCallback(AdCenterManager adCenterManager) {
        this.manager = adCenterManager;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        AdCenterManager.onAppOpenNativeLoaded(this.manager, nativeAd);
    }

    @Override
    public final void onAdLoadFailed() {
        // A failed load falls back to the next interstitial through the singleton.
        AdCenterManager.getInstance().loadNextInterstitialAd(true);
    }
}
