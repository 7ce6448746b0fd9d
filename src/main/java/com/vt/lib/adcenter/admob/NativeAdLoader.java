/*
 * Loads and caches an AdMob native ad from a primary ad unit id, with an optional backup id. A
 * consumer registers a NativeAdListener through setNativeAdListener, then calls fetchNativeAd,
 * which returns early if no listener is set. fetchNativeAd serves a cached ad or calls
 * loadNativeAd unless a request is LOADING. If the primary builder cannot be created, loading
 * moves to the backup id when it is non-empty, otherwise to AdCenterManager.loadNextNativeAd. The
 * backup path delivers through handleNativeAdLoaded and reports events through an inline
 * AdListener that only updates the state.
 */
package com.vt.lib.adcenter.admob;

import android.text.TextUtils;


import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.vt.lib.adcenter.AdCenterManager;
import com.vt.lib.adcenter.base.BaseAdLoader;
import com.vt.lib.adcenter.utils.AdConstants;

import logging.AdLogger;
import app.report.RomUtils;

import java.util.Objects;

public class NativeAdLoader extends BaseAdLoader {
    private int styleType = 0;
    /**
     * Cached ad. The first delivery from either path is kept, and it is cleared when loadNativeAd
     * starts.
     */
    private com.google.android.gms.ads.nativead.NativeAd nativeAd;

    private String nativeAdIdOne;
    /**
     * Backup ad unit id, used only when TextUtils.isEmpty reports it non-empty.
     */
    private String nativeAdIdTwo;
    private AdConstants.NativeAdLoadState nativeAdLoadState;
    private boolean isTimeOut = false;
    private boolean isLoadFinish = false;
    /**
     * Set through setNativeAdListener and cleared through clearNativeAdListener. fetchNativeAd
     * needs it to be set.
     */
    private NativeAdListener nativeAdListener;

    public NativeAdLoader(String cacheId) {
        nativeAdIdOne = cacheId;
        nativeAdLoadState = AdConstants.NativeAdLoadState.DEFAULT;
    }

    public final void fetchNativeAd() {
        try {
            // Without a registered listener nothing loads, so setNativeAdListener must be called
            // before fetchNativeAd.
            if (nativeAdListener == null) {
                return;
            }
            if (nativeAd != null) {
                nativeAdListener.onNativeAdLoaded(nativeAd);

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
        // Flags are reset before the request so a stale timeout cannot affect this attempt.
        isTimeOut = false;
        isLoadFinish = false;
        nativeAdLoadState = AdConstants.NativeAdLoadState.LOADING;
        if (nativeAd != null) {
            AdLogger.log("admob native clearNativeAd");
            nativeAd = null;
        }
        AdLogger.log("admob native onAdLoaded loadNativeAdOne");
        AdLoader.Builder builder;
        try {
            builder = new AdLoader.Builder(AdCenterManager.getInstance().application, nativeAdIdOne);
        } catch (Exception exception) {
            nativeAdLoadState = AdConstants.NativeAdLoadState.FAILURE;
            // A null or "" backup id counts as empty, so the manager is asked to load the next
            // native ad for this key, container and listener instead.
            if (!TextUtils.isEmpty(nativeAdIdTwo)) {
                loadBackupNativeAd();
            } else {
                AdCenterManager.getInstance().loadNextNativeAd(getAdKey(), getAdContainer(), getAdLoadListener());
            }
            // The attempt is marked finished right after the backup is started, without waiting
            // for the backup's result.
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
        builder.forNativeAd(new NativeAdLoadedListener(this));
        // Delivery goes to NativeAdLoadedListener and lifecycle events to ads.NativeAdListener.
        builder.withAdListener(new ads.NativeAdListener(this));
        AdLogger.log("admob native start load nativeAdIdOne="+nativeAdIdOne);
        AdLoader adLoader = builder.build();
        AdRequest request = new AdRequest.Builder().build();
        adLoader.loadAd(request);
    }

    /**
     * Leaves the state as the caller set it. From loadNativeAd's failure path it stays FAILURE
     * until the inline listener sets SUCCESS or FAILURE.
     */
    public final void loadBackupNativeAd() {
        AdLogger.log("admob native onAdLoaded loadNativeAdTwo");
        // The builder is created outside a try here, so an exception propagates to the caller.
        AdLoader.Builder builder = new AdLoader.Builder(AdCenterManager.getInstance().application, nativeAdIdTwo);
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);
        // Backup deliveries go straight to handleNativeAdLoaded, which has no timeout check.
        builder.forNativeAd(ad -> handleNativeAdLoaded(this, ad));
        builder.withAdListener(new AdListener() {
            @Override
            public final void onAdClicked() {
                super.onAdClicked();
                // Any exception in the click handling is swallowed inside the listener.
                try {
                    RomUtils reporter = RomUtils.getInstance();
                    NativeAdLoader.getNativeAdIdTwo(NativeAdLoader.this);
                    Objects.requireNonNull(reporter);
                }catch (Exception e) {
                }
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                // FAILURE here allows a later fetchNativeAd to start a new primary load.
                nativeAdLoadState = AdConstants.NativeAdLoadState.FAILURE;
                try {
                    RomUtils reporter = RomUtils.getInstance();
                    NativeAdLoader.getNativeAdIdTwo(NativeAdLoader.this);
                    String.valueOf(loadAdError.getCode());
                    Objects.requireNonNull(reporter);
                }catch (Exception e) {
                }
            }

            @Override
            public final void onAdLoaded() {
                // The ad itself reaches handleNativeAdLoaded separately; here only the state
                // becomes SUCCESS.
                nativeAdLoadState = AdConstants.NativeAdLoadState.SUCCESS;
                try {
                    RomUtils reporter = RomUtils.getInstance();
                    NativeAdLoader.getNativeAdIdTwo(NativeAdLoader.this);
                    Objects.requireNonNull(reporter);
                }catch (Exception e) {
                }
            }
        });
        AdLoader adLoader = builder.build();
        AdRequest request = new AdRequest.Builder().build();
        adLoader.loadAd(request);
    }

    /**
     * Consumer contract; it receives the cached or newly delivered ad.
     */
    public interface NativeAdListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
    /**
     * After this call, fetchNativeAd returns early and handleNativeAdLoaded still caches a
     * delivered ad but notifies no listener.
     */
    public final void clearNativeAdListener() {
        nativeAdListener = null;
    }
    public final String getNativeAdIdOne() {
        return nativeAdIdOne;
    }
    public final int getStyleType() {
        return styleType;
    }
    public final void setStyleType(int value) {
        styleType = value;
    }

    public final void setNativeAdListener(NativeAdListener listener) {
        nativeAdListener = listener;
    }

    /**
     * Keeps the first native ad delivered and notifies the listener.
     */
    public static void handleNativeAdLoaded(NativeAdLoader loader, com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        // The first delivery wins; a later one is ignored while an ad is cached.
        if (loader.nativeAd != null) {
            return;
        }
        loader.nativeAd = nativeAd;
        // This handler skips the timeout check and the theme color. Exceptions from either
        // listener are swallowed without changing the state.
        try {
            if (loader.nativeAdListener != null) {
                loader.nativeAdListener.onNativeAdLoaded(nativeAd);
            }
            if (loader.getAdLoadListener() != null) {
                loader.getAdLoadListener().onAdLoaded(loader.getAdContainer());
            }
        }catch (Exception exception) {
        }
    }

    /**
     * These static accessors take the loader explicitly and read or write its private fields. Each
     * setter returns the value it stored.
     */
    public static NativeAd getNativeAd(NativeAdLoader loader) {
        return loader.nativeAd;
    }

    public static NativeAd setNativeAd(NativeAdLoader loader, NativeAd nativeAd) {
        loader.nativeAd = nativeAd;
        return nativeAd;
    }

    /**
     * Static form of getNativeAdIdOne that returns the same field.
     */
    public static String nativeAdIdOneOf(NativeAdLoader loader) {
        return loader.nativeAdIdOne;
    }

    public static boolean isTimeOut(NativeAdLoader loader) {
        return loader.isTimeOut;
    }

    public static void resetTimeOut(NativeAdLoader loader) {
        loader.isTimeOut = false;
    }

    public static void markLoadFinished(NativeAdLoader loader) {
        loader.isLoadFinish = true;
    }

    public static NativeAdListener getNativeAdListener(NativeAdLoader loader) {
        return loader.nativeAdListener;
    }

    public static AdConstants.NativeAdLoadState setLoadState(NativeAdLoader loader,
            AdConstants.NativeAdLoadState nativeAdLoadState) {
        loader.nativeAdLoadState = nativeAdLoadState;
        return nativeAdLoadState;
    }

    public static String getNativeAdIdTwo(NativeAdLoader loader) {
        return loader.nativeAdIdTwo;
    }
}
