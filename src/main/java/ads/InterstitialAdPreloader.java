/*
 * Runs a waterfall of AdMob interstitial loads over a list of ad unit ids and forwards the
 * outcomes to an AdCallback. preload resets preloadIdList from idList and calls loadNext, which
 * loads the head id. The load listener either stores the ad and notifies, or calls loadNext again;
 * an exhausted list hands the rewarded type to AdCenterManager's loadNextRewardedSpthreeAd. The
 * full-screen listener tracks showing, forwards clicks, and on dismissal drops the ad and calls
 * preload again. All state lives in public fields shared by these parts, and activity has to be
 * assigned before the first load.
 */
package ads;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.vt.lib.adcenter.AdCenterManager;
import com.vt.lib.adcenter.entity.AdEntity;
import com.vt.lib.adcenter.entity.AdmobNormalInterstitialAdEntity;

import app.ads.AdCallback;
import logging.AdLogger;
import app.report.RomUtils;
import app.listeners.StringHelper;

import java.util.ArrayList;

public final class InterstitialAdPreloader {
    /**
     * Public and lazily filled, so getInstance returns whatever object is stored here.
     */
    public static InterstitialAdPreloader instance;

    /**
     * Synchronizing on the class makes the null check and the assignment atomic for concurrent
     * callers.
     */
    public static synchronized InterstitialAdPreloader getInstance() {
        if (instance == null)
            instance = new InterstitialAdPreloader();
        return instance;
    }

    public Activity activity;
    /**
     * Source list of ad unit ids, expected to hold Strings; it is only read, never consumed.
     */
    public ArrayList idList = new ArrayList<>();
    /**
     * Refilled by preload and drained one id per attempt by loadNext.
     */
    public ArrayList preloadIdList = new ArrayList<>();
    /**
     * Set when a load succeeds and nulled on dismissal; while it is non-null, preload does not
     * request another ad.
     */
    public InterstitialAd interstitialAd;
    public String currentInterstitialId;
    public String rewardedType;
    public boolean isShowing = false;
    /**
     * True from preload until a load succeeds, the last id fails, the load call throws, or the ad
     * is dismissed.
     */
    public boolean isLoadingAd = false;
    /**
     * Nothing here sets it. A true value makes the next load callback reset it and stop, without
     * notifying or continuing the waterfall.
     */
    public boolean isTimeOut = false;
    public AdCallback adListener;

    public InterstitialPreloadLoadListener loadListener = new InterstitialPreloadLoadListener();
    public InterstitialPreloadFullScreenListener fullScreenListener = new InterstitialPreloadFullScreenListener();

    /**
     * Called by preload and after each failure that did not time out.
     */
    public final void loadNext() {
        AdLogger.log(android.support.v4.media.d_2.b("InterstitialAd loadNext, preloadIdList.isEmpty() = ").append(preloadIdList.isEmpty()).toString());
        if (!preloadIdList.isEmpty()) {
            // Exceptions from the load call are printed, and no load callback follows them, so
            // isLoadingAd is cleared there.
            try {
                // Removing index 0 tries ids in their configured order; a non-String entry throws
                // ClassCastException, which the catch below handles.
                currentInterstitialId = (String) preloadIdList.remove(0);
                AdLogger.log("admob interstitial start load currentInterstitialId=" + currentInterstitialId);
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(activity, currentInterstitialId, adRequest, loadListener);
            } catch (Exception e) {
                e.printStackTrace();
                isLoadingAd = false;
            }
        } else {
            AdCenterManager.getInstance().loadNextRewardedSpthreeAd(rewardedType);
        }
    }


    //===============================load start===============================

    final class InterstitialPreloadLoadListener extends InterstitialAdLoadCallback {
        /**
         * The ad is stored and given the full-screen listener before the timeout check, so even a
         * timed-out result is kept in interstitialAd.
         */
        @Override
        public void onAdLoaded(@NonNull InterstitialAd ad) {
            Log.i("InterstitialAd", "onAdLoaded, interstitialAd = " + ad);
            interstitialAd = ad;
            interstitialAd.setFullScreenContentCallback(fullScreenListener);
            AdLogger.log("admob interstitial onAdLoaded isTimeOut=" + isTimeOut + ",currentInterstitialId=" + currentInterstitialId);
            String className = interstitialAd.getResponseInfo().getMediationAdapterClassName();
            if (!TextUtils.isEmpty(className)) {
                android.support.v4.media.a.l(StringHelper.newBuilderWith("admob interstitialadapter onAdLoaded getMediationAdapterClassName = ", className, ", id = "), currentInterstitialId);
            } else {
                android.support.v4.media.a.l(android.support.v4.media.d_2.b("admob interstitialadapter onAdLoaded getMediationAdapterClassName = null , id = "), currentInterstitialId);
            }

            // In the timed-out branch isLoadingAd is not cleared, and since interstitialAd is now
            // set, preload stays idle either way.
            if (isTimeOut) {
                isTimeOut = false;
            } else {
                if (adListener != null) {
                    AdEntity adEntity = new AdmobNormalInterstitialAdEntity();
                    adEntity.setRewardedType(rewardedType);
                    adListener.onAdLoaded(adEntity);
                }
                isLoadingAd = false;
            }
        }

        /**
         * Each failure moves one step down the list. For idList [A, B, C], the failures of A and B
         * keep isLoadingAd true while B and C load; only C's failure clears it before the handoff.
         */
        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            if (preloadIdList.isEmpty()) {
                isLoadingAd = false;
            }

            Log.i("InterstitialAd", android.support.v4.media.a.h(android.support.v4.media.d_2.b("admob interstitialadapter onAdFailedToLoad getMediationAdapterClassName = null , id="), currentInterstitialId, ",error = ", loadAdError, "onAdFailedToLoad, loadAdError = ").append(loadAdError).toString());
            Log.i("InterstitialAd", "onAdFailedToLoad, preloadIdList.isEmpty() = " + preloadIdList.isEmpty());
            Log.i("InterstitialAd", "onAdFailedToLoad, isLoadingAd = " + isLoadingAd);
            android.support.v4.media.c_2.i(new StringBuilder().append("admob interstitial onAdFailedToLoad isTimeOut="), isTimeOut, ",loadAdError=", loadAdError);
            // If the load timed out, the remaining ids are left untried and AdCenterManager is not
            // called.
            if (isTimeOut) {
                isTimeOut = false;
            } else {
                loadNext();
                android.support.v4.media.b_2.e(loadAdError, RomUtils.getInstance());
            }
        }
    }

    //===============================load end===============================


    //===============================full screen start===============================

    final class InterstitialPreloadFullScreenListener extends FullScreenContentCallback {

        /**
         * Order matters: the ad is dropped and isLoadingAd cleared first, so the preload call
         * inside actually starts a new waterfall before the listener is told.
         */
        @Override
        public void onAdDismissedFullScreenContent() {
            Log.i("InterstitialAd", "onAdDismissedFullScreenContent.");
            isShowing = false;
            isLoadingAd = false;
            interstitialAd = null;
            preload(InterstitialAdPreloader.this);
            if (adListener != null) {
                adListener.onAdClosed(rewardedType);
                // The reward is reported on every dismissal, including the failed-show path below.
                adListener.onEarnedReward(rewardedType);
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            Log.i("InterstitialAd", android.support.v4.media.d_2.b("onAdFailedToLoad, adError = ").append(adError.getMessage()).toString());
            // A failed show is handled exactly like a close: reload, then onAdClosed, then
            // onEarnedReward.
            onAdDismissedFullScreenContent();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            Log.i("InterstitialAd", "onAdFailedToLoad.");
            isShowing = true;
        }

        /**
         * Clicks are passed through only when a listener is set.
         */
        @Override
        public void onAdClicked() {
            if (adListener != null) {
                adListener.onAdClicked();
            }
        }
    }

    //===============================full screen end===============================

    public static void preload(InterstitialAdPreloader manager) {
        // With an empty idList, loadNext delegates to AdCenterManager at once and isLoadingAd
        // remains true.
        android.support.v4.media.b_2.j(new StringBuilder().append("InterstitialAd preload, isLoadingAd = "), manager.isLoadingAd);
        if (!manager.isLoadingAd) {
            AdLogger.log(android.support.v4.media.d_2.b("InterstitialAd preload, interstitialAd = ").append(manager.interstitialAd).toString());
            if (manager.interstitialAd != null) {
                AdLogger.log("admob interstitial, interstitialAd is exist");
            } else {
                manager.isLoadingAd = true;
                manager.preloadIdList.clear();
                manager.preloadIdList.addAll(manager.idList);
                manager.loadNext();
            }
        }
    }
}
