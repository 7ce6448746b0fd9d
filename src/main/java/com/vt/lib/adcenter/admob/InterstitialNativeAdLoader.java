/*
 * Loads and caches one AdMob native ad for interstitial use from a single ad unit id.
 * fetchNativeAd stores the caller's callback, then either serves the cached ad synchronously or
 * starts loadNativeAd unless a request is LOADING. loadNativeAd resets the per-attempt flags,
 * clears the cache and builds a request with muted video. Ads are routed to
 * InterstitialNativeAdListener and events to InterstitialNativeAdListener2. Those listeners work
 * on this loader's private fields through the static accessors.
 */
package com.vt.lib.adcenter.admob;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.vt.lib.adcenter.AdCenterManager;
import com.vt.lib.adcenter.base.BaseAdLoader;
import com.vt.lib.adcenter.utils.AdConstants;

import logging.AdLogger;

public class InterstitialNativeAdLoader extends BaseAdLoader {
    private int styleType = 0;
    /**
     * Cached ad. It is null until delivered and is cleared when a new load begins.
     */
    private NativeAd nativeAd;

    private String nativeAdIdOne;
    /**
     * DEFAULT after construction, LOADING during a request, then SUCCESS or FAILURE. Only LOADING
     * blocks a new load.
     */
    private AdConstants.NativeAdLoadState nativeAdLoadState;
    /**
     * When true at delivery, notification is skipped and the flag is cleared. Each load resets it
     * to false.
     */
    private boolean isTimeOut = false;
    private boolean isLoadFinish = false;
    /**
     * Replaced on every fetchNativeAd, so an in-flight result reaches the newest caller.
     */
    private InterstitialNativeLoadCallback mInterstitialNativeLoadCallback;

    public InterstitialNativeAdLoader(String cacheId) {
        nativeAdIdOne = cacheId;
        nativeAdLoadState = AdConstants.NativeAdLoadState.DEFAULT;
    }

    public final void fetchNativeAd(InterstitialNativeLoadCallback callback) {
        try {
            mInterstitialNativeLoadCallback = callback;
            // Cache hit: the callback is called synchronously, then the BaseAdLoader load
            // listener.
            if (nativeAd != null) {
                callback.onNativeAdLoaded(nativeAd);
                if (getAdLoadListener() != null) {
                    getAdLoadListener().onAdLoaded(getAdContainer());
                }
            } else if (AdConstants.NativeAdLoadState.LOADING != nativeAdLoadState) {
                loadNativeAd();
            }
        } catch (Exception e) {
        }
    }

    public final void loadNativeAd() {
        isTimeOut = false;
        isLoadFinish = false;
        nativeAdLoadState = AdConstants.NativeAdLoadState.LOADING;
        // Clearing the cache lets InterstitialNativeAdListener accept the new delivery, since it
        // ignores ads while one is cached.
        if (nativeAd != null) {
            AdLogger.log("admob interstitial native clearNativeAd");
            nativeAd = null;
        }
        AdLogger.log("admob interstitial native onAdLoaded loadNativeAdOne");
        AdLoader.Builder builder;
        try {
            builder = new AdLoader.Builder(AdCenterManager.getInstance().application, nativeAdIdOne);
        } catch (Exception exception) {
            // If the builder cannot be created, the attempt fails synchronously: FAILURE, a
            // callback notice, and isLoadFinish set true.
            nativeAdLoadState = AdConstants.NativeAdLoadState.FAILURE;
            if (mInterstitialNativeLoadCallback != null) {
                mInterstitialNativeLoadCallback.onAdLoadFailed();
            }
            isLoadFinish = true;
            if (isTimeOut) {
                isTimeOut = false;
            }
            return;
        }
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);
        // The ad itself and the load events go to two different listener objects, each given this
        // loader.
        builder.forNativeAd(new InterstitialNativeAdListener(this));
        builder.withAdListener(new InterstitialNativeAdListener2(this));
        AdLogger.log("admob interstitial native start load nativeAdIdOne="+nativeAdIdOne);
        AdLoader adLoader = builder.build();
        AdRequest request = new AdRequest.Builder().build();
        adLoader.loadAd(request);
    }

    public static NativeAd getNativeAd(InterstitialNativeAdLoader loader) {
        return loader.nativeAd;
    }

    /**
     * Returns the value it stored, as does setLoadState.
     */
    public static NativeAd setNativeAd(InterstitialNativeAdLoader loader, NativeAd nativeAd) {
        loader.nativeAd = nativeAd;
        return nativeAd;
    }

    public static String getNativeAdIdOne(InterstitialNativeAdLoader loader) {
        return loader.nativeAdIdOne;
    }

    public static boolean isTimeOut(InterstitialNativeAdLoader loader) {
        return loader.isTimeOut;
    }

    public static void resetTimeOut(InterstitialNativeAdLoader loader) {
        loader.isTimeOut = false;
    }

    public static void markLoadFinished(InterstitialNativeAdLoader loader) {
        loader.isLoadFinish = true;
    }

    public static InterstitialNativeLoadCallback getLoadCallback(InterstitialNativeAdLoader loader) {
        return loader.mInterstitialNativeLoadCallback;
    }

    public static AdConstants.NativeAdLoadState setLoadState(InterstitialNativeAdLoader loader,
            AdConstants.NativeAdLoadState nativeAdLoadState) {
        loader.nativeAdLoadState = nativeAdLoadState;
        return nativeAdLoadState;
    }

    /**
     * Callers receive either the ad or a failure notice.
     */
    public interface InterstitialNativeLoadCallback {
        void onNativeAdLoaded(NativeAd nativeAd);

        void onAdLoadFailed();
    }
}
