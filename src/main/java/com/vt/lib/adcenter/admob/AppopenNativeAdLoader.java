/*
 * Loads and caches one AdMob native ad for the app-open screen from a single ad unit id.
 * fetchNativeAd is the entry point: it stores the caller's callback, serves a cached ad at once,
 * or starts loadNativeAd unless a request is already LOADING. loadNativeAd resets the per-attempt
 * flags, drops any cached ad and builds an AdLoader with muted video. Ads go to
 * handleNativeAdLoaded and events go to AppopenNativeAdListener. The listener reads and writes
 * this loader's private state through the static accessors at the end of the class.
 */
package com.vt.lib.adcenter.admob;

import logging.AdLogger;

import android.text.TextUtils;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.vt.lib.adcenter.AdCenterManager;
import com.vt.lib.adcenter.base.BaseAdLoader;
import com.vt.lib.adcenter.utils.AdConstants;


public class AppopenNativeAdLoader extends BaseAdLoader {
    private int styleType = 0;
    /**
     * Cached ad. It is null until a delivery and is cleared at the start of every load.
     */
    private NativeAd nativeAd;

    /**
     * Ad unit id given at construction. It is passed to AdLoader.Builder and written into the
     * logs.
     */
    private String nativeAdIdOne;
    /**
     * DEFAULT after construction, LOADING during a request, then SUCCESS or FAILURE. fetchNativeAd
     * checks only for LOADING.
     */
    private AdConstants.NativeAdLoadState nativeAdLoadState;
    /**
     * When true at delivery, the ad is cached but no callback runs, and the flag is cleared. Every
     * load starts it at false.
     */
    private boolean isTimeOut = false;
    /**
     * False while a request is running; set true when the attempt succeeds, fails or cannot be
     * built.
     */
    private boolean isLoadFinish = false;
    /**
     * The most recent callback passed to fetchNativeAd. A later fetch replaces it, so only the
     * newest caller hears about an in-flight result.
     */
    private AppopenNativeLoadCallback mAppopenNativeLoadCallback;

    public AppopenNativeAdLoader(String cacheId) {
        nativeAdIdOne = cacheId;
        nativeAdLoadState = AdConstants.NativeAdLoadState.DEFAULT;
    }

    public final void fetchNativeAd(AppopenNativeLoadCallback callback) {
        try {
            mAppopenNativeLoadCallback = callback;
            // Cache hit: the callback runs synchronously, then the BaseAdLoader load listener gets
            // the container.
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
        // Resetting the flags first keeps a timeout left from the previous attempt from silencing
        // this one.
        isTimeOut = false;
        isLoadFinish = false;
        nativeAdLoadState = AdConstants.NativeAdLoadState.LOADING;
        // Clearing the old ad matters because handleNativeAdLoaded ignores deliveries while an ad
        // is cached.
        if (nativeAd != null) {
            AdLogger.log("admob native clearNativeAd");
            nativeAd = null;
        }
        AdLogger.log("admob native onAdLoaded loadNativeAdOne");
        AdLoader.Builder builder;
        try {
            builder = new AdLoader.Builder(AdCenterManager.getInstance().application, nativeAdIdOne);
        } catch (Exception exception) {
            // If the builder cannot be created, the attempt ends at once: the state becomes
            // FAILURE and the callback is told synchronously.
            nativeAdLoadState = AdConstants.NativeAdLoadState.FAILURE;
            if (mAppopenNativeLoadCallback != null) {
                mAppopenNativeLoadCallback.onAdLoadFailed();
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
        // Each delivered ad is routed to the static handler with this loader.
        builder.forNativeAd(ad -> handleNativeAdLoaded(this, ad));
        builder.withAdListener(new AppopenNativeAdListener(this));
        AdLogger.log("admob native start load nativeAdIdOne="+nativeAdIdOne);
        AdLoader adLoader = builder.build();
        AdRequest request = new AdRequest.Builder().build();
        adLoader.loadAd(request);
    }
    /**
     * Callers receive either the delivered ad, through fetchNativeAd or a completed load, or a
     * failure notice.
     */
    public interface AppopenNativeLoadCallback {
        void onNativeAdLoaded(NativeAd nativeAd);

        void onAdLoadFailed();
    }

    /**
     * Keeps the first native ad delivered and notifies the callback unless the load timed out.
     */
    public static void handleNativeAdLoaded(AppopenNativeAdLoader loader, NativeAd nativeAd) {
        // The first ad delivered wins; later ones are ignored until loadNativeAd clears the cache.
        if (loader.nativeAd != null) {
            return;
        }
        String mediationAdapterClassName = nativeAd.getResponseInfo().getMediationAdapterClassName();
        // An empty or null adapter class name is logged as "null".
        if (!TextUtils.isEmpty(mediationAdapterClassName)) {
            AdLogger.log("admob native adapter onAdLoaded getMediationAdapterClassName = " + mediationAdapterClassName + ", id = " + loader.nativeAdIdOne);
        } else {
            AdLogger.log("admob native adapter onAdLoaded getMediationAdapterClassName = null " + ", id = " + loader.nativeAdIdOne);
        }
        loader.nativeAd = nativeAd;
        AdLogger.log("admob native onAdLoaded isTimeOut="+loader.isTimeOut+",nativeAdIdOne="+loader.nativeAdIdOne);
        AdLogger.log("admob native cache, onNativeAdLoaded success");
        loader.isLoadFinish = true;
        // A timed-out delivery stays cached for the next fetchNativeAd, but no one is notified
        // now.
        if (loader.isTimeOut) {
            loader.isTimeOut =  false;
        } else {
            try {
                if (loader.mAppopenNativeLoadCallback != null) {
                    loader.mAppopenNativeLoadCallback.onNativeAdLoaded(nativeAd);
                }
                if(loader.getAdContainer() != null){
                    // The theme color is applied to the container before the load listener sees
                    // it.
                    loader.getAdContainer().setBackgroundColor(AdCenterManager.getInstance().getThemeColor());
                }
                if (loader.getAdLoadListener() != null) {
                    loader.getAdLoadListener().onAdLoaded(loader.getAdContainer());
                }
            }catch (Exception exception) {
                // The state becomes FAILURE even though the ad stays cached, so the next fetch
                // still serves it from the cache.
                loader.nativeAdLoadState = AdConstants.NativeAdLoadState.FAILURE;
            }

        }
    }

    /**
     * Each setter returns the value it stored.
     */
    public static AdConstants.NativeAdLoadState setLoadState(AppopenNativeAdLoader loader,
            AdConstants.NativeAdLoadState nativeAdLoadState) {
        loader.nativeAdLoadState = nativeAdLoadState;
        return nativeAdLoadState;
    }

    public static AppopenNativeLoadCallback getLoadCallback(AppopenNativeAdLoader loader) {
        return loader.mAppopenNativeLoadCallback;
    }

    public static String getNativeAdIdOne(AppopenNativeAdLoader loader) {
        return loader.nativeAdIdOne;
    }

    public static boolean isTimeOut(AppopenNativeAdLoader loader) {
        return loader.isTimeOut;
    }

    public static void resetTimeOut(AppopenNativeAdLoader loader) {
        loader.isTimeOut = false;
    }

    public static void markLoadFinished(AppopenNativeAdLoader loader) {
        loader.isLoadFinish = true;
    }
}
