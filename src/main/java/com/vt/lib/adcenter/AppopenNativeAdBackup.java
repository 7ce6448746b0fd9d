/*
 * Load callback for an app-open native ad. A loaded ad goes to
 * AdCenterManager.onAppOpenNativeLoaded with the stored manager.
 */
package com.vt.lib.adcenter;

import com.google.android.gms.ads.nativead.NativeAd;
import com.vt.lib.adcenter.admob.AppopenNativeAdLoader;

public final class AppopenNativeAdBackup implements AppopenNativeAdLoader.AppopenNativeLoadCallback {
    public final AdCenterManager manager;

    @Override
    public final void onAdLoadFailed() {
        // The fallback uses the singleton from getInstance, not the stored manager.
        AdCenterManager.getInstance().loadNextInterstitialAd(true);
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        AdCenterManager.onAppOpenNativeLoaded(this.manager, nativeAd);
    }

    public AppopenNativeAdBackup(AdCenterManager adCenterManager) {
        this.manager = adCenterManager;
    }
}
