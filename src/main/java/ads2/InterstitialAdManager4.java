/*
 * Loads AppLovin MAX interstitial ads from a shared singleton, trying one ad unit id at a time
 * until one loads. loadNextAd takes the head of queue, replaces any earlier MaxInterstitialAd and
 * attaches a listener that reports to callback. A load failure calls loadNextAd again, so ids are
 * tried in queue order. An empty queue hands control to AdCenterManager.loadNextRewardedSpthreeAd
 * with the placement. The timedOut flag drops one late load result, and showing blocks new loads
 * while an ad is on screen.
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
import util.ListUtils;
import app.report.RomUtils;

import java.util.ArrayList;

public final class InterstitialAdManager4 {

    /**
     * Id now being loaded. loadNextAd sets it from the head of queue, and the listener's log lines
     * read it.
     */
    public String adUnitId;
    public String placement;
    public Activity activity;
    public boolean showing;

    /**
     * allIds is the full id list and queue holds the ids still to try. loadNextAd takes ids from
     * index 0, so earlier entries are tried first.
     */
    public ArrayList allIds = new ArrayList();
    public ArrayList queue = new ArrayList();

    public MaxInterstitialAd interstitialAd;
    /**
     * When true, the next onAdLoaded or onAdLoadFailed discards its result and resets this flag to
     * false.
     */
    public boolean timedOut = false;

    public AdCallback callback;

    public static InterstitialAdManager4 instance;

    /**
     * Creates the shared instance on first use. The method is synchronized so concurrent first
     * calls get one object.
     */
    public static synchronized InterstitialAdManager4 getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager4();
        }
        return instance;
    }

    public void loadNextAd() {
        // An empty queue means every id has been tried, so control passes to the ad center for
        // this placement and nothing is loaded here.
        if (ListUtils.isEmpty(queue)) {
            AdCenterManager.getInstance().loadNextRewardedSpthreeAd(placement);
            return;
        }
        Activity act = activity;
        // With no activity no ad can be built, and the queue is left as it is for a later call.
        if (act == null) {
            return;
        }
        if (showing) {
            return;
        }
        // Takes the head id. For example, queue [x, y] becomes [y] and x is loaded.
        adUnitId = (String) queue.remove(0);
        // The previous ad object is destroyed before it is replaced, so only the newest
        // MaxInterstitialAd is kept.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new MaxInterstitialAd(adUnitId, act);
        AdLogger.log("applovin interstitial start load currentInterstitialId=" + adUnitId + "\uff0c loadActivity = " + act.toString());
        // The listener is attached before loadAd, so it is in place before any result arrives.
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // A null ad is only logged, and the queue does not advance.
                if (ad == null) {
                    AdLogger.log("applovin interstitial onAdLoaded ad is not invalidated");
                    return;
                }
                try {
                    String networkName = ad.getNetworkName();
                    if (!TextUtils.isEmpty(networkName)) {
                        AdLogger.log("applovin interstitial adapter onAdLoaded getNetworkName = " + networkName + ", id = " + adUnitId);
                    } else {
                        AdLogger.log("applovin interstitial adapter onAdLoaded getNetworkName = null , id = " + adUnitId);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                android.support.v4.media.a.l(new StringBuilder("applovin interstitial onAdLoaded isTimeOut=")
                        .append(timedOut).append(",currentInterstitialId="), adUnitId);
                // A load that arrives after a timeout is dropped once, and the flag is reset so
                // the next result is delivered.
                if (timedOut) {
                    timedOut = false;
                    return;
                }
                // Each load that succeeds gives the callback a new entity tagged with the
                // placement.
                if (callback != null) {
                    AdEntity adEntity = new ApplovinInterstitialAdEntity();
                    adEntity.setRewardedType(placement);
                    callback.onAdLoaded(adEntity);
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                AdLogger.log("applovin interstitial onAdFailedToLoad isTimeOut=" + timedOut + ",loadAdError=" + error.getMessage());
                AdLogger.log("applovin interstitial adapter onAdLoadFailed id=" + InterstitialAdManager4.this.adUnitId + ",error = " + error.toString());
                // A failure after a timeout is ignored. Otherwise the next id is tried, and this
                // repeats through the queue until an id loads or the queue is empty.
                if (timedOut) {
                    timedOut = false;
                    return;
                }
                loadNextAd();
                android.support.v4.media.e_2.e(error, RomUtils.getInstance());
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                AdLogger.log("applovin interstitial onAdDisplayed");
                // showing makes loadNextAd return early until onAdHidden clears it.
                showing = true;
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                AdLogger.log("applovin interstitial onAdHidden");
                showing = false;
                // The ad that was shown is destroyed and the field is set to null, so it cannot be
                // shown again.
                if (interstitialAd != null) {
                    AdLogger.log("applovin interstitial onAdHidden  destroy");
                    interstitialAd.destroy();
                    interstitialAd = null;
                }
                // Closing reports onAdClosed and then onEarnedReward, in that order, with the same
                // placement.
                if (callback != null) {
                    callback.onAdClosed(placement);
                }
                // Rechecked because onAdClosed may have cleared the public callback field.
                if (callback != null) {
                    callback.onEarnedReward(placement);
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                AdLogger.log("applovin interstitial onAdClicked");
            }


            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                AdLogger.log("applovin interstitial onAdDisplayFailed  error = " + error.getMessage());
            }
        });
        try {
            interstitialAd.loadAd();
        } catch (Exception ex) {
            // Loading failed synchronously: move on to the next id
            loadNextAd();
        }
    }

}
