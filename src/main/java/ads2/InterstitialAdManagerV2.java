/*
 * Keeps one shared manager that loads AppLovin MAX interstitials by trying queued ad unit ids in
 * order. loadNextAd takes the front id of idQueue, destroys the previous ad, builds a
 * MaxInterstitialAd bound to loadActivity and loads it; each load failure calls loadNextAd again,
 * and an empty queue hands loading to AdCenterManager for adType. ReloadRunnable restarts the
 * sequence by copying allIds back into idQueue. isTimeOut drops one late load result, and
 * isShowing, set on display and cleared on hide, blocks loads while an ad is on screen.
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

public final class InterstitialAdManagerV2 {
    /**
     * Created lazily by the synchronized getInstance, so concurrent callers share one object.
     */
    public static InterstitialAdManagerV2 instance;
    public MaxInterstitialAd interstitialAd;
    public String currentAdId;
    public boolean isShowing;
    public AdCallback listener;
    public Activity loadActivity;
    public String adType;
    /**
     * The full id list; ReloadRunnable copies it into idQueue to restart loading from the first
     * id.
     */
    public ArrayList allIds;
    /**
     * Ids still to try, taken from the front; each is removed before loading, so it is not retried
     * until the queue is refilled.
     */
    public ArrayList idQueue;
    /**
     * When true, the next load callback, success or failure, is swallowed and the flag reset to
     * false.
     */
    public boolean isTimeOut;

    /**
     * Both lists start empty, so until ids are added loadNextAd only hands off to AdCenterManager.
     */
    public InterstitialAdManagerV2() {
        allIds = new ArrayList();
        idQueue = new ArrayList();
        isTimeOut = false;
    }

    public static synchronized InterstitialAdManagerV2 getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManagerV2();
        }
        return instance;
    }

    /**
     * The empty-queue check comes before the activity and showing checks, so the handoff happens
     * regardless of them. Example: with idQueue [A, B], A fails, B is loaded next; if B also
     * fails, loadNextRewardedSpsixAd(adType) is called.
     */
    public final void loadNextAd() {
        if (ListUtils.isEmpty(idQueue)) {
            AdCenterManager.getInstance().loadNextRewardedSpsixAd(adType);
            return;
        } else if (loadActivity == null) {
            return;
        } else if (isShowing) {
            return;
        }
        // The id is taken before the old ad is destroyed; both happen before the field is
        // replaced, so no instance is dropped undestroyed.
        currentAdId = (String) idQueue.remove(0);
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new MaxInterstitialAd(currentAdId, loadActivity);
        AdLogger.log("applovin interstitial start load currentInterstitialId=" + currentAdId + "， loadActivity = " + loadActivity.toString());
        // Callbacks read the manager's fields when they fire, so the logged currentAdId is
        // whichever id was loaded last.
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                if (ad == null) {
                    AdLogger.log("applovin interstitial onAdLoaded ad is not invalidated");
                    return;
                }
                // An exception while reading the network name is only printed and does not stop
                // the notification below.
                try {
                    String networkName = ad.getNetworkName();
                    if (!TextUtils.isEmpty(networkName)) {
                        AdLogger.log("applovin interstitial adapter onAdLoaded getNetworkName = " + networkName + ", id = " + currentAdId);
                    } else {
                        AdLogger.log("applovin interstitial adapter onAdLoaded getNetworkName = null , id = " + currentAdId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                android.support.v4.media.a.l(android.support.v4.media.d_2.b("applovin interstitial onAdLoaded isTimeOut=")
                        .append(isTimeOut).append(",currentInterstitialId="), currentAdId);

                // if timeout, do not nofify
                if (isTimeOut) {
                    // Resetting here means exactly one result is swallowed per timeout.
                    isTimeOut = false;
                    return;
                }

                // notify
                if (listener != null) {
                    // A new entity per load, tagged only with adType.
                    AdEntity adEntity = new ApplovinInterstitialAdEntity();
                    adEntity.setRewardedType(adType);
                    listener.onAdLoaded(adEntity);
                }
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                AdLogger.log("applovin interstitial onAdHidden");
                // Cleared before the callbacks below so that a loadNextAd they start is not
                // refused.
                isShowing = false;
                if (interstitialAd != null) {
                    AdLogger.log("applovin interstitial onAdHidden  destroy");
                    // Destroying and nulling the shown ad means the next load builds a new
                    // instance.
                    interstitialAd.destroy();
                    interstitialAd = null;
                }

                // Each hide sends onAdClosed then onEarnedReward, in that order.
                if (listener != null) {
                    listener.onAdClosed(adType);
                }

                if (listener != null) {
                    listener.onEarnedReward(adType);
                }
            }

            @Override
            public void onAdLoadFailed(String s, MaxError maxError) {
                AdLogger.log("applovin interstitial onAdFailedToLoad isTimeOut=" + isTimeOut + ",loadAdError=" + maxError.getMessage());
                AdLogger.log("applovin interstitial adapter onAdLoadFailed id=" + currentAdId + ",error = " + maxError.toString());
                // if timeout, do not load next
                if (isTimeOut) {
                    // A timed-out failure stops here without trying another id.
                    isTimeOut = false;
                    return;
                }

                // load next
                loadNextAd();
                android.support.v4.media.e_2.e(maxError, RomUtils.getInstance());
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                AdLogger.log("applovin interstitial onAdClicked");
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                AdLogger.log("applovin interstitial onAdDisplayed");
                // isShowing is set before onAdShown, so a loadNextAd called from that callback
                // returns early.
                isShowing = true;
                if (listener != null) {
                    listener.onAdShown();
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                // Only logged; isShowing and interstitialAd are unchanged.
                AdLogger.log("applovin interstitial onAdDisplayFailed  error = " + maxError.getMessage());
            }
        });
        try {
            // A synchronous exception moves on to the next id; each call removes one id, so the
            // recursion ends once the queue is empty.
            interstitialAd.loadAd();
        } catch (Exception ex) {
            loadNextAd();
        }
    }
}
