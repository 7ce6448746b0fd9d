/*
 * Loads one AdMob interstitial at a time by walking a list of ad unit ids in order, and reports
 * the results to an AdCallback. preload copies idList into preloadIdList and calls loadNext, which
 * loads the id at the head of that list. Each failure callback calls loadNext again until an ad
 * loads or the list runs out; at that point control passes to AdCenterManager for the next
 * rewarded source. The loaded ad is held in interstitialAd, and closing it clears that field and
 * starts a fresh preload. The isLoadingAd and isTimeOut flags are shared by the loader, both
 * callbacks and preload, and activity must be set before any load.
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

public final class InterstitialAdManager7 {
    /**
     * Created lazily by getInstance; the field is public, so any code can also replace or clear
     * it.
     */
    public static InterstitialAdManager7 instance;

    /**
     * Synchronized so that two threads calling at once cannot create two instances.
     */
    public static synchronized InterstitialAdManager7 getInstance() {
        if (instance == null)
            instance = new InterstitialAdManager7();
        return instance;
    }

    public Activity activity;
    /**
     * Holds the configured ad unit ids as Strings in a raw list; preload copies it fresh for every
     * attempt, so this list is never consumed.
     */
    public ArrayList idList = new ArrayList<>();
    /**
     * Working copy that loadNext consumes from the head; when it is empty, the waterfall has no
     * ids left to try.
     */
    public ArrayList preloadIdList = new ArrayList<>();
    /**
     * Non-null only between a successful load and the ad's dismissal; preload skips loading while
     * it is set.
     */
    public InterstitialAd interstitialAd;
    public String currentInterstitialId;
    public String rewardedType;
    public boolean isShowing = false;
    /**
     * Guards preload against starting a second waterfall, and stays true while ids remain to try
     * after a failure.
     */
    public boolean isLoadingAd = false;
    /**
     * This class clears the flag but never sets it. When it is true, the next load result is
     * swallowed once: the flag resets, no listener is told, and loadNext is not called.
     */
    public boolean isTimeOut = false;
    public AdCallback adListener;

    public InterstitialLoadListener loadListener = new InterstitialLoadListener();
    public InterstitialFullScreenListener fullScreenListener = new InterstitialFullScreenListener();

    /**
     * With ids left, this issues one load request; otherwise it hands the rewarded type to
     * AdCenterManager and leaves isLoadingAd as the caller set it.
     */
    public final void loadNext() {
        AdLogger.log(android.support.v4.media.d_2.b("InterstitialAd loadNext, preloadIdList.isEmpty() = ").append(preloadIdList.isEmpty()).toString());
        if (!preloadIdList.isEmpty()) {
            try {
                // The cast assumes every entry is a String, and removing index 0 tries the ids in
                // their configured order.
                currentInterstitialId = (String) preloadIdList.remove(0);
                AdLogger.log("admob interstitial start load currentInterstitialId=" + currentInterstitialId);
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(activity, currentInterstitialId, adRequest, loadListener);
            } catch (Exception e) {
                e.printStackTrace();
                isLoadingAd = false;
            }
        } else {
            AdCenterManager.getInstance().loadNextRewardedSpsixAd(rewardedType);
        }
    }


    //===============================load start===============================

    final class InterstitialLoadListener extends InterstitialAdLoadCallback {
        /**
         * The ad is stored and wired to the full-screen listener before the timeout check, so even
         * a late result ends up in interstitialAd.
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

            // In the timed-out branch isLoadingAd stays true, and interstitialAd is now set, so
            // preload does nothing until a dismissal clears both.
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
         * Example with idList [A, B]: A fails and preloadIdList is [B], so isLoadingAd stays true
         * and loadNext loads B. If B fails, the list is empty, isLoadingAd becomes false, and
         * loadNext hands off to AdCenterManager.
         */
        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // The list is checked before loadNext consumes another id, so the flag clears only
            // when the last id fails.
            if (preloadIdList.isEmpty()) {
                isLoadingAd = false;
            }

            Log.i("InterstitialAd", android.support.v4.media.a.h(android.support.v4.media.d_2.b("admob interstitialadapter onAdFailedToLoad getMediationAdapterClassName = null , id="), currentInterstitialId, ",error = ", loadAdError, "onAdFailedToLoad, loadAdError = ").append(loadAdError).toString());
            Log.i("InterstitialAd", "onAdFailedToLoad, preloadIdList.isEmpty() = " + preloadIdList.isEmpty());
            Log.i("InterstitialAd", "onAdFailedToLoad, isLoadingAd = " + isLoadingAd);
            android.support.v4.media.c_2.i(new StringBuilder().append("admob interstitial onAdFailedToLoad isTimeOut="), isTimeOut, ",loadAdError=", loadAdError);
            // A timed-out failure stops the waterfall here: no further id is tried and no handoff
            // happens.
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

    final class InterstitialFullScreenListener extends FullScreenContentCallback {

        /**
         * The ad is nulled and isLoadingAd cleared before preload runs; otherwise preload would
         * see the old state and skip loading.
         */
        @Override
        public void onAdDismissedFullScreenContent() {
            Log.i("InterstitialAd", "onAdDismissedFullScreenContent.");
            isShowing = false;
            isLoadingAd = false;
            interstitialAd = null;
            // The new preload starts before the listener hears of the close.
            preload(InterstitialAdManager7.this);
            if (adListener != null) {
                adListener.onAdClosed(rewardedType);
                // The reward callback fires on every dismissal, including a failed show, which
                // routes through this method.
                adListener.onEarnedReward(rewardedType);
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            Log.i("InterstitialAd", android.support.v4.media.d_2.b("onAdFailedToLoad, adError = ").append(adError.getMessage()).toString());
            // Reuses the dismissal path, so a failed show also reloads and reports both close and
            // reward.
            onAdDismissedFullScreenContent();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            Log.i("InterstitialAd", "onAdFailedToLoad.");
            isShowing = true;
        }
    }

    //===============================full screen end===============================

    public static void preload(InterstitialAdManager7 manager) {
        // Does nothing while a load is running or a loaded ad is waiting. Otherwise it marks
        // loading, refills preloadIdList from idList so the waterfall restarts at the first id,
        // and loads.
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
