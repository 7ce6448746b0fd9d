/*
 * Takes a native ad delivered by AdMob and, when its NativeAdLoader holds none yet, stores it
 * there and passes it on. The mediation adapter class name, or null, is logged with the loader's
 * id, the ad is cached and the load is marked finished. If the loader's timeout flag is set at
 * that point, the flag is cleared and nobody is notified, though the ad stays cached. Otherwise
 * the loader's native-ad listener gets the cached ad, the ad container takes the theme colour and
 * the ad callback gets the container.
 */
package com.vt.lib.adcenter.admob;

import android.support.v4.media.d_2;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;
import com.vt.lib.adcenter.AdCenterManager;
import com.vt.lib.adcenter.utils.AdConstants;

import app.listeners.StringHelper;
import logging.AdLogger;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdLoader nativeAdLoader;

    public NativeAdLoadedListener(NativeAdLoader nativeAdLoader) {
        this.nativeAdLoader = nativeAdLoader;
    }

    @Override
    public final void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        NativeAd cachedNativeAd;
        NativeAdLoadedListener nativeAdLoadedListener;
        String mediationAdapterClassName;
        cachedNativeAd = NativeAdLoader.getNativeAd(this.nativeAdLoader);
        // An ad that is already held is kept; the new one is ignored.
        if (cachedNativeAd != null) {
        } else {
            nativeAdLoadedListener = this;
            mediationAdapterClassName = nativeAd.getResponseInfo().getMediationAdapterClassName();
            // Both branches log the same id; only the adapter-name part differs, and an empty or
            // null name is written as null.
            if (!TextUtils.isEmpty(mediationAdapterClassName)) {
                StringBuilder logBuilder = StringHelper.newBuilderWith("admob native adapter onAdLoaded getMediationAdapterClassName = ", mediationAdapterClassName, ", id = ");
                logBuilder.append(NativeAdLoader.nativeAdIdOneOf(nativeAdLoadedListener.nativeAdLoader));
                AdLogger.log(logBuilder.toString());
            } else {
                StringBuilder logBuilder = d_2.b("admob native adapter onAdLoaded getMediationAdapterClassName = null , id = ");
                logBuilder.append(NativeAdLoader.nativeAdIdOneOf(nativeAdLoadedListener.nativeAdLoader));
                AdLogger.log(logBuilder.toString());
            }
            // The ad is cached before the timeout check. A late result therefore still leaves its
            // ad in the loader, and any later response is then ignored by the null check above.
            NativeAdLoader.setNativeAd(nativeAdLoadedListener.nativeAdLoader, nativeAd);
            AdLogger.log("admob native onAdLoaded isTimeOut=" + NativeAdLoader.isTimeOut(nativeAdLoadedListener.nativeAdLoader) + ",nativeAdIdOne=" + NativeAdLoader.nativeAdIdOneOf(nativeAdLoadedListener.nativeAdLoader));
            AdLogger.log("admob native cache, onNativeAdLoaded success");
            NativeAdLoader.markLoadFinished(nativeAdLoadedListener.nativeAdLoader);
            if (NativeAdLoader.isTimeOut(nativeAdLoadedListener.nativeAdLoader)) {
                NativeAdLoader.resetTimeOut(nativeAdLoadedListener.nativeAdLoader);
                return;
            }
            try {
                // The listener is handed the ad read back from the loader, which at this point is
                // the nativeAd just stored.
                if (NativeAdLoader.getNativeAdListener(nativeAdLoadedListener.nativeAdLoader) != null) {
                    NativeAdLoader.getNativeAdListener(nativeAdLoadedListener.nativeAdLoader).onNativeAdLoaded(NativeAdLoader.getNativeAd(nativeAdLoadedListener.nativeAdLoader));
                }
                if (nativeAdLoadedListener.nativeAdLoader.getAdContainer() != null) {
                    nativeAdLoadedListener.nativeAdLoader.getAdContainer().setBackgroundColor(AdCenterManager.getInstance().getThemeColor());
                }
                if (nativeAdLoadedListener.nativeAdLoader.getAdCallback() != null) {
                    nativeAdLoadedListener.nativeAdLoader.getAdCallback().onAdLoaded(nativeAdLoadedListener.nativeAdLoader.getAdContainer());
                }
            } catch (Exception e) {
                // Any exception from the listener, the container or the callback sets the state to
                // FAILURE. The cached ad is not cleared, and the steps after the one that threw
                // are skipped.
                NativeAdLoader.setLoadState(nativeAdLoadedListener.nativeAdLoader, AdConstants.NativeAdLoadState.FAILURE);
            }
        }
    }
}
