/*
 * Loads a Google Mobile Ads interstitial by trying a list of ad unit ids one at a time, and hands
 * over to the ad center once every id has failed. preload copies idList into the work queue
 * preloadIdList and calls loadNext, which pops the head id and starts an asynchronous load.
 * loadCallback calls loadNext again on failure; on success it caches the ad, attaches
 * fullScreenCallback and tells listener. isLoadingAd stops a second preload from starting while a
 * chain runs, and a cached ad also blocks preload. Dismissing the ad clears that state and calls
 * preload, so the next ad starts loading as soon as one is closed.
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
import app.listeners.StringHelper;
import app.report.RomUtils;
import logging.AdLogger;

import java.util.ArrayList;

public final class InterstitialManager3 {
    /**
     * Shared instance, created on the first getInstance call.
     */
    public static InterstitialManager3 instance;
    /**
     * Passed as the context of every load in loadNext, so it must be set before preload.
     */
    public Activity activity;
    public String adPosition;
    public String currentId;
    public InterstitialAd interstitialAd;
    public AdCallback listener;
    /**
     * Raw list of ad unit ids in priority order; loadNext casts each entry to String.
     */
    public ArrayList idList = new ArrayList<>();
    /**
     * Work queue for one load chain: preload refills it from idList and loadNext consumes it from
     * the front.
     */
    public ArrayList preloadIdList = new ArrayList<>();
    public boolean isShowing = false;
    /**
     * True from preload until the chain ends. The chain ends on a success outside a timeout, on a
     * failure that finds the queue empty, on a synchronous throw in loadNext, or on a dismissal.
     */
    public boolean isLoadingAd = false;
    /**
     * When true, the next load result is dropped once and the flag reset, so a late result neither
     * notifies listener nor continues the chain.
     */
    public boolean isTimeOut = false;
    public FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
        @Override // com.google.android.gms.ads.FullScreenContentCallback
        public final void onAdDismissedFullScreenContent() {
            Log.i("InterstitialAd", "onAdDismissedFullScreenContent.");
            // Both the loading flag and the cached ad must be cleared before preload, because
            // preload returns early while either is set.
            InterstitialManager3.this.isShowing = false;
            InterstitialManager3.this.isLoadingAd = false;
            InterstitialManager3.this.interstitialAd = null;
            InterstitialManager3.preload(InterstitialManager3.this);
            if (InterstitialManager3.this.listener != null) {
                InterstitialManager3.this.listener.onAdClosed(InterstitialManager3.this.adPosition);
            }
            // A closed interstitial is also reported as an earned reward for the same position,
            // after onAdClosed.
            if (InterstitialManager3.this.listener != null) {
                InterstitialManager3.this.listener.onEarnedReward(InterstitialManager3.this.adPosition);
            }
        }

        @Override // com.google.android.gms.ads.FullScreenContentCallback
        public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            Log.i("InterstitialAd", android.support.v4.media.d_2.b("onAdFailedToLoad, adError = ").append(adError.getMessage()).toString());
            // A show failure runs the dismissal path, so state is reset and a new load starts.
            onAdDismissedFullScreenContent();
        }

        @Override // com.google.android.gms.ads.FullScreenContentCallback
        public final void onAdShowedFullScreenContent() {
            Log.i("InterstitialAd", "onAdFailedToLoad.");
            InterstitialManager3.this.isShowing = true;
        }
    };
    public InterstitialAdLoadCallback loadCallback = new InterstitialAdLoadCallback() {
        @Override // com.google.android.gms.ads.AdLoadCallback
        public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // The flag stays true while ids remain, because loadNext continues the chain. With
            // idList [A, B], A fails and the queue holds [B], so the flag stays set and B loads.
            // If B also fails, the queue is empty, the flag clears and loadNext asks the ad center
            // instead.
            if (InterstitialManager3.this.preloadIdList.isEmpty()) {
                InterstitialManager3.this.isLoadingAd = false;
            }
            Log.i("InterstitialAd", android.support.v4.media.a.h(android.support.v4.media.d_2.b("admob interstitialadapter onAdFailedToLoad getMediationAdapterClassName = null , id="), InterstitialManager3.this.currentId, ",error = ", loadAdError, "onAdFailedToLoad, loadAdError = ").append(loadAdError).toString());
            Log.i("InterstitialAd", "onAdFailedToLoad, preloadIdList.isEmpty() = " + InterstitialManager3.this.preloadIdList.isEmpty());
            Log.i("InterstitialAd", "onAdFailedToLoad, isLoadingAd = " + InterstitialManager3.this.isLoadingAd);
            android.support.v4.media.c_2.i(new StringBuilder().append("admob interstitial onAdFailedToLoad isTimeOut="),
                    InterstitialManager3.this.isTimeOut, ",loadAdError=", loadAdError);
            // A failure after a timeout ends the chain here without trying the remaining ids.
            if (InterstitialManager3.this.isTimeOut) {
                InterstitialManager3.this.isTimeOut = false;
                return;
            }
            InterstitialManager3.this.loadNext();
            RomUtils reporter = RomUtils.getInstance();
            String failedId = InterstitialManager3.this.currentId;
            android.support.v4.media.b_2.e(loadAdError, reporter);
        }

        @Override // com.google.android.gms.ads.AdLoadCallback
        public final void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
            Log.i("InterstitialAd", "onAdLoaded, interstitialAd = " + interstitialAd);
            InterstitialManager3.this.interstitialAd = interstitialAd;
            // Attaching fullScreenCallback here is what lets a later dismissal reset state and
            // reload.
            InterstitialManager3.this.interstitialAd.setFullScreenContentCallback(InterstitialManager3.this.fullScreenCallback);
            AdLogger.log("admob interstitial onAdLoaded isTimeOut=" + InterstitialManager3.this.isTimeOut + ",currentInterstitialId=" + InterstitialManager3.this.currentId);
            String mediationAdapterClassName = interstitialAd.getResponseInfo().getMediationAdapterClassName();
            if (!TextUtils.isEmpty(mediationAdapterClassName)) {
                android.support.v4.media.a.l(StringHelper.newBuilderWith("admob interstitialadapter onAdLoaded getMediationAdapterClassName = ", mediationAdapterClassName, ", id = "), InterstitialManager3.this.currentId);
            } else {
                android.support.v4.media.a.l(android.support.v4.media.d_2.b("admob interstitialadapter onAdLoaded getMediationAdapterClassName = null , id = "), InterstitialManager3.this.currentId);
            }
            // After a timeout the ad is still cached, so preload will skip loading. listener is
            // not told, and isLoadingAd keeps its value.
            if (InterstitialManager3.this.isTimeOut) {
                InterstitialManager3.this.isTimeOut = false;
            } else {
                if (InterstitialManager3.this.listener != null) {
                    // The entity carries adPosition through setRewardedType.
                    AdEntity adEntity = new AdmobNormalInterstitialAdEntity();
                    adEntity.setRewardedType(InterstitialManager3.this.adPosition);
                    InterstitialManager3.this.listener.onAdLoaded(adEntity);
                }
                InterstitialManager3.this.isLoadingAd = false;
            }
        }
    };

    /**
     * Static entry point; it does nothing while a chain is running or while an ad is already
     * cached.
     */
    public static void preload(InterstitialManager3 interstitialManager) {
        android.support.v4.media.b_2.j(new StringBuilder().append("InterstitialAd preload, isLoadingAd = "), interstitialManager.isLoadingAd);
        if (interstitialManager.isLoadingAd) {
            return;
        }
        AdLogger.log(android.support.v4.media.d_2.b("InterstitialAd preload, interstitialAd = ").append(interstitialManager.interstitialAd).toString());
        if (interstitialManager.interstitialAd != null) {
            AdLogger.log("admob interstitial, interstitialAd is exist");
            return;
        }
        interstitialManager.isLoadingAd = true;
        // Refilling from idList means every preload restarts at the first id.
        interstitialManager.preloadIdList.clear();
        interstitialManager.preloadIdList.addAll(interstitialManager.idList);
        interstitialManager.loadNext();
    }

    /**
     * Lazy singleton; the class lock makes concurrent first calls share one instance.
     */
    public static synchronized InterstitialManager3 getInstance() {
        InterstitialManager3 interstitialManager;
        synchronized (InterstitialManager3.class) {
            if (instance == null) {
                instance = new InterstitialManager3();
            }
            interstitialManager = instance;
        }
        return interstitialManager;
    }

    /**
     * Starts the load for the next queued id. When the queue is empty, it asks the ad center for
     * the next source for adPosition instead.
     */
    public final void loadNext() {
        AdLogger.log(android.support.v4.media.d_2.b("InterstitialAd loadNext, preloadIdList.isEmpty() = ").append(this.preloadIdList.isEmpty()).toString());
        if (this.preloadIdList.isEmpty()) {
            AdCenterManager.getInstance().loadNextRewardedSponeAd(this.adPosition);
            return;
        }
        // A throw from load is only printed. No callback follows, so the chain stops and
        // isLoadingAd is cleared so a later preload can start again.
        try {
            // Removing the head both picks the id and shortens the queue, so each failure moves
            // the chain one id further.
            this.currentId = (String) this.preloadIdList.remove(0);
            AdLogger.log("admob interstitial start load currentInterstitialId=" + this.currentId);
            // The result arrives later on loadCallback, and the chain continues from there.
            InterstitialAd.load(this.activity, this.currentId, new AdRequest.Builder().build(), this.loadCallback);
        } catch (Exception e) {
            this.isLoadingAd = false;
            e.printStackTrace();
        }
    }
}
