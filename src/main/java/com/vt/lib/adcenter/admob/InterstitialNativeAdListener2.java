/*
 * Relays AdMob events for one InterstitialNativeAdLoader back into that loader, using only its
 * static accessors. A failed load sets the loader's state to FAILURE, tells its load callback if
 * one is set, logs the error with the loader's id and marks the load finished. A successful load
 * only sets the state to SUCCESS. The listener keeps no state of its own beyond the loader given
 * to its constructor.
 */
package com.vt.lib.adcenter.admob;

import android.support.v4.media.d_2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.vt.lib.adcenter.utils.AdConstants;

import logging.AdLogger;
import app.report.RomUtils;

public final class InterstitialNativeAdListener2 extends AdListener {
    /**
     * The loader whose state and callback every event updates; set once in the constructor.
     */
    public final InterstitialNativeAdLoader interstitialNativeAdLoader;

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        RomUtils romUtils = RomUtils.getInstance();
        InterstitialNativeAdLoader.getNativeAdIdOne(interstitialNativeAdLoader);
        romUtils.getClass();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // The state is set before the callback runs, so a callback that reads the loader already
        // sees FAILURE.
        InterstitialNativeAdLoader.setLoadState(interstitialNativeAdLoader, AdConstants.NativeAdLoadState.FAILURE);
        if (InterstitialNativeAdLoader.getLoadCallback(interstitialNativeAdLoader) != null) {
            InterstitialNativeAdLoader.getLoadCallback(interstitialNativeAdLoader).onAdLoadFailed();
        }
        StringBuilder logBuilder = d_2.b("admob interstitial native adapter onAdFailedToLoad getMediationAdapterClassName = null , id=");
        logBuilder.append(InterstitialNativeAdLoader.getNativeAdIdOne(interstitialNativeAdLoader));
        logBuilder.append(",error = ");
        logBuilder.append(loadAdError.toString());
        AdLogger.log(logBuilder.toString());
        AdLogger.log("admob interstitial native onAdFailedToLoad isTimeOut=" + InterstitialNativeAdLoader.isTimeOut(interstitialNativeAdLoader) + ",loadAdError=" + loadAdError.toString());
        // The load is marked finished whether or not it timed out. When the timeout flag is set,
        // it is cleared and the rest is skipped, so each flag covers a single result.
        InterstitialNativeAdLoader.markLoadFinished(interstitialNativeAdLoader);
        if (InterstitialNativeAdLoader.isTimeOut(interstitialNativeAdLoader)) {
            InterstitialNativeAdLoader.resetTimeOut(interstitialNativeAdLoader);
            return;
        }
        RomUtils romUtils = RomUtils.getInstance();
        InterstitialNativeAdLoader.getNativeAdIdOne(interstitialNativeAdLoader);
        String.valueOf(loadAdError.getCode());
        romUtils.getClass();
    }

    @Override
    public final void onAdLoaded() {
        // Success only changes the state; unlike the failure path, no callback is called here.
        InterstitialNativeAdLoader.setLoadState(interstitialNativeAdLoader, AdConstants.NativeAdLoadState.SUCCESS);
        RomUtils romUtils = RomUtils.getInstance();
        InterstitialNativeAdLoader.getNativeAdIdOne(interstitialNativeAdLoader);
        romUtils.getClass();
    }

    public InterstitialNativeAdListener2(InterstitialNativeAdLoader interstitialNativeAdLoader) {
        this.interstitialNativeAdLoader = interstitialNativeAdLoader;
    }
}
