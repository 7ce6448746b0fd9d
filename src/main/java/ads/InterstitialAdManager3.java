/*
 * Loads and shows interstitial ads through the Mobile Ads SDK for one placement, trying configured
 * ad ids in order until one loads. preload copies adIds into the working queue preloadIds and
 * calls loadNext, which removes one id per attempt. loadCallback then either stores the ad and
 * notifies listener, or calls loadNext again for the next id, handing off to
 * AdCenterManager.loadNextRewardedIndependAd once the queue is empty. The full-screen callback
 * attached to each loaded ad resets state when the ad closes or fails to show. loading and
 * interstitialAd gate preload, so it neither starts a second chain while one runs nor replaces a
 * loaded ad.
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

public final class InterstitialAdManager3 {

    /**
     * Shared instance created lazily by getInstance. The constructor is public, so a manager built
     * directly keeps its own separate state.
     */
    public static InterstitialAdManager3 instance;

    /**
     * Set by onAdLoaded and cleared on dismissal or show failure. preload does nothing while it is
     * non-null.
     */
    public InterstitialAd interstitialAd;
    public FullScreenContentCallback fullScreenCallback;
    public InterstitialAdLoadCallback loadCallback;
    /**
     * Passed to the listener with every load, close and reward event, and to AdCenterManager when
     * the id queue runs out.
     */
    public String placement;
    public String currentAdId;
    /**
     * Used as the context for every InterstitialAd.load call in loadNext, so it must be set before
     * the first preload.
     */
    public Activity activity;
    public AdCallback listener;
    public boolean showing;
    public boolean loading;
    /**
     * When set, the next load result is absorbed and the flag cleared, so that result reaches
     * neither the listener nor the next id.
     */
    public boolean timedOut;
    /**
     * Full configured id list. preload copies it rather than consuming it, so each preload round
     * starts again from its first id.
     */
    public ArrayList adIds = new ArrayList();
    /**
     * Working queue for the current round. loadNext removes its head on each attempt, and the
     * failure callback clears loading only once it is empty.
     */
    public ArrayList preloadIds = new ArrayList();

    /**
     * Synchronized so that concurrent first calls still create a single shared instance.
     */
    public static synchronized InterstitialAdManager3 getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager3();
        }
        return instance;
    }

    public InterstitialAdManager3() {
        this.interstitialAd = null;
        this.showing = false;
        this.loading = false;
        this.timedOut = false;
        // One callback serves every load this manager starts. It reads fullScreenCallback when a
        // load finishes, so that field being assigned later in the constructor is harmless.
        this.loadCallback = new InterstitialAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(@NonNull LoadAdError error) {
                // loading stays true while ids remain, because loadNext below starts the next
                // attempt. It drops only when the round is exhausted. This check comes before the
                // timeout check, so a timed-out failure on the last id still clears it.
                if (InterstitialAdManager3.this.preloadIds.isEmpty()) {
                    InterstitialAdManager3.this.loading = false;
                }

                Log.i("InterstitialAd", android.support.v4.media.a.h(android.support.v4.media.d_2.b(
                        "admob interstitialadapter onAdFailedToLoad getMediationAdapterClassName = null , id="),
                        InterstitialAdManager3.this.currentAdId, ",error = ", error,
                        "onAdFailedToLoad, loadAdError = ").append(error).toString());
                Log.i("InterstitialAd", "onAdFailedToLoad, preloadIdList.isEmpty() = " + InterstitialAdManager3.this.preloadIds.isEmpty());
                Log.i("InterstitialAd", "onAdFailedToLoad, isLoadingAd = " + InterstitialAdManager3.this.loading);

                android.support.v4.media.c_2.i(new StringBuilder().append("admob interstitial onAdFailedToLoad isTimeOut="),
                        InterstitialAdManager3.this.timedOut, ",loadAdError=", error);
                // A result that arrives after the timeout is dropped
                if (InterstitialAdManager3.this.timedOut) {
                    InterstitialAdManager3.this.timedOut = false;
                    return;
                }
                // Tries the next queued id. If none are left, it passes the placement on to
                // AdCenterManager.
                InterstitialAdManager3.this.loadNext();
                RomUtils report = RomUtils.getInstance();
                android.support.v4.media.b_2.e(error, report);
            }

            @Override
            public final void onAdLoaded(@NonNull InterstitialAd ad) {
                Log.i("InterstitialAd", "onAdLoaded, interstitialAd = " + ad);
                // The ad is stored before the timeout check. A timed-out result therefore still
                // leaves interstitialAd set, and later preload calls skip loading.
                InterstitialAdManager3.this.interstitialAd = ad;
                ad.setFullScreenContentCallback(InterstitialAdManager3.this.fullScreenCallback);

                AdLogger.debug("admob interstitial onAdLoaded isTimeOut=" + InterstitialAdManager3.this.timedOut
                        + ",currentInterstitialId=" + InterstitialAdManager3.this.currentAdId);

                String className = ad.getResponseInfo().getMediationAdapterClassName();
                if (!TextUtils.isEmpty(className)) {
                    android.support.v4.media.a.l(StringHelper.newBuilderWith(
                            "admob interstitialadapter onAdLoaded getMediationAdapterClassName = ",
                            className, ", id = "), InterstitialAdManager3.this.currentAdId);
                } else {
                    android.support.v4.media.a.l(android.support.v4.media.d_2.b(
                            "admob interstitialadapter onAdLoaded getMediationAdapterClassName = null , id = "),
                            InterstitialAdManager3.this.currentAdId);
                }
                // Only a load not marked timed out reaches the listener, as an
                // AdmobNormalInterstitialAdEntity tagged with placement. In the timed-out case
                // loading is left as it was.
                if (!InterstitialAdManager3.this.timedOut) {
                    if (InterstitialAdManager3.this.listener != null) {
                        AdEntity ad2 = new AdmobNormalInterstitialAdEntity();
                        ad2.setRewardedType(InterstitialAdManager3.this.placement);
                        InterstitialAdManager3.this.listener.onAdLoaded(ad2);
                    }
                    InterstitialAdManager3.this.loading = false;
                } else {
                    InterstitialAdManager3.this.timedOut = false;
                }
            }
        };
        this.fullScreenCallback = new FullScreenContentCallback() {
            @Override
            public final void onAdDismissedFullScreenContent() {
                Log.i("InterstitialAd", "onAdDismissedFullScreenContent.");
                // Clearing loading and interstitialAd here is what lets preload below start a
                // fresh round. With either still set, preload would return without loading.
                InterstitialAdManager3.this.showing = false;
                InterstitialAdManager3.this.loading = false;
                InterstitialAdManager3.this.interstitialAd = null;

                // A new load starts right after each close. The listener then gets onAdClosed and
                // onUserEarnedReward with placement, in that order.
                InterstitialAdManager3.preload(InterstitialAdManager3.this);
                if (InterstitialAdManager3.this.listener != null) {
                    InterstitialAdManager3.this.listener.onAdClosed(InterstitialAdManager3.this.placement);
                }
                if (InterstitialAdManager3.this.listener != null) {
                    InterstitialAdManager3.this.listener.onEarnedReward(InterstitialAdManager3.this.placement);
                }
            }

            @Override
            public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                Log.i("InterstitialAd", android.support.v4.media.d_2.b("onAdFailedToLoad, adError = ")
                        .append(adError.getMessage()).toString());
                // A show failure reuses the dismissal path. The listener still gets onAdClosed and
                // onEarnedReward, and a new preload starts.
                onAdDismissedFullScreenContent();
            }

            @Override
            public final void onAdShowedFullScreenContent() {
                Log.i("InterstitialAd", "onAdFailedToLoad.");
                // showing becomes true only once the ad is reported on screen, and goes false
                // again on dismissal or show failure.
                InterstitialAdManager3.this.showing = true;
            }
        };
    }

    /**
     * Removes the head of preloadIds into currentAdId and loads it with activity as context, and
     * the result comes back through loadCallback. Ids must be Strings. Any exception thrown here,
     * a ClassCastException included, is printed and swallowed, with loading left as it was. An
     * empty queue hands the placement to AdCenterManager instead.
     */
    public final void loadNext() {
        AdLogger.debug(android.support.v4.media.d_2.b("InterstitialAd loadNext, preloadIdList.isEmpty() = ")
                .append(this.preloadIds.isEmpty()).toString());
        if (!this.preloadIds.isEmpty()) {
            try {
                this.currentAdId = (String) this.preloadIds.remove(0);
                AdLogger.debug("admob interstitial start load currentInterstitialId=" + this.currentAdId);
                InterstitialAd.load(this.activity, this.currentAdId, new AdRequest.Builder().build(), this.loadCallback);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            AdCenterManager.getInstance().loadNextRewardedIndependAd(this.placement);
        }
    }

    /**
     * Static entry point, used by InterstitialPreloadTask and the dismissal callback. It does
     * nothing while a load is running or an ad is already held.
     */
    public static void preload(InterstitialAdManager3 manager) {
        android.support.v4.media.b_2.j(new StringBuilder().append("InterstitialAd preload, isLoadingAd = "),
                manager.loading);
        if (!manager.loading) {
            AdLogger.debug(android.support.v4.media.d_2.b("InterstitialAd preload, interstitialAd = ")
                    .append(manager.interstitialAd).toString());
            if (manager.interstitialAd != null) {
                AdLogger.debug("admob interstitial, interstitialAd is exist");
            } else {
                // Start over with the full id list
                manager.loading = true;
                manager.preloadIds.clear();
                manager.preloadIds.addAll(manager.adIds);
                // Example with adIds [A, B]: this loads A and leaves [B]. If A fails, the queue is
                // not empty, so loading stays true and B loads. If B also fails, the queue is
                // empty, loading becomes false and loadNext hands off to AdCenterManager.
                manager.loadNext();
            }
        }
    }
}
