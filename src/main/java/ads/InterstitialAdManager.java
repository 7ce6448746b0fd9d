/*
 * Loads full-screen interstitial ads from a list of ad unit ids, trying the ids in order until one
 * fills, and tracks whether an ad is cached, loading or showing. preload copies allIds into the
 * working queue preloadIds and calls loadNext, which takes the next id and starts a load that
 * reports back to loadCallback. Unless timedOut is set, a failure calls loadNext again, and once
 * the queue is empty loadNext hands off to AdCenterManager's rewarded-standard chain. A loaded ad
 * is stored, given contentCallback and reported to listener. Dismissal or a failed show clears the
 * cached ad, notifies the listener and starts the next preload.
 */
package ads;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.ads.AdCallback;
import logging.AdLogger;
import app.report.RomUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.vt.lib.adcenter.AdCenterManager;
import com.vt.lib.adcenter.entity.AdmobNormalInterstitialAdEntity;

import java.util.ArrayList;

public final class InterstitialAdManager {
    /**
     * The full list of ids, in try order; preload copies it instead of consuming it, so each round
     * starts again from the first id.
     */
    public ArrayList allIds = new ArrayList<>();
    public String currentId;
    public Activity activity;
    public InterstitialAd interstitialAd;
    /**
     * Working queue for the current round; loadNext removes ids from the front.
     */
    public ArrayList preloadIds = new ArrayList<>();
    public AdCallback listener;
    public static InterstitialAdManager instance;
    public boolean showing = false;
    /**
     * Stops preload from starting a second round while one is in flight. It is cleared when an ad
     * loads, when a failure leaves the queue empty, when loadNext throws, and on dismissal.
     */
    public boolean loadingAd = false;
    /**
     * When set, the next load result is swallowed: the flag is reset and neither the listener nor
     * the next id is tried.
     */
    public boolean timedOut = false;
    public String rewardedType;

    /**
     * Created lazily; synchronized so concurrent first calls share one instance.
     */
    public static synchronized InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    // preload the next interstitial ad:
    public static void preload(InterstitialAdManager manager) {
        Log.i("InterstitialAd", "InterstitialAd preload, isLoadingAd = " + manager.loadingAd);
        String str;
        // Does nothing while a round is in flight, and skips when an ad is already cached, so at
        // most one interstitial is held.
        if (!manager.loadingAd) {
            str = "InterstitialAd preload, interstitialAd = " + manager.interstitialAd;
            AdLogger.log(str);
            if (manager.interstitialAd != null) {
                str = "admob interstitial, interstitialAd is exist";
                AdLogger.log(str);
            } else {
                manager.loadingAd = true;
                // Refilled from allIds; if allIds is empty, loadNext goes straight to the rewarded
                // fallback.
                manager.preloadIds.clear();
                manager.preloadIds.addAll(manager.allIds);
                manager.loadNext();
            }
        }
    }

    // load the next interstitial ad:
    public final void loadNext() {
        String str1 = "InterstitialAd loadNext, preloadIdList.isEmpty() = " + preloadIds.isEmpty();
        AdLogger.log(str1);
        if (!preloadIds.isEmpty()) {
            String str2 ;
            try {
                // Example: with ids [A, B], the first call loads A and leaves [B]; if A fails, the
                // callback calls loadNext again, which loads B and leaves [].
                currentId = (String) (preloadIds.remove(0));
                str2 = "admob interstitial start load currentInterstitialId=" + currentId;
                AdLogger.log(str2);
                AdRequest adRequest = (new AdRequest.Builder()).build();
                InterstitialAd.load(activity, currentId, adRequest, loadCallback);
            } catch (Exception e) {
                e.printStackTrace();
                // A load that throws ends the round without trying the remaining ids.
                loadingAd = false;
            }
        } else {
            // load the next reward standard ad:
            AdCenterManager.getInstance().loadNextRewardedStandardAd(rewardedType);
        }
    }

    public InterstitialAdLoadCallback loadCallback = new InterstitialAdLoadCallback() {
        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // Cleared before loadNext so that, when no ids remain, the manager is idle by the time
            // the rewarded fallback is asked.
            if (preloadIds.isEmpty()) {
                loadingAd = false;
            }
            Log.i("InterstitialAd", "admob interstitialadapter onAdFailedToLoad getMediationAdapterClassName = null , id=" + currentId + ",error = " + loadAdError);
            Log.i("InterstitialAd", "onAdFailedToLoad, loadAdError = " + loadAdError);
            Log.i("InterstitialAd", "onAdFailedToLoad, preloadIdList.isEmpty() = " + preloadIds.isEmpty());
            Log.i("InterstitialAd", "onAdFailedToLoad, isLoadingAd = " + loadingAd);
            AdLogger.log("admob interstitial onAdFailedToLoad isTimeOut=" + timedOut + ",loadAdError=" + loadAdError);
            InterstitialAdManager interstitialAdManager = InterstitialAdManager.this;
            // A timed-out round stops here: the flag is used up and no further id is tried.
            if (interstitialAdManager.timedOut) {
                interstitialAdManager.timedOut = false;
            } else {
                interstitialAdManager.loadNext();
                android.support.v4.media.b_2.e(loadAdError, RomUtils.getInstance());
            }
        }

        @Override
        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
            Log.i("InterstitialAd", "onAdLoaded, interstitialAd = " + interstitialAd);
            // Stored even on a timed-out round, so a later preload sees an existing ad and does
            // not load again.
            InterstitialAdManager.this.interstitialAd = interstitialAd;
            interstitialAd.setFullScreenContentCallback(contentCallback);
            AdLogger.log("admob interstitial onAdLoaded isTimeOut=" + timedOut + ",currentInterstitialId=" + currentId);
            if (!TextUtils.isEmpty(interstitialAd.getResponseInfo().getMediationAdapterClassName())) {
                String str = "admob interstitialadapter onAdLoaded getMediationAdapterClassName = " + interstitialAd.getResponseInfo().getMediationAdapterClassName() + ", id = " + currentId;
                AdLogger.log(str);
            } else {
                String str = "admob interstitialadapter onAdLoaded getMediationAdapterClassName = null , id = " + currentId;
                AdLogger.log(str);
            }

            InterstitialAdManager interstitialAdManager = InterstitialAdManager.this;
            if (interstitialAdManager.timedOut) {
                interstitialAdManager.timedOut = false;
            } else {
                // The listener gets a new entity carrying rewardedType, not the InterstitialAd
                // itself, which stays in this manager.
                if (interstitialAdManager.listener != null) {
                    AdmobNormalInterstitialAdEntity adEntity = new AdmobNormalInterstitialAdEntity();
                    adEntity.setRewardedType(rewardedType);
                    interstitialAdManager.listener.onAdLoaded(adEntity);
                }
                loadingAd = false;
            }
        }
    };

    public FullScreenContentCallback contentCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            Log.i("InterstitialAd", "onAdDismissedFullScreenContent.");
            // State is reset before preload runs, because preload starts a new round only when
            // loadingAd is false and interstitialAd is null.
            showing = false;
            loadingAd = false;
            interstitialAd = null;
            InterstitialAdManager.preload(InterstitialAdManager.this);
            // Both onAdClosed and onEarnedReward fire on every dismissal, including a failed show
            // routed here.
            if (listener != null) {
                listener.onAdClosed(rewardedType);
            }

            if (listener != null) {
                listener.onEarnedReward(rewardedType);
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            Log.i("InterstitialAd", "onAdFailedToLoad, adError = " + adError.getMessage());
            // A failed show runs exactly the same reset, preload and listener calls as a
            // dismissal.
            onAdDismissedFullScreenContent();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            Log.i("InterstitialAd", "onAdFailedToLoad.");
            InterstitialAdManager manager = InterstitialAdManager.this;
            // Marks the ad as on screen; dismissal clears it again.
            manager.showing = true;
        }
    };
}
