/*
 * Runs the app-open ad flow. fetchAd takes ad unit ids off the front of idList and loads them one
 * at a time, moving on to the next id after each load failure. When the list is empty, it hands
 * off to AdCenterManager's interstitial loading. A loaded ad is kept in mAppOpenAd with its load
 * time, and showAdIfAvailable shows it on currentActivity only after passing a chain of gates.
 * AppOpenFullScreenCallback shares the static isShowingAd flag and AdCenterManager's open-ad flag
 * with this class; it clears the ad after it closes and calls fetchAd(false) to preload the next
 * one.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.vt.lib.adcenter.AdCenterManager;
import time.TimeUtils;
import logging.AdLogger;
import util.ListUtils;

import java.util.ArrayList;

public final class AppOpenAdsManager {
    /**
     * Set true by AppOpenFullScreenCallback when the ad appears and false when it closes. The load
     * callback checks it so that a fresh load never tries to show over a visible ad.
     */
    public static boolean isShowingAd = false;
    /**
     * When non-null, it receives onHotStartAd with the outcome. Its presence also makes the
     * dismissal path and the missing-activity path reset isCanShowAd.
     */
    public AppOpenAdsManager.AppOpenCallback closeListener;
    /**
     * Context passed to AppOpenAd.load. Nothing in this class assigns it, so it must be set before
     * fetchAd reaches a load.
     */
    public Application application;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public String currentAdId;
    public static AppOpenAdsManager instance;
    public AppOpenAd mAppOpenAd = null;
    /**
     * Holds TimeUtils.now() from the moment mAppOpenAd loaded; isAdAvailable2 measures the ad's
     * age from it.
     */
    public long apploadTime = 0L;
    public ArrayList cacheList = new ArrayList();
    
    /**
     * Queue of ad unit ids, consumed from index 0. Each load attempt removes its id, so an id that
     * failed is not tried again until the list is refilled.
     */
    public ArrayList idList = new ArrayList();
    /**
     * Wall-clock milliseconds of the last fetch that passed the 200 ms throttle. It starts at 0,
     * so the first call always passes.
     */
    public long fetchTime;
    /**
     * Activity the ad is shown on. This class only nulls it in the constructor; showing requires
     * someone else to set it.
     */
    public Activity currentActivity;
    /**
     * First gate in showAdIfAvailable. This class only ever clears it, when the id list runs dry
     * or when closeListener is told an outcome.
     */
    public boolean isCanShowAd = false;
    public Handler handler;

    public AppOpenAdsManager() {
        currentActivity = null;
        // Bound to the main looper. The only call made on it here is
        // removeCallbacksAndMessages(null), which drops every pending post.
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Lazily created singleton; synchronized so two threads cannot each create an instance.
     */
    public static synchronized AppOpenAdsManager getInstance() {
        if (instance == null) {
            instance = new AppOpenAdsManager();
        }

        return instance;
    }

    /**
     * isNeedShow decides whether a ready or newly loaded ad is shown right away. It is captured by
     * the load callback, so every retry keeps the same intent.
     */
    public void fetchAd(boolean isNeedShow) {

        if (ListUtils.isEmpty(this.idList)) {
            AdLogger.log("adcenter  AppOpenAdsManager fetchAd loadIdList empty, restart load ad with isNeedShow=" + isNeedShow);
            // No app-open id is left, so pending posts are cleared and showing is disabled before
            // interstitial loading takes over.
            handler.removeCallbacksAndMessages(null);
            isCanShowAd = false;
            AdCenterManager.getInstance().loadNextInterstitialAd(isNeedShow);
        } else {
            long elapsed = System.currentTimeMillis() - this.fetchTime;
            // Drops calls that follow the previous one too closely
            if (elapsed < 200L) {
                AdLogger.log("adcenter  AppOpenAdsManager fetchAd frequent return");
                // fetchTime is not updated here, so the window counts from the last accepted call.
                // For example, an accepted call at t=1000 makes a call at 1150 throttled and a
                // call at 1250 accepted. A load failure reported within 200 ms also lands here
                // instead of moving to the next id.
                AdCenterManager.getInstance().loadNextInterstitialAd(isNeedShow);
            } else {
                this.fetchTime = System.currentTimeMillis();
                AdLogger.log("adcenter  AppOpenAdsManager fetchAd start isNeedShow = " + isNeedShow);
                // A fresh ad is reused instead of loading another one. With isNeedShow false,
                // nothing further happens.
                if (isAdAvailable2()) {
                    AdLogger.log("adcenter  AppOpenAdsManager fetchAd start isAdAvailable = true, isNeedShow=" + isNeedShow);
                    if (isNeedShow) {
                        this.showAdIfAvailable(true);
                    }

                } else {
                    // Safe to remove index 0 because the empty case was handled above.
                    currentAdId = (String) this.idList.remove(0);
                    AdLogger.log(android.support.v4.media.d_2.b("adcenter  AppOpenAdsManager fetchAd appOpenId = ").append(currentAdId).append(", after remove, loadIdList size=").append(idList.size()).toString());
                    loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            AppOpenAdsManager.this.mAppOpenAd = ad;
                            AppOpenAdsManager.this.apploadTime = TimeUtils.now();
                            android.support.v4.media.b_2.j(android.support.v4.media.d_2.b("adcenter  AppOpenAdsManager fetchAd onAdLoaded isNeedShow=").append(isNeedShow).append(", isShowingAd="), AppOpenAdsManager.isShowingAd);
                            // A new load shows only if no app-open ad is already on screen.
                            if (isNeedShow && !AppOpenAdsManager.isShowingAd) {
                                AppOpenAdsManager.this.showAdIfAvailable(true);
                            }

                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            AdLogger.log(android.support.v4.media.d_2.b("adcenter  AppOpenAdsManager fetchAd onAdFailedToLoad id = ").append(AppOpenAdsManager.this.currentAdId).append(" error = ").append(error.getMessage()).toString());
                            // Retries with the next id in idList. The chain ends when the list is
                            // empty or when the throttle branch catches the call.
                            AppOpenAdsManager.this.fetchAd(isNeedShow);
                        }
                    };
                    AdRequest request = (new AdRequest.Builder()).build();

                    try {
                        // An exception from load is logged and swallowed. The id is already
                        // consumed and no callback or retry follows from this path.
                        AppOpenAd.load(this.application, this.currentAdId, request, 1, this.loadCallback);
                    } catch (Exception exx) {
                        AdLogger.log(android.support.v4.media.d_2.b("!!!!!!! adcenter  AppOpenAdsManager fetchAd CRASH!!!! appOpenId = ").append(this.currentAdId).toString());
                        exx.printStackTrace();
                    }

                }
            }
        }
    }

    // A loaded ad is usable for four hours
    public boolean isAdAvailable2() {
        // Both times come from TimeUtils.now(); 14400000 ms is 4 × 60 × 60 × 1000.
        return this.mAppOpenAd != null && TimeUtils.now() - this.apploadTime < 14400000L;
    }


    /**
     * Gates are checked in order: isCanShowAd, not in the main screen, and not a hot start whose
     * ad was already shown. isFromLoad stops recursion: when called from a load and no ad is
     * ready, it does not fetch again.
     */
    public final void showAdIfAvailable(boolean isFromLoad) {
        boolean isInMain = AdCenterManager.getInstance().isInMain;
        AdLogger.log(android.support.v4.media.d_2.b("adcenter  AppOpenAdsManager showAdIfAvailable start isShowingAd=").append(isShowingAd).append(", isAdAvailable()=").append(isAdAvailable2()).append(", isCanShowAd=").append(isCanShowAd).append(", isInMain=").append(isInMain).toString());
        if (!isCanShowAd) {
            AdLogger.log("adcenter  AppOpenAdsManager showAdIfAvailable, FAILED isCanShowAd=false");
            // When showing is disabled, the request is forwarded to interstitial loading with show
            // set.
            AdCenterManager.getInstance().loadNextInterstitialAd(true);
        } else if (isInMain) {
            AdLogger.log("adcenter  AppOpenAdsManager showAdIfAvailable, FAILED isInMain=true");
        } else if (AdCenterManager.getInstance().isHotIn && AdCenterManager.getInstance().isHotInAdShown) {
            AdLogger.log("adcenter  AppOpenAdsManager showAdIfAvailable, FAILED hot in and already showed");

        } else {

            if (!isShowingAd && this.isAdAvailable2()) {
                // A new callback is attached before each show so that dismissal and failure events
                // reach this manager.
                AppOpenFullScreenCallback fullScreenContentCallback = new AppOpenFullScreenCallback(this);
                mAppOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                if (currentActivity != null) {
                    // AdCenterManager's flag keeps a second open ad from showing over one already
                    // on screen.
                    if (AdCenterManager.getInstance().isOpenAdShowing) {
                        AdLogger.log("adcenter  AppOpenAdsManager showAdIfAvailable, FAILED, isOpenAdShowing=true");
                    } else {
                        // The flag is set before show(), so a call that arrives while the ad is
                        // opening sees it as taken.
                        AdCenterManager.getInstance().setOpenAdShowing(true);
                        if (AdCenterManager.getInstance().isHotIn) {
                            AdCenterManager.getInstance().setHotIn(true);
                        }
                        AdLogger.log("adcenter  AppOpenAdsManager showAdIfAvailable, show AppOpenAd SUCCESS");
                        mAppOpenAd.show(currentActivity);
                    }
                } else {
                    AdLogger.log("adcenter  AppOpenAdsManager showAdIfAvailable FAILED, currentActivity is null");
                    // The listener is told false, meaning no ad was shown.
                    if (closeListener != null) {
                        // The gate and pending posts are reset before the listener is told false.
                        // A later show needs isCanShowAd enabled again.
                        isCanShowAd = false;
                        handler.removeCallbacksAndMessages(null);
                        ((AppOpenAdsManager.AppOpenCallback) closeListener).onHotStartAd(false);
                    }
                }
            } else if (!isFromLoad) {
                AdLogger.log("adcenter  AppOpenAdsManager showAdIfAvailable isFromLoad  false");
                // Called from outside a load with no usable ad, so it starts a fetch that shows
                // the ad on load. That fetch calls back with isFromLoad true, which ends the
                // cycle.
                fetchAd(true);
            } else {
                AdLogger.log("adcenter  AppOpenAdsManager showAdIfAvailable isFromLoad  true");
            }
        }
    }

    /**
     * onHotStartAd receives true after the ad is dismissed or fails to show, and false when there
     * was no activity to show on.
     */
    public static interface AppOpenCallback {
        void onHotStartAd(boolean isAdSuccess);
    }
}
