/*
 * Loads AppLovin MAX interstitial ads from a queue of ad unit ids, one id at a time, and moves to
 * the next id after each failure. A single shared instance holds the queue, the current ad, the
 * display state and the callback. loadNextAd reads activity, id and listener from these fields, so
 * they must be set before it runs. When the queue runs dry, the request goes to
 * AdCenterManager.loadNextRewardedSpfourAd under id. Load, show and hide events go to the
 * AdCallback, and the hidden event is also reported as an earned reward.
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

public final class InterstitialAdLoaderV2 {

    /**
     * Created lazily by getInstance and holds every field below, so all callers share one queue
     * and one ad.
     */
    public static InterstitialAdLoaderV2 instance;

    /**
     * Full list of ad unit ids; refilling adUnitIds from it, as InterstitialReloadTask3 does,
     * starts the chain again from the first id.
     */
    public ArrayList allAdUnitIds = new ArrayList();
    /**
     * Working queue that loadNextAd consumes from the front; each attempt removes one id, so [A,
     * B] becomes [B] after A is tried and empty after B.
     */
    public ArrayList adUnitIds = new ArrayList();
    /**
     * The one live ad; it is destroyed and replaced on each attempt, and destroyed and nulled when
     * hidden.
     */
    public MaxInterstitialAd interstitialAd;

    public Activity activity;
    public String currentInterstitialId;
    /**
     * When true, the next load result, success or failure, resets it to false and is otherwise
     * ignored.
     */
    public boolean timedOut = false;
    /**
     * Set while an ad is on screen and cleared when it is hidden; while it is set, loadNextAd
     * starts no new load.
     */
    public boolean displayed;
    /**
     * Passed to the ad center on hand-over, and to the callback as the rewarded type and in close
     * and reward events.
     */
    public String id;
    public AdCallback listener;

    /**
     * synchronized, so two threads calling at once cannot build two instances.
     */
    public static synchronized InterstitialAdLoaderV2 getInstance() {
        if (instance == null) {
            instance = new InterstitialAdLoaderV2();
        }
        return instance;
    }

    /**
     * The empty check comes first, so hand-over happens even with no activity or while an ad is
     * shown. Example: with queue [A, B], if A fails and then B fails, A loads, its failure calls
     * back here for B, and B's failure finds the queue empty and hands over. A failure that
     * arrives while timedOut is true stops the chain.
     */
    public void loadNextAd() {
        // No ad unit ids left: hand over to the ad center's next source.
        if (ListUtils.isEmpty(adUnitIds)) {
            AdCenterManager.getInstance().loadNextRewardedSpfourAd(id);
            return;
        }
        if (activity == null) {
            return;
        }
        if (displayed) {
            return;
        }
        // The id is removed before loading, so a failing id is not tried again until the queue is
        // refilled.
        this.currentInterstitialId = (String) adUnitIds.remove(0);
        // The earlier ad is destroyed before its reference is overwritten, so only one
        // MaxInterstitialAd stays alive here.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new MaxInterstitialAd(currentInterstitialId, activity);
        AdLogger.log("applovin interstitial start load currentInterstitialId=" + currentInterstitialId + "， loadActivity = " + activity.toString());
        interstitialAd.setListener(new MaxAdListener() {
            @Override public void onAdLoaded(MaxAd ad) {
                // A null ad produces no callback, so the caller hears nothing for this load.
                if (ad == null) {
                    AdLogger.log("applovin interstitial onAdLoaded ad is not invalidated");
                    return;
                }
                // The network name is only logged; any exception here is printed and the load is
                // still reported.
                try {
                    final String adapterClassName = ad.getNetworkName();
                    if (!TextUtils.isEmpty(adapterClassName)) {
                        AdLogger.log("applovin interstitial adapter onAdLoaded getNetworkName = " + adapterClassName + ", id = " + currentInterstitialId);
                    } else {
                        AdLogger.log("applovin interstitial adapter onAdLoaded getNetworkName = null , id = " + currentInterstitialId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                android.support.v4.media.a.l(new StringBuilder("applovin interstitial onAdLoaded isTimeOut=")
                        .append(timedOut).append(",currentInterstitialId="), currentInterstitialId);
                // A result that arrives after the load timed out is dropped.
                if (timedOut) {
                    timedOut = false;
                    return;
                }
                // The entity carries id as its rewarded type, so the receiver can tell which
                // request this load answers.
                if (listener != null) {
                    AdEntity adEntity = new ApplovinInterstitialAdEntity();
                    adEntity.setRewardedType(id);
                    listener.onAdLoaded(adEntity);
                }
            }

            @Override public void onAdLoadFailed(String adUnitId, MaxError loadAdError) {
                AdLogger.log("applovin interstitial onAdFailedToLoad isTimeOut=" + timedOut + ",loadAdError=" + loadAdError.getMessage());
                AdLogger.log("applovin interstitial adapter onAdLoadFailed id=" + currentInterstitialId + ",error = " + loadAdError.toString());
                if (timedOut) {
                    timedOut = false;
                    return;
                }
                // Moves on to the next id, or hands over, before the error is passed on below.
                loadNextAd();
                RomUtils romUtils = RomUtils.getInstance();
                android.support.v4.media.e_2.e(loadAdError, romUtils);
            }


            @Override public void onAdClicked(MaxAd ad) {
                AdLogger.log("applovin interstitial onAdClicked");
            }

            @Override public void onAdDisplayed(MaxAd ad) {
                AdLogger.log("applovin interstitial onAdDisplayed");
                // Blocks further loads until onAdHidden clears it.
                displayed = true;
                if (listener != null) {
                    listener.onAdShown();
                }
            }

            @Override public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                AdLogger.log("applovin interstitial onAdDisplayFailed  error = " + error.getMessage());
            }

            @Override public void onAdHidden(MaxAd ad) {
                AdLogger.log("applovin interstitial onAdHidden");
                // displayed is cleared first, so a load started from the callbacks below can go
                // ahead.
                reset();

                // interstitialAd may already be null here, so it is checked; afterwards the loader
                // holds no ad until loadNextAd runs again.
                if (interstitialAd != null) {
                    AdLogger.log("applovin interstitial onAdHidden  destroy");
                    interstitialAd.destroy();
                    interstitialAd = null;
                }
                // The listener gets onAdClosed and then onEarnedReward, both with id.
                if (listener != null) {
                    listener.onAdClosed(id);
                }

                if (listener != null) {
                    listener.onEarnedReward(id);
                }

            }

            private void reset() {
                displayed = false;
            }
        });
        // If loadAd throws, the next id is tried at once instead of waiting for a failure
        // callback.
        try {
            interstitialAd.loadAd();
        } catch (Exception e) {
            loadNextAd();
        }
    }

}
