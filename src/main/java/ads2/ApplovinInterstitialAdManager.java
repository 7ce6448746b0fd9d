/*
 * Loads AppLovin MAX interstitials by trying a queue of ad unit ids one at a time, and passes
 * load, show and close events to a single AdCallback. Each loadInterstitialAd call takes the head
 * of remainingIds, replaces any earlier MaxInterstitialAd and attaches a listener. A load failure
 * or a throwing loadAd calls loadInterstitialAd again with the next id, and an empty queue is
 * reported to AdCenterManager as exhausted. Callers set loadActivity, callback, adType and the id
 * lists before loading; isTimeOut and isShowing decide what the listener and the next load do.
 */
package ads2;

import android.app.Activity;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.vt.lib.adcenter.entity.ApplovinInterstitialAdEntity;

import app.report.RomUtils;
import logging.AdLogger;
import util.ListUtils;
import app.ads.AdCallback;
import com.vt.lib.adcenter.AdCenterManager;

import java.util.ArrayList;

public final class ApplovinInterstitialAdManager {
    /**
     * getInstance creates this once under the class lock and returns the same object afterwards.
     */
    public static ApplovinInterstitialAdManager instance;


    public MaxInterstitialAd interstitialAd;
    /**
     * allAdIds is the full id list and remainingIds holds the ids not yet tried;
     * ReloadInterstitialTask refills the second from the first.
     */
    public ArrayList allAdIds = new ArrayList();
    public ArrayList remainingIds = new ArrayList();
    public String adId;
    public Activity loadActivity;
    /**
     * While true, the next load result, success or failure, is dropped and the flag reset, so a
     * late result is not reported.
     */
    public boolean isTimeOut = false;
    public AdCallback callback;
    public String adType;
    public boolean isShowing;

    public static synchronized ApplovinInterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new ApplovinInterstitialAdManager();
        }
        return instance;
    }

    public void loadInterstitialAd() {
        // This check comes before the activity and showing guards, so an empty queue is reported
        // even when no activity is set.
        if (ListUtils.isEmpty(remainingIds)) {
            AdCenterManager.getInstance().onBackupIdsExhausted(adType);
            return;
        }

        if (loadActivity == null) {
            return;
        }

        if (isShowing) {
            return;
        }

        // Ids are used in order: with remainingIds [a, b], this call loads a and leaves [b]; if a
        // fails, b is loaded; if b fails too, exhaustion is reported.
        adId = (String) remainingIds.remove(0);
        // The earlier ad is destroyed before the field points at a new one.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new MaxInterstitialAd(adId, loadActivity);

        AdLogger.log("applovin interstitial start load currentInterstitialId=" + adId + "\uff0c loadActivity = " + loadActivity.toString());

        interstitialAd.setListener(new MaxAdListener() {

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                AdLogger.log("applovin interstitial onAdDisplayFailed  error = " + error.getMessage());
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                AdLogger.log("applovin interstitial onAdDisplayed");

                isShowing = true;
                if (callback != null) {
                    callback.onAdShown();
                }
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                AdLogger.log("applovin interstitial onAdHidden");
                // The ad is destroyed and cleared after it closes, so it cannot be shown a second
                // time; each close sends onAdClosed and then onEarnedReward with the same adType.
                isShowing = false;

                if (interstitialAd != null) {
                    AdLogger.log("applovin interstitial onAdHidden  destroy");
                    interstitialAd.destroy();
                    interstitialAd = null;
                }
                if (callback != null) {
                    callback.onAdClosed(adType);
                }
                AdCallback listener = ApplovinInterstitialAdManager.this.callback;
                if (listener != null) {
                    listener.onEarnedReward(adType);
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                AdLogger.log("applovin interstitial onAdFailedToLoad isTimeOut=" + isTimeOut + ",loadAdError=" + error.getMessage());
                AdLogger.log("applovin interstitial adapter onAdLoadFailed id=" + adId + ",error = " + error.toString());
                // On failure the next id is tried at once, unless this is a late result after a
                // timeout, which only clears the flag.
                if (isTimeOut) {
                    isTimeOut = false;
                } else {
                    loadInterstitialAd();
                    RomUtils reporter = RomUtils.getInstance();
                    android.support.v4.media.e_2.e(error, reporter);
                }
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                if (ad == null) {
                    AdLogger.log("applovin interstitial onAdLoaded ad is not invalidated");
                    return;
                }

                try {
                    String reason = ad.getNetworkName();
                    if (!TextUtils.isEmpty(reason)) {
                        AdLogger.log("applovin interstitial adapter onAdLoaded getNetworkName = " + reason + ", id = " + adId);
                    } else {
                        AdLogger.log("applovin interstitial adapter onAdLoaded getNetworkName = null , id = " + adId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                AdLogger.log("applovin interstitial onAdLoaded isTimeOut=" + isTimeOut + ",currentInterstitialId=" + adId);

                // A success after a timeout reaches no callback, and the loaded ad stays in
                // interstitialAd.
                if (isTimeOut) {
                    isTimeOut = false;
                    return;
                }

                if (callback != null) {
                    ApplovinInterstitialAdEntity entity = new ApplovinInterstitialAdEntity();
                    entity.setRewardedType(adType);
                    callback.onAdLoaded(entity);
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                AdLogger.log("applovin interstitial onAdClicked");
            }
        });

        try {
            interstitialAd.loadAd();
        } catch (Exception e) {
            // A thrown loadAd counts as a failure and moves on to the next id; the recursion stops
            // when remainingIds is empty.
            loadInterstitialAd(); // load next ad
        }
    }
}
