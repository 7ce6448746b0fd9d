/*
 * Handles load and click events for the request built in AppopenNativeAdLoader.loadNativeAd. It
 * writes results back into the loader through that class's static accessors. The ad object itself
 * is delivered separately, to handleNativeAdLoaded.
 */
package com.vt.lib.adcenter.admob;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.vt.lib.adcenter.utils.AdConstants;

import logging.AdLogger;
import app.report.RomUtils;

import java.util.Objects;

public final class AppopenNativeAdListener extends AdListener {
    public final AppopenNativeAdLoader loader;

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        RomUtils reporter = RomUtils.getInstance();
        AppopenNativeAdLoader.getNativeAdIdOne(this.loader);
        // Throws NullPointerException if the reporter singleton is null.
        Objects.requireNonNull(reporter);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // FAILURE, unlike LOADING, lets the next fetchNativeAd call start a new request.
        AppopenNativeAdLoader.setLoadState(this.loader, AdConstants.NativeAdLoadState.FAILURE);
        if (AppopenNativeAdLoader.getLoadCallback(this.loader) != null) {
            AppopenNativeAdLoader.getLoadCallback(this.loader).onAdLoadFailed();
        }
        AdLogger.log("admob native adapter onAdFailedToLoad " + ("getMediationAdapterClassName = null , id=" + AppopenNativeAdLoader.getNativeAdIdOne(this.loader) + ",error = " + loadAdError.toString()));
        AdLogger.log("admob native onAdFailedToLoad isTimeOut="+AppopenNativeAdLoader.isTimeOut(this.loader)+",loadAdError="+loadAdError.toString());
        // Marks the attempt finished before the timeout branch, so both branches leave
        // isLoadFinish true.
        AppopenNativeAdLoader.markLoadFinished(this.loader);
        // If the timeout flag is set, it is only cleared, which leaves the loader ready for the
        // next attempt.
        if (AppopenNativeAdLoader.isTimeOut(this.loader)) {
            AppopenNativeAdLoader.resetTimeOut(this.loader);
        } else {
            RomUtils reporter = RomUtils.getInstance();
            AppopenNativeAdLoader.getNativeAdIdOne(this.loader);
            String.valueOf(loadAdError.getCode());
            Objects.requireNonNull(reporter);
        }
    }

    @Override
    public final void onAdLoaded() {
        // Only the state is recorded here; handleNativeAdLoaded stores the NativeAd.
        AppopenNativeAdLoader.setLoadState(this.loader, AdConstants.NativeAdLoadState.SUCCESS);
        RomUtils reporter = RomUtils.getInstance();
        AppopenNativeAdLoader.getNativeAdIdOne(this.loader);
        Objects.requireNonNull(reporter);
    }

    public AppopenNativeAdListener(AppopenNativeAdLoader loader) {
        this.loader = loader;
    }
}
