/*
 * Keeps one AdMob interstitial ad preloaded for a rewarded type by walking a copy of adIds until
 * one id loads. preload copies adIds into preloadIdList and calls loadNext, which pops the head id
 * and loads it with activity. loadCallback either stores the ad and notifies the listener or moves
 * on to the next id. When the copy runs out, the request passes to
 * AdCenterManager.loadNextRewardedSolidAd. isLoadingAd stops overlapping preload runs, and
 * dismissing a shown ad clears state and calls preload again, so the next ad is fetched right
 * away.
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

import java.util.ArrayList;

public final class InterstitialAdManager5 {
    public static InterstitialAdManager5 instance;
    public Activity activity;
    public ArrayList adIds = new ArrayList();
    public String currentInterstitialId;
    public InterstitialAd interstitialAd;
    public boolean adShowing = false;
    /**
     * True from preload until a load succeeds, the id list runs out on failure, a timed-out
     * failure arrives, load throws, or the ad is dismissed; while true, preload does nothing.
     */
    public boolean isLoadingAd = false;
    public AdCallback listener;
    /**
     * When true, the next load callback is treated as a late result: a failure clears the flag and
     * stops trying ids, and a success keeps the ad without notifying the listener.
     */
    public boolean isTimeOut = false;
    /**
     * Working copy of adIds for one preload run, consumed from the front, so adIds itself is left
     * intact for the next run.
     */
    public ArrayList preloadIdList = new ArrayList();
    public String rewardedType;


    public static synchronized InterstitialAdManager5 getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager5();
        }

        return instance;
    }

    public InterstitialAdLoadCallback loadCallback = new InterstitialAdLoadCallback() {

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // isLoadingAd stays true while ids remain, because loadNext below continues the same
            // run. Example: with adIds [x, y], x fails with [y] left, so the flag stays set and y
            // is loaded; y fails with the list empty, so the flag clears and loadNext hands off to
            // AdCenterManager.
            if (preloadIdList.isEmpty()) {
                isLoadingAd = false;
            }
            Log.i("InterstitialAd", "admob interstitialadapter onAdFailedToLoad" + " getMediationAdapterClassName = " + null + " , id=" + currentInterstitialId + ",error = " + loadAdError + "onAdFailedToLoad, loadAdError = " + loadAdError);
            Log.i("InterstitialAd","onAdFailedToLoad, preloadIdList.isEmpty() = " +   preloadIdList.isEmpty());
            Log.i("InterstitialAd","onAdFailedToLoad, isLoadingAd = " +   isLoadingAd);
            AdLogger.log("admob interstitial onAdFailedToLoad isTimeOut=" + isTimeOut + ",loadAdError=" + loadAdError);
            notifyAdFailedToLoad(loadAdError);
            // A late failure after a timeout ends the run without uploading an event or trying
            // more ids.
            if (isTimeOut) {
                isTimeOut = false;
                isLoadingAd = false;
                return;
            }
            RomUtils.getInstance().uploadAdLoadFailEvent(currentInterstitialId, loadAdError);
            loadNext();
        }

        @Override
        public void onAdLoaded(@NonNull InterstitialAd mInterstitialAd) {
            interstitialAd = mInterstitialAd;

            Log.i("InterstitialAd","onAdLoaded, interstitialAd = " +   interstitialAd);

            // The callback is attached before the timeout check, so even a late ad reports its
            // dismissal and triggers the next preload.
            interstitialAd.setFullScreenContentCallback(fullScreenCallback);
            AdLogger.log("admob interstitial onAdLoaded isTimeOut=" + isTimeOut + ",currentInterstitialId=" + currentInterstitialId);
            String adapterClassName = interstitialAd.getResponseInfo().getMediationAdapterClassName();
            // TextUtils.isEmpty covers both a null and an empty adapter class name.
            if (!TextUtils.isEmpty(adapterClassName)) {
                AdLogger.log("admob interstitialadapter onAdLoaded getMediationAdapterClassName = " + adapterClassName + ", id = " + currentInterstitialId);
            } else {
                AdLogger.log("admob interstitialadapter onAdLoaded getMediationAdapterClassName = null , id = " + currentInterstitialId);
            }

            // On a timeout the ad is kept, but the listener is not told and isLoadingAd is left
            // set.
            if (isTimeOut) {
                isTimeOut = false;
            } else {
                notifyAdLoaded();
                isLoadingAd = false;
            }
        }
    };


    public FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {

        @Override
        public void onAdDismissedFullScreenContent() {
            Log.i("InterstitialAd", "onAdDismissedFullScreenContent.");
            // The flags and the ad reference are cleared before preload is called, since preload
            // returns early while isLoadingAd is true or an ad is still held.
            adShowing = false;
            isLoadingAd = false;
            interstitialAd = null;
            preload(InterstitialAdManager5.this);
            notifyAdClosed();
            // After the close notice, the listener also receives onEarnedReward with rewardedType;
            // a failed show delegates here, so this also happens on that path.
            notifyAdFailed();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            Log.i("InterstitialAd", "onAdFailedToLoad, adError = " + adError.getMessage());
            onAdDismissedFullScreenContent();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            Log.i("InterstitialAd", "onAdFailedToLoad.");
            adShowing = true;
            notifyAdDisplayed();
        }

        private void notifyAdClosed() {
            if (listener != null) {
                listener.onAdClosed(rewardedType);
            }
        }

    };

    /**
     * Static, and acts on the manager passed in; a call made while a run is in progress or an ad
     * is still held returns without loading.
     */
    public static void preload(InterstitialAdManager5 p) {
        Log.i("InterstitialAd", "InterstitialAd preload, isLoadingAd = " + p.isLoadingAd);
        if (!p.isLoadingAd) {
            AdLogger.log("InterstitialAd preload, interstitialAd = " + p.interstitialAd);
            if (p.interstitialAd != null) {
                AdLogger.log("admob interstitial, interstitialAd is exist");
                return;
            }
            p.isLoadingAd = true;
            p.preloadIdList.clear();
            p.preloadIdList.addAll(p.adIds);
            p.loadNext();
        }
    }


    /**
     * Loads with activity as the context, so activity must be set first. An exception from load is
     * printed and clears isLoadingAd, and no further id is tried.
     */
    public void loadNext() {
        AdLogger.log("InterstitialAd loadNext, preloadIdList.isEmpty() = " + preloadIdList.isEmpty());
        if (!preloadIdList.isEmpty()) {
            try {
                currentInterstitialId = (String) preloadIdList.remove(0);
                AdLogger.log("admob interstitial start load currentInterstitialId=" + currentInterstitialId);
                InterstitialAd.load(activity, currentInterstitialId, new AdRequest.Builder().build(), loadCallback);
            } catch (Exception e) {
                e.printStackTrace();
                isLoadingAd = false;
            }
        } else {
            // An empty queue, including one copied from an empty adIds, passes the request to
            // AdCenterManager with rewardedType instead of loading.
            AdCenterManager.getInstance().loadNextRewardedSolidAd(rewardedType);
        }
    }

    private void notifyAdLoaded() {
        if (listener != null) {
            // rewardedType is set on a fresh AdmobNormalInterstitialAdEntity; no ad unit id is set
            // on it.
            AdEntity adEntity = new AdmobNormalInterstitialAdEntity();
            adEntity.setRewardedType(rewardedType);
            listener.onAdLoaded(adEntity);
        }
    }


    private void notifyAdFailedToLoad(LoadAdError loadAdError) {

    }

    private void notifyAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    private void notifyAdDisplayed() {
        if (listener != null) {
            listener.onAdShown();
        }
    }

    private void notifyAdFailed() {
        if (listener != null) {
            listener.onEarnedReward(rewardedType);
        }
    }

}
