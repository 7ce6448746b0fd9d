/*
 * Loads AdMob interstitial ads one id at a time from a per-preload copy of idList and holds at
 * most one loaded ad. preload copies idList into preloadIdList and marks a load in progress, and
 * loadNext pops and requests the next id. Each load failure calls loadNext again until the copy is
 * empty, at which point AdCenterManager is asked for the next source. A handled success stores the
 * ad and reports an AdmobNormalInterstitialAdEntity to the listener. A dismissal or failed show
 * drops the ad, starts a new preload and reports onAdClosed and then onEarnedReward.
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
import java.util.Objects;

public final class InterstitialAdManager8 {
    /**
     * Created on the first call to the synchronized getInstance and shared by all callers.
     */
    public static InterstitialAdManager8 instance = null;
    /**
     * The one loaded ad; while it is non-null, preload only logs and returns.
     */
    public InterstitialAd interstitialAd;
    /**
     * Master list of ids; preload copies it, so the chain can consume preloadIdList while this
     * list keeps its full order.
     */
    public ArrayList idList;
    /**
     * Working queue consumed from index 0 by loadNext and refilled from idList on each preload
     * that passes its guards.
     */
    public ArrayList preloadIdList;
    /**
     * Id of the request in flight, read by the callback logs.
     */
    public String currentAdId;
    public Activity activity;
    public AdCallback listener;
    public String adType;
    /**
     * Shared by every request loadNext makes, so the results for all ids come back to the same
     * handlers.
     */
    public InterstitialAdLoadCallback loadCallback;
    public FullScreenContentCallback fullScreenCallback;
    /**
     * True from onAdShowedFullScreenContent until dismissal or a failed show.
     */
    public boolean isShowing;
    /**
     * Blocks preload from starting a second chain; set by preload and cleared on a handled
     * success, a final failure, a load exception, or dismissal.
     */
    public boolean isLoadingAd;
    /**
     * When true, the next load result only resets it and is otherwise ignored.
     */
    public boolean isTimeOut;

    public InterstitialAdManager8() {
        this.isShowing = false;
        this.idList = new ArrayList();
        this.preloadIdList = new ArrayList();
        this.isLoadingAd = false;
        this.isTimeOut = false;
        this.loadCallback = new InterstitialAdLoadCallback() {
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                Log.i("InterstitialAd", "onAdLoaded, interstitialAd = " + ad);
                InterstitialAdManager8.this.interstitialAd = ad;
                InterstitialAdManager8.this.interstitialAd.setFullScreenContentCallback(InterstitialAdManager8.this.fullScreenCallback);
                AdLogger.log("admob interstitial onAdLoaded isTimeOut=" + InterstitialAdManager8.this.isTimeOut + ",currentInterstitialId=" + InterstitialAdManager8.this.currentAdId);
                String mediationAdapterClassName = ad.getResponseInfo().getMediationAdapterClassName();
                if (!TextUtils.isEmpty(mediationAdapterClassName)) {
                    android.support.v4.media.a.l(StringHelper.newBuilderWith("admob interstitialadapter onAdLoaded getMediationAdapterClassName = ", mediationAdapterClassName, ", id = "), InterstitialAdManager8.this.currentAdId);
                } else {
                    android.support.v4.media.a.l(android.support.v4.media.d_2.b("admob interstitialadapter onAdLoaded getMediationAdapterClassName = null , id = "), InterstitialAdManager8.this.currentAdId);
                }

                Objects.requireNonNull(InterstitialAdManager8.this);
                // A timed-out success keeps the stored ad but neither notifies the listener nor
                // clears isLoadingAd.
                if (InterstitialAdManager8.this.isTimeOut) {
                    InterstitialAdManager8.this.isTimeOut = false;
                } else {
                    if (InterstitialAdManager8.this.listener != null) {
                        AdEntity admobNormalInterstitialAdEntity = new AdmobNormalInterstitialAdEntity();
                        admobNormalInterstitialAdEntity.setRewardedType(InterstitialAdManager8.this.adType);
                        InterstitialAdManager8.this.listener.onAdLoaded(admobNormalInterstitialAdEntity);
                    }

                    // Cleared only on a handled success; preload stays blocked afterwards because
                    // interstitialAd is now set.
                    InterstitialAdManager8.this.isLoadingAd = false;
                }

            }

            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // The flag is cleared only when no ids remain, so a chain that still has ids stays
                // marked as loading. Example: idList [A, B]. preload queues [A, B] and loadNext
                // takes A, leaving [B]. When A fails, the queue is not empty, so the flag stays
                // true and loadNext takes B. When B fails, the queue is empty, so the flag is
                // cleared and loadNext hands over to AdCenterManager.
                if (InterstitialAdManager8.this.preloadIdList.isEmpty()) {
                    InterstitialAdManager8.this.isLoadingAd = false;
                }

                Log.i("InterstitialAd", android.support.v4.media.a.h(android.support.v4.media.d_2.b("admob interstitialadapter onAdFailedToLoad getMediationAdapterClassName = null , id="), InterstitialAdManager8.this.currentAdId, ",error = ", loadAdError, "onAdFailedToLoad, loadAdError = ").append(loadAdError).toString());
                Log.i("InterstitialAd", "onAdFailedToLoad, preloadIdList.isEmpty() = " + InterstitialAdManager8.this.preloadIdList.isEmpty());
                Log.i("InterstitialAd", "onAdFailedToLoad, isLoadingAd = " + InterstitialAdManager8.this.isLoadingAd);
                android.support.v4.media.c_2.i(new StringBuilder().append("admob interstitial onAdFailedToLoad isTimeOut="), InterstitialAdManager8.this.isTimeOut, ",loadAdError=", loadAdError);
                Objects.requireNonNull(InterstitialAdManager8.this);
                // A timed-out failure stops the chain without calling loadNext; isLoadingAd keeps
                // whatever value the check above left.
                if (InterstitialAdManager8.this.isTimeOut) {
                    InterstitialAdManager8.this.isTimeOut = false;
                } else {
                    // Moves on to the next queued id or, when none remain, to AdCenterManager.
                    InterstitialAdManager8.this.loadNext();
                    RomUtils romUtils = RomUtils.getInstance();
                    String targetName = InterstitialAdManager8.this.currentAdId;
                    android.support.v4.media.b_2.e(loadAdError, romUtils);
                }

            }
        };
        // When the ad is shown, isShowing is set; clicks and dismissal reach the listener from
        // their own callbacks.
        this.fullScreenCallback = new FullScreenContentCallback() {
            public void onAdShowedFullScreenContent() {
                Log.i("InterstitialAd", "onAdFailedToLoad.");
                Objects.requireNonNull(InterstitialAdManager8.this);
                InterstitialAdManager8.this.isShowing = true;
            }

            public void onAdClicked() {
                if (InterstitialAdManager8.this.listener != null) {
                    InterstitialAdManager8.this.listener.onAdClicked();
                }

            }

            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                Log.i("InterstitialAd", android.support.v4.media.d_2.b("onAdFailedToLoad, adError = ").append(adError.getMessage()).toString());
                // A failed show takes the dismissal path, so it also starts a preload and reports
                // onAdClosed and onEarnedReward.
                this.onAdDismissedFullScreenContent();
            }

            public void onAdDismissedFullScreenContent() {
                Log.i("InterstitialAd", "onAdDismissedFullScreenContent.");
                Objects.requireNonNull(InterstitialAdManager8.this);
                InterstitialAdManager8.this.isShowing = false;
                InterstitialAdManager8.this.isLoadingAd = false;
                InterstitialAdManager8.this.interstitialAd = null;
                // This must run after the resets above, because its guards need isLoadingAd false
                // and interstitialAd null. It refills the queue from idList and starts the next
                // load before the listener hears that the ad closed.
                InterstitialAdManager8.preload(InterstitialAdManager8.this);
                AdCallback listener;
                // The listener then receives onAdClosed followed by onEarnedReward, both with adType.
                if (InterstitialAdManager8.this.listener != null) {
                    listener = InterstitialAdManager8.this.listener;
                    if (listener != null) {
                        listener.onAdClosed(InterstitialAdManager8.this.adType);
                    }
                }

                if (InterstitialAdManager8.this.listener != null) {
                    listener = InterstitialAdManager8.this.listener;
                    if (listener != null) {
                        listener.onEarnedReward(InterstitialAdManager8.this.adType);
                    }
                }

            }
        };
    }

    /**
     * synchronized so concurrent first calls end up sharing one instance.
     */
    public static synchronized InterstitialAdManager8 getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager8();
        }

        return instance;
    }

    /**
     * Takes the next id from preloadIdList and requests it with a plain AdRequest, using activity
     * as the context; results go to loadCallback. With an empty queue it asks AdCenterManager to
     * load the next source for adType instead.
     */
    public void loadNext() {
        AdLogger.log(android.support.v4.media.d_2.b("InterstitialAd loadNext, preloadIdList.isEmpty() = ").append(this.preloadIdList.isEmpty()).toString());
        if (!this.preloadIdList.isEmpty()) {
            try {
                this.currentAdId = (String)this.preloadIdList.remove(0);
                AdLogger.log("admob interstitial start load currentInterstitialId=" + this.currentAdId);
                InterstitialAd.load(this.activity, this.currentAdId, (new AdRequest.Builder()).build(), this.loadCallback);
            } catch (Exception e) {
                e.printStackTrace();
                this.isLoadingAd = false;
            }

        } else {
            AdCenterManager.getInstance().loadNextRewardedSptwoAd(this.adType);
        }
    }

    /**
     * Starts a fresh chain only when nothing is loading and no ad is held; otherwise it just logs.
     * It is static and takes the manager, which is how InterstitialPreloadTask2 calls it.
     */
    public static void preload(InterstitialAdManager8 manager) {
        // A null manager throws NullPointerException here, before any state is read.
        Objects.requireNonNull(manager);
        android.support.v4.media.b_2.j(new StringBuilder().append("InterstitialAd preload, isLoadingAd = "), manager.isLoadingAd);
        if (!manager.isLoadingAd) {
            AdLogger.log(android.support.v4.media.d_2.b("InterstitialAd preload, interstitialAd = ").append(manager.interstitialAd).toString());
            if (manager.interstitialAd != null) {
                AdLogger.log("admob interstitial, interstitialAd is exist");
            } else {
                manager.isLoadingAd = true;
                // Clearing first drops any ids left over from an earlier chain, so each preload
                // restarts from the top of idList.
                manager.preloadIdList.clear();
                manager.preloadIdList.addAll(manager.idList);
                manager.loadNext();
            }

        }
    }
}
