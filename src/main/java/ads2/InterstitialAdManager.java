/*
 * Loads MAX interstitials for a single shared manager by walking adQueue one id at a time. Each
 * call to loadNextInterstitial takes the head id, replaces any previous ad, and starts a load. A
 * failed load moves on to the next id. Once the queue is empty the ad center's rewarded chain is
 * asked for the same rewardType. A successful load is reported to the listener as an entity
 * carrying the id and reward type. Hiding the ad destroys it and reports both close and reward.
 * InterstitialReloadTask refills the queue from allIds and restarts the walk.
 */
package ads2;

import android.app.Activity;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.vt.lib.adcenter.AdCenterManager;
import com.vt.lib.adcenter.entity.AdEntity;
import com.vt.lib.adcenter.entity.ApplovinInterstitialAdEntity;

import app.ads.AdCallback;
import logging.AdLogger;
import app.report.RomUtils;
import util.ListUtils;

import java.util.ArrayList;

public final class InterstitialAdManager {
    /**
     * Lazily created by getInstance and shared process-wide.
     */
    public static InterstitialAdManager instance;
    public Activity loadActivity;
    /**
     * allIds is the full list; adQueue is the working copy consumed front-first and refilled by
     * InterstitialReloadTask.
     */
    public ArrayList allIds = new ArrayList();
    public ArrayList adQueue = new ArrayList();
    public String rewardType;
    public AdCallback listener;
    public String currentAdId;
    public MaxInterstitialAd interstitialAd;
    /**
     * Consumed by the next load result: while true, that result is discarded and the flag reset.
     */
    public boolean isTimeOut = false;
    /**
     * True between onAdDisplayed and onAdHidden; no new load is started while it is set.
     */
    public boolean isShowing;

    /**
     * Synchronized so concurrent first calls still create only one instance.
     */
    public static synchronized InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public final void loadNextInterstitial() {
        // This check precedes the activity and showing checks, so an exhausted queue falls back
        // even when no activity is set.
        if (ListUtils.isEmpty(this.adQueue)) {
            AdCenterManager.getInstance().loadNextRewardedAd(this.rewardType);
            return;
        }
        if (this.loadActivity == null) {
            return;
        }
        if (this.isShowing) {
            return;
        }

        // Removing the head tries ids in order, each once per refill: for a queue [a, b], a loads,
        // its failure loads b, and b's failure finds the queue empty and falls back.
        this.currentAdId = (String) this.adQueue.remove(0);
        // Only one ad is tracked, so the old one is destroyed before the field is overwritten.
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        this.interstitialAd = new MaxInterstitialAd(this.currentAdId, this.loadActivity);
        AdLogger.log("applovin interstitial start load currentInterstitialId=" + this.currentAdId + "， loadActivity = " + this.loadActivity.toString());
        this.interstitialAd.setListener(new MaxAdListener() {
            @Override
            public final void onAdClicked(MaxAd maxAd) {
                AdLogger.log("applovin interstitial onAdClicked");
            }

            @Override
            public final void onAdLoadFailed(String s, MaxError maxError) {
                AdLogger.log("applovin interstitial onAdFailedToLoad isTimeOut=" + isTimeOut + ",loadAdError=" + maxError.getMessage());
                AdLogger.log("applovin interstitial adapter onAdLoadFailed id=" + currentAdId + ",error = " + maxError.toString());
                // A result that arrives after the load timed out is ignored
                if (isTimeOut) {
                    isTimeOut = false;
                    return;
                }
                // The next id is tried before the error is reported.
                loadNextInterstitial();
                RomUtils.getInstance().onError(maxError);
            }

            @Override
            public final void onAdLoaded(MaxAd maxAd) {
                String networkName = null;
                // A null ad is dropped without notifying the listener.
                if (maxAd == null) {
                    AdLogger.log("applovin interstitial onAdLoaded ad is not invalidated");
                    return;
                }
                try {
                    networkName = maxAd.getNetworkName();
                    if (!TextUtils.isEmpty(networkName)) {
                        AdLogger.log("applovin interstitial adapter onAdLoaded getNetworkName = " + networkName + ", id = " + currentAdId);
                    } else {
                        AdLogger.log("applovin interstitial adapter onAdLoaded getNetworkName = null , id = " + currentAdId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                AdLogger.log("applovin interstitial onAdLoaded isTimeOut=" + isTimeOut + ",currentInterstitialId=" + currentAdId);

                if (isTimeOut) {
                    isTimeOut = false;
                    return;
                }
                if (listener != null) {
                    // currentAdId is read at callback time, so the entity carries the id this load
                    // was started with unless another load began since.
                    AdEntity entity = new ApplovinInterstitialAdEntity();
                    entity.setAdId(currentAdId);
                    entity.setRewardedType(rewardType);
                    listener.onAdLoaded(entity);
                }
            }

            @Override
            public final void onAdDisplayed(MaxAd maxAd) {
                AdLogger.log("applovin interstitial onAdDisplayed");
                // Set before notifying the listener, so any load it triggers sees the ad as
                // showing and returns early.
                isShowing = true;
                if (listener != null) {
                    listener.onAdShown();
                }
            }

            @Override
            public final void onAdHidden(MaxAd maxAd) {
                AdLogger.log("applovin interstitial onAdHidden");
                isShowing = false;
                // Nulled after destroy so the next load does not destroy it a second time.
                if (interstitialAd != null) {
                    AdLogger.log("applovin interstitial onAdHidden  destroy");
                    interstitialAd.destroy();
                    interstitialAd = null;
                }
                // Close and then reward are both reported on every hide, with no check of how the
                // ad was closed.
                if (listener != null) {
                    listener.onAdClosed(rewardType);
                }
                if (listener != null) {
                    listener.onEarnedReward(rewardType);
                }
            }

            @Override
            public final void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
                AdLogger.log("applovin interstitial onAdDisplayFailed  error = " + error.getMessage());
            }
        });
        // A throwing loadAd counts as a failure; because each call shrinks the queue, this
        // recursion ends once it is empty.
        try {
            interstitialAd.loadAd();
        } catch (Exception e) {
            loadNextInterstitial();
        }
    }
}
