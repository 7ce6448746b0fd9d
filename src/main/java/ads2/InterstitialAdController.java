/*
 * Loads AppLovin MAX interstitials by working through a queue of ad unit ids one at a time, and
 * hands off to AdCenterManager once the queue is empty. Callers fill the singleton's public
 * fields: pendingIds is the queue, allIds is the list InterstitialReloadTask2 refills it from, and
 * activity, callback and placementId must be set before loadNextAd. Each attempt builds a new
 * MaxInterstitialAd whose listener reports success to callback and moves to the next id on
 * failure. The listener also tracks showing, which blocks new loads while an ad is on screen.
 * isTimeOut is only cleared here; while it is true, it swallows exactly one load result.
 */
package ads2;

import android.app.Activity;
import android.text.TextUtils;

import app.ads.AdCallback;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.vt.lib.adcenter.AdCenterManager;
import com.vt.lib.adcenter.entity.AdEntity;
import com.vt.lib.adcenter.entity.ApplovinInterstitialAdEntity;
import logging.AdLogger;
import app.report.RomUtils;
import util.ListUtils;

import java.util.ArrayList;

public final class InterstitialAdController {
    /**
     * Created lazily; getInstance is synchronized, so concurrent first calls produce one instance.
     */
    public static InterstitialAdController instance;
    /**
     * Full id list; InterstitialReloadTask2 copies it into pendingIds to restart the cycle.
     */
    public ArrayList allIds = new ArrayList<>();
    public Activity activity;
    public AdCallback callback;
    /**
     * True from onAdDisplayed until onAdHidden; loadNextAd returns early while it is set.
     */
    public boolean showing;
    public MaxInterstitialAd interstitialAd;
    /**
     * Ids still to try, taken from the front, so index 0 is always the next attempt.
     */
    public ArrayList pendingIds = new ArrayList<>();
    public String placementId;
    /**
     * When true, the next onAdLoaded or onAdLoadFailed is ignored and this flag is reset, so it
     * covers a single result.
     */
    public boolean isTimeOut = false;
    public String currentId;

    public String lastId;

    public static synchronized InterstitialAdController getInstance() {
        if (instance == null) {
            instance = new InterstitialAdController();
        }
        return instance;
    }

    /**
     * Check order matters: an empty queue goes to AdCenterManager with placementId even if
     * activity is null, while a null activity or a showing ad returns without using up an id.
     * Example: pendingIds [a, b]; a fails, onAdLoadFailed calls back in and b is tried; if b
     * fails, the queue is empty and the next call goes to AdCenterManager.
     */
    public final void loadNextAd() {
        if (ListUtils.isEmpty(pendingIds)) {
            AdCenterManager.getInstance().loadNextRewardedSpecificAd(placementId);
            return;
        }
        if (activity == null) {
            return;
        }
        if (showing) {
            return;
        }

        // The id is removed before loading, so a failure never retries the same id in one pass.
        currentId = (String) pendingIds.remove(0);
        // A new ad object is made for every attempt; the previous one is destroyed first.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new MaxInterstitialAd(currentId, activity);
        AdLogger.log("applovin interstitial start load currentInterstitialId=" + currentId + "， loadActivity = " + activity.toString());
        // The anonymous listener captures this controller, so every callback reads the current
        // shared fields; currentId in its logs is the latest id, not necessarily the one that
        // produced the event.
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                // A null ad ends the callback without telling callback anything.
                if (maxAd == null) {
                    AdLogger.log("applovin interstitial onAdLoaded ad is not invalidated");
                    return;
                }

                // The network name is read only for logging; any exception is printed and the load
                // report still goes ahead.
                try {
                    String getNetworkName = maxAd.getNetworkName();

                    if (!TextUtils.isEmpty(getNetworkName)) {
                        AdLogger.log("applovin interstitial adapter onAdLoaded getNetworkName = " + getNetworkName + ", id = " + currentId);
                    } else {
                        AdLogger.log("applovin interstitial adapter onAdLoaded getNetworkName = null " + ", id = " + currentId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                android.support.v4.media.a.l(new StringBuilder("applovin interstitial onAdLoaded isTimeOut=")
                        .append(isTimeOut).append(",currentInterstitialId="), currentId);
                // A result that arrives after the load timed out is dropped.
                if (isTimeOut) {
                    // Clearing the flag lets the following attempt report normally.
                    isTimeOut = false;
                }else {
                    // With no callback, a successful load goes unreported; the entity carries
                    // placementId as its rewarded type.
                    if (callback != null) {
                        AdEntity adEntity = new ApplovinInterstitialAdEntity();
                        adEntity.setRewardedType(placementId);
                        callback.onAdLoaded(adEntity);
                    }
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                AdLogger.log("applovin interstitial onAdDisplayed");
                showing = true;
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Closing clears showing so loads can resume, destroys and drops the ad, then
                // reports onAdClosed followed by onEarnedReward, both with placementId.
                AdLogger.log("applovin interstitial onAdHidden");
                showing = false;
                if (interstitialAd != null) {
                    AdLogger.log("applovin interstitial onAdHidden  destroy");
                    interstitialAd.destroy();
                    interstitialAd = null;
                }
                if (callback != null) {
                    callback.onAdClosed(placementId);
                }
                if (callback != null) {
                    callback.onEarnedReward(placementId);
                }
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                AdLogger.log("applovin interstitial onAdClicked");
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // A display failure is only logged; showing is unchanged and callback is not told.
                AdLogger.log("applovin interstitial onAdDisplayFailed  error = " + error.getMessage());
            }
            @Override
            public void onAdLoadFailed(String s, MaxError error) {
                AdLogger.log("applovin interstitial onAdFailedToLoad isTimeOut=" + isTimeOut + ",loadAdError=" + error.getMessage());
                AdLogger.log("applovin interstitial adapter onAdLoadFailed id=" +currentId + ",error = " + error.toString());
                // A failure from a timed-out attempt only resets the flag and does not advance the
                // queue.
                if (isTimeOut) {
                    isTimeOut = false;
                }else {
                    // The next id is started before the error is passed on with the RomUtils
                    // instance.
                    loadNextAd();
                    RomUtils reporter = RomUtils.getInstance();
                    android.support.v4.media.e_2.e(error, reporter);
                }
            }
        });
        try {
            // A synchronous exception from loadAd counts as a failed load and moves to the next
            // id; each call removes one id, so the chain ends when the queue empties.
            interstitialAd.loadAd();
        } catch (Exception exception) {
            loadNextAd();
        }
    }

}
