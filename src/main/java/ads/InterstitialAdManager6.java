/*
 * Keeps one interstitial ad ready by trying a list of unit ids in order until one loads. preload
 * copies idList into preloadIdList and starts loadNext, which takes ids off the front one at a
 * time. Each failed load, whether thrown at once or reported to loadCallback, moves on to the next
 * id; when no id is left, adType is passed to AdCenterManager. isLoadingAd stops a second round
 * from starting while one runs, and isTimeOut makes one late result be dropped. When the ad closes
 * or fails to show, fullScreenCallback clears the held ad and calls preload again.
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
import app.report.RomUtils;
import logging.AdLogger;

import java.util.ArrayList;

public final class InterstitialAdManager6 {
    public static InterstitialAdManager6 instance;

    /**
     * Master list of unit ids in priority order. Here it is only read: preload copies it into
     * preloadIdList for each round, so it is not used up.
     */
    public ArrayList idList = new ArrayList<>();
    /**
     * Ids still to try in the current round. loadNext removes from index 0, so the order of idList
     * is the order of attempts.
     */
    public ArrayList preloadIdList = new ArrayList<>();

    /**
     * Id of the request now in flight, used in logs and failure reports. Each call to loadNext
     * overwrites it.
     */
    public String currentId;
    public Activity activity;
    public InterstitialAd interstitialAd;
    public AdCallback callback;
    public String adType;

    public boolean isDisplayed = false;
    /**
     * Set by preload when a round starts. Cleared on a non-late load, on dismiss, or on a failure
     * when no id is left.
     */
    public boolean isLoadingAd = false;
    /**
     * When true, the next load result is discarded and the flag is reset, so only one late result
     * is swallowed.
     */
    public boolean isTimeOut = false;

    public InterstitialAdLoadCallback loadCallback = new InterstitialAdLoadCallback() {
        @Override
        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
            Log.i("InterstitialAd", "onAdLoaded, interstitialAd = " + interstitialAd);
            // The ad is stored and wired to fullScreenCallback even in the timeout branch below,
            // so a late ad is still held.
            InterstitialAdManager6.this.interstitialAd = interstitialAd;
            InterstitialAdManager6.this.interstitialAd.setFullScreenContentCallback(fullScreenCallback);

            AdLogger.log("admob interstitial onAdLoaded isTimeOut=" + isTimeOut + ",currentInterstitialId=" + currentId);
            String mediationAdapterClassName = interstitialAd.getResponseInfo().getMediationAdapterClassName();
            if (!TextUtils.isEmpty(mediationAdapterClassName)) {
                AdLogger.log("admob interstitialadapter onAdLoaded getMediationAdapterClassName = " + mediationAdapterClassName + ", id = " + currentId);
            } else {
                AdLogger.log("admob interstitialadapter onAdLoaded getMediationAdapterClassName = null , id = " + currentId);
            }

            // a result that arrives after the timeout only clears the flag
            if (isTimeOut) {
                isTimeOut = false;
            } else {
                if (callback != null) {
                    AdEntity entity = new AdmobNormalInterstitialAdEntity();
                    entity.setRewardedType(adType);
                    callback.onAdLoaded(entity);
                }

                isLoadingAd = false;
            }
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // With ids left, isLoadingAd stays true while loadNext continues the chain. It drops
            // only when the list is already empty.
            if (preloadIdList.isEmpty()) {
                isLoadingAd = false;
            }
            Log.i("InterstitialAd", "admob interstitialadapter onAdFailedToLoad getMediationAdapterClassName = null , id=" + currentId + ",error = " + loadAdError + "onAdFailedToLoad, loadAdError = " + loadAdError);
            Log.i("InterstitialAd", "onAdFailedToLoad, preloadIdList.isEmpty() = " + preloadIdList.isEmpty());
            Log.i("InterstitialAd", "onAdFailedToLoad, isLoadingAd = " + isLoadingAd);
            AdLogger.log("admob interstitial onAdFailedToLoad isTimeOut=" + isTimeOut + ",loadAdError=" + loadAdError);

            // After a timeout the failure is neither reported nor followed by another attempt, so
            // the round stops here.
            if (isTimeOut) {
                isTimeOut = false;
            } else {
                RomUtils.getInstance().onAdFailedToLoad(currentId, loadAdError.getMessage());
                loadNext();
            }
        }
    };

    public FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            Log.i("InterstitialAd", "onAdDismissedFullScreenContent.");
            // Flags and the held ad are cleared before preload runs, because preload does nothing
            // while isLoadingAd is true or an ad is held.
            isDisplayed = false;
            isLoadingAd = false;
            interstitialAd = null;
            preload(InterstitialAdManager6.this);
            if (callback != null) {
                callback.onAdClosed(adType);
            }

            // onEarnedReward follows onAdClosed on every dismiss, including a failed show, since
            // that path calls this method too.
            if (callback != null) {
                callback.onEarnedReward(adType);
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            Log.i("InterstitialAd", "onAdFailedToLoad, adError = " + adError.getMessage());
            // A failed show is handled exactly like a dismiss: state is reset, the next load
            // starts and callback gets both events.
            onAdDismissedFullScreenContent();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            Log.i("InterstitialAd", "onAdFailedToLoad.");
            InterstitialAdManager6.this.isDisplayed = true;
        }
    };

    /**
     * Lazy singleton. Only creation is synchronized; the fields are read and written without a
     * lock.
     */
    public static synchronized InterstitialAdManager6 getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager6();
        }
        return instance;
    }

    /**
     * Each call uses up one id from preloadIdList. A synchronous exception from load is
     * printed and the chain moves on as it does after a failed load.
     */
    public final void loadNext() {
        AdLogger.log("InterstitialAd loadNext, preloadIdList.isEmpty() = " + preloadIdList.isEmpty());
        if (!preloadIdList.isEmpty()) {
            try {
                // Example: idList [A, B]. A is loaded first. If A fails, loadCallback calls
                // loadNext, which loads B. If B fails, the list is empty, isLoadingAd drops, and
                // the next loadNext reaches the else branch.
                currentId = (String) preloadIdList.remove(0);
                AdLogger.log("admob interstitial start load currentInterstitialId=" + currentId);
                // The result arrives later in loadCallback, so ids are tried one after another,
                // never in parallel.
                InterstitialAd.load(activity, currentId, new AdRequest.Builder().build(), loadCallback);
            } catch (Exception e) {
                e.printStackTrace();
                // Same rule as the asynchronous failure path: the loading flag drops only when no
                // id is left, before the recursive call moves on.
                if (preloadIdList.isEmpty()) {
                    isLoadingAd = false;
                }
                loadNext();
            }
        } else {
            // Also reached at once when preload starts with an empty idList.
            AdCenterManager.getInstance().loadNextRewardedSpecificAd(adType);
        }
    }

    // Starts loading through all ids again unless a load is running or an ad is already held.
    public static void preload(InterstitialAdManager6 manager) {
        AdLogger.log("InterstitialAd preload, isLoadingAd = " + manager.isLoadingAd);
        if (!manager.isLoadingAd) {
            AdLogger.log("InterstitialAd preload, interstitialAd = " + manager.interstitialAd);
            if (manager.interstitialAd != null) {
                AdLogger.log("admob interstitial, interstitialAd is exist");
            } else {
                manager.isLoadingAd = true;
                // Clearing first drops any ids left over from an earlier round before the full
                // list is copied in.
                manager.preloadIdList.clear();
                manager.preloadIdList.addAll(manager.idList);
                manager.loadNext();
            }
        }
    }
}
