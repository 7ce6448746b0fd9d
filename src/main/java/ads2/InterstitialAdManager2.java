/*
 * Drives AppLovin MAX interstitial loading over a queue of ad unit ids for one placement, and
 * falls back to AdCenterManager's loadNextRewardedSolidAd when the queue runs out. loadNextAd pops
 * an id, replaces any previous MaxInterstitialAd and attaches a listener that writes back into
 * this singleton's shared fields. A load success becomes an ApplovinInterstitialAdEntity for
 * callback. A load failure starts the next id, and hiding reports close and reward. activity,
 * callback and placementId have to be assigned before the first load.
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

public final class InterstitialAdManager2 {
    /**
     * Single shared instance; the synchronized getInstance keeps two threads from creating
     * separate ones.
     */
    public static InterstitialAdManager2 instance;
    public ArrayList allIds = new ArrayList<>();
    public Activity activity;
    public AdCallback callback;
    /**
     * Set when an ad is displayed and cleared when it is hidden; while true, loadNextAd starts
     * nothing.
     */
    public boolean showing;
    public MaxInterstitialAd interstitialAd;
    /**
     * Queue of ids not yet attempted; each load attempt removes the head.
     */
    public ArrayList pendingIds = new ArrayList<>();
    public String placementId;
    /**
     * One-shot guard: the first load callback that sees it true drops its result and sets it back
     * to false.
     */
    public boolean isTimeOut = false;
    public String currentId;

    public static synchronized InterstitialAdManager2 getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager2();
        }
        return instance;
    }

    /**
     * An empty queue triggers the fallback before any other check, so it happens even with no
     * activity; a null activity or a visible ad stops here with the queue intact. Example: with
     * [x] queued, x is removed and loaded; if it fails, the queue is empty and the fallback runs.
     */
    public final void loadNextAd() {
        if (ListUtils.isEmpty(pendingIds)) {
            AdCenterManager.getInstance().loadNextRewardedSolidAd(placementId);
            return;
        }
        if (activity == null) {
            return;
        }
        if (showing) {
            return;
        }

        // Taking the id out first means each id is attempted at most once per fill of the queue.
        currentId = (String) pendingIds.remove(0);
        // The older ad object is destroyed before being replaced, so only one MaxInterstitialAd is
        // held at a time.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new MaxInterstitialAd(currentId, activity);
        AdLogger.log("applovin interstitial start load currentInterstitialId=" + currentId + "， loadActivity = " + activity.toString());
        // Callbacks use the controller's live fields, so currentId in their logs is whichever id
        // was loaded most recently.
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                // A null ad stops the callback with nothing reported.
                if (maxAd == null) {
                    AdLogger.log("applovin interstitial onAdLoaded ad is not invalidated");
                    return;
                }

                // The network name only feeds the log; an exception here is printed and ignored.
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
                    // Resetting lets the attempt after a timeout report normally.
                    isTimeOut = false;
                }else {
                    // The entity is tagged with placementId; without a callback the success is
                    // dropped.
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
                // Hiding frees the ad object, clears showing so loading can resume, and then sends
                // onAdClosed and onEarnedReward in that order.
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
                // Only logged; showing and callback are left untouched.
                AdLogger.log("applovin interstitial onAdDisplayFailed  error = " + error.getMessage());
            }
            @Override
            public void onAdLoadFailed(String s, MaxError error) {
                AdLogger.log("applovin interstitial onAdFailedToLoad isTimeOut=" + isTimeOut + ",loadAdError=" + error.getMessage());
                AdLogger.log("applovin interstitial adapter onAdLoadFailed id=" +currentId + ",error = " + error.toString());
                // After a timeout, the failure is absorbed and no further id is tried.
                if (isTimeOut) {
                    isTimeOut = false;
                }else {
                    // Recursing here walks the queue until an id loads or the fallback runs; the
                    // error is passed to the RomUtils reporter afterwards.
                    loadNextAd();
                    RomUtils reporter = RomUtils.getInstance();
                    android.support.v4.media.e_2.e(error, reporter);
                }
            }
        });
        try {
            // An exception thrown by loadAd moves straight on to the next id, just as a reported
            // failure does.
            interstitialAd.loadAd();
        } catch (Exception exception) {
            loadNextAd();
        }
    }

}
