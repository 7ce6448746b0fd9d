/*
 * A process-wide singleton that loads interstitial ads by trying ad unit ids from loadQueue in
 * order. Callers set activity, rewardType, callback and loadQueue, then call loadNextAd, which
 * takes the head id, destroys any previous ad, creates a new MaxInterstitialAd and attaches a
 * listener. A failed load calls loadNextAd again, so ids are tried one after another; when the
 * queue is empty the request goes to AdCenterManager's rewarded standard ad path. The isTimeOut
 * flag is shared with whoever sets it: while true, the next load result is dropped and the flag is
 * cleared. Closing a shown ad reports both a close and an earned reward.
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
import app.report.RomUtils;
import logging.AdLogger;
import util.ListUtils;

import java.util.ArrayList;

public final class InterstitialAdManager5 {

    /**
     * Created lazily by getInstance and shared by every caller.
     */
    public static InterstitialAdManager5 instance;

    public MaxInterstitialAd interstitialAd;

    public Activity activity;
    public String rewardType;
    public String currentAdId;
    public AdCallback callback;
    public boolean isShowing;
    public ArrayList adIdList = new ArrayList<>();

    /**
     * Ad unit ids still to try; each loadNextAd removes the head, so every id is used at most once
     * per fill of the queue.
     */
    public ArrayList loadQueue = new ArrayList<>();
    /**
     * Set outside this class to mark a request the caller has stopped waiting for; the next load
     * result clears it and is ignored.
     */
    public boolean isTimeOut = false;

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized InterstitialAdManager5 getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager5();
        }
        return instance;
    }

    public final void loadNextAd() {
        // Example: with the queue [A, B], A loads first; if A fails B is tried; if B also fails
        // the queue is empty, so loading moves to the rewarded standard ad for rewardType.
        if (ListUtils.isEmpty(loadQueue)) {
            AdCenterManager.getInstance().loadNextRewardedStandardAd(rewardType);
        } else {
            // Returning here removes no id, so the queue stays intact for a later call made while
            // no ad is on screen.
            if (activity == null || isShowing) {
                return;
            }
            currentAdId = (String) loadQueue.remove(0);
            // The previous ad is destroyed before the field is replaced, so at most one
            // interstitial is held at a time.
            if (interstitialAd != null) {
                interstitialAd.destroy();
            }
            interstitialAd = new MaxInterstitialAd(currentAdId, activity);

            AdLogger.log("applovin interstitial start load currentInterstitialId=" + currentAdId + "， loadActivity = " + activity.toString());

            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    // A null ad ends the callback without telling the caller anything.
                    if (ad == null) {
                        AdLogger.log("applovin interstitial onAdLoaded ad is not invalidated");
                        return;
                    }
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
                    AdLogger.log("applovin interstitial onAdLoaded isTimeOut=" + isTimeOut + ",currentInterstitialId=" + currentAdId);
                    // The caller has already stopped waiting, so the result is dropped silently;
                    // the loaded ad stays in interstitialAd.
                    if (isTimeOut) {
                        isTimeOut = false;
                        return;
                    }
                    if (callback != null) {
                        // The entity carries only the reward type; the loaded ad itself stays in
                        // this manager's interstitialAd field.
                        AdEntity entity = new ApplovinInterstitialAdEntity();
                        entity.setRewardedType(rewardType);
                        callback.onAdLoaded(entity);
                    }
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    AdLogger.log("applovin interstitial onAdFailedToLoad isTimeOut=" + isTimeOut + ",loadAdError=" + error.getMessage());
                    AdLogger.log("applovin interstitial adapter onAdLoadFailed id=" + currentAdId + ",error = " + error.toString());
                    // A timed-out failure also stops the chain, so no further ids are tried for
                    // this request.
                    if (isTimeOut) {
                        isTimeOut = false;
                        return;
                    }
                    // The next id is tried before the failure is reported, and in the same call
                    // chain.
                    loadNextAd();
                    RomUtils.getInstance().reportLoadFailed(error, adUnitId);
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    AdLogger.log("applovin interstitial onAdDisplayed");
                    // isShowing blocks loadNextAd until onAdHidden clears it.
                    isShowing = true;
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    AdLogger.log("applovin interstitial onAdHidden");
                    isShowing = false;
                    if (interstitialAd != null) {
                        AdLogger.log("applovin interstitial onAdHidden  destroy");
                        // The field is nulled after destroy, so loadNextAd will not destroy it a
                        // second time.
                        interstitialAd.destroy();
                        interstitialAd = null;
                    }
                    if (callback != null) {
                        callback.onAdClosed(rewardType);
                    }
                    if (callback != null) {
                        // Every hide calls onAdClosed and then onEarnedReward, whether or not the
                        // ad was watched to the end.
                        callback.onEarnedReward(rewardType);
                    }
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    AdLogger.log("applovin interstitial onAdClicked");
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    // Only logged: isShowing, the ad and the callback are left untouched.
                    AdLogger.log("applovin interstitial onAdDisplayFailed  error = " + error.getMessage());
                }
            });
            try {
                interstitialAd.loadAd();
            } catch (Exception e) {
                // An exception from loadAd moves on to the next id like a load failure, but no
                // failure is reported.
                loadNextAd();
            }
        }
    }
}
