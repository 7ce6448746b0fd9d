/*
 * Receives the native ad from the request built in InterstitialNativeAdLoader.loadNativeAd and
 * caches it in that loader through its static accessors. The first delivery wins; the ad is logged
 * with its mediation adapter, stored, and the attempt is marked finished. If the loader's timeout
 * flag is set, the flag is only cleared and no one is notified. Otherwise the loader's callback
 * runs, the container takes the theme color and the load listener is told; any exception there
 * sets the loader's state to FAILURE.
 */
package com.vt.lib.adcenter.admob;

import logging.AdLogger;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;
import com.vt.lib.adcenter.AdCenterManager;
import com.vt.lib.adcenter.utils.AdConstants;

public final class InterstitialNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final InterstitialNativeAdLoader loader;

    @Override
    public final void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        // An ad is already cached, so this later delivery is dropped until loadNativeAd clears the
        // cache.
        if (InterstitialNativeAdLoader.getNativeAd(loader) != null) {
            return;
        }
        // An empty or null adapter name takes the second log branch.
        String mediationAdapterClassName = nativeAd.getResponseInfo().getMediationAdapterClassName();
        if (!TextUtils.isEmpty(mediationAdapterClassName)) {
            AdLogger.log("admob interstitial native adapter onAdLoaded " + ("getMediationAdapterClassName = " + mediationAdapterClassName + ", id = " + InterstitialNativeAdLoader.getNativeAdIdOne(loader)));
        } else {
            AdLogger.log("admob interstitial native adapter onAdLoaded " + ("getMediationAdapterClassName = null , id = " + InterstitialNativeAdLoader.getNativeAdIdOne(loader)));
        }
        // The ad is cached before any notification, so it stays available even if a callback
        // throws.
        InterstitialNativeAdLoader.setNativeAd(loader ,nativeAd);
        AdLogger.log("admob interstitial native onAdLoaded isTimeOut="+InterstitialNativeAdLoader.isTimeOut(loader)+",nativeAdIdOne="+InterstitialNativeAdLoader.getNativeAdIdOne(loader));
        AdLogger.log("admob interstitial native cache, onNativeAdLoaded success");
        // Marked finished before the timeout branch, so both outcomes leave isLoadFinish true.
        InterstitialNativeAdLoader.markLoadFinished(loader);
        if (InterstitialNativeAdLoader.isTimeOut(loader)) {
            // A timed-out delivery is kept for the next fetchNativeAd call, but the callback is
            // skipped and the flag is reset.
            InterstitialNativeAdLoader.resetTimeOut(loader);
        } else {
            try {
                if (InterstitialNativeAdLoader.getLoadCallback(loader) != null) {
                    InterstitialNativeAdLoader.getLoadCallback(loader).onNativeAdLoaded(nativeAd);
                }
                // The theme color is applied before the load listener receives the container.
                if(loader.getAdContainer() != null){
                    loader.getAdContainer().setBackgroundColor(AdCenterManager.getInstance().getThemeColor());
                }
                if (loader.getAdLoadListener() != null) {
                    loader.getAdLoadListener().onAdLoaded(loader.getAdContainer());
                }
            } catch (Exception exception) {
                // The ad remains cached, and fetchNativeAd checks the cache before the state, so
                // the next fetch still serves it.
                InterstitialNativeAdLoader.setLoadState(loader, AdConstants.NativeAdLoadState.FAILURE);
            }
        }
    }

    public InterstitialNativeAdListener(InterstitialNativeAdLoader loader) {
        this.loader = loader;
    }
}
