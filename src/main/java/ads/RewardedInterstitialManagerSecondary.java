/*
 * Uses the same load-and-show flow for a rewarded interstitial as
 * RewardedInterstitialManagerPrimary, with its own singleton and separate state. loadAd moves
 * through adIdQueue by calling itself after each failure. When the queue runs out, loading passes
 * to AdCenterManager.loadNextRewardedSpthreeAd. A loaded ad is reported to the AdCallback listener
 * tagged with rewardType. showRewardedAd presents it and passes the earned-reward event on to the
 * listener.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.vt.lib.adcenter.AdCenterManager;
import com.vt.lib.adcenter.entity.AdEntity;
import com.vt.lib.adcenter.entity.AdmobInterstitialAdEntity;
import app.ads.AdCallback;
import logging.AdLogger;
import app.report.RomUtils;
import util.CollectionUtils;

import java.util.ArrayList;

public final class RewardedInterstitialManagerSecondary {
    public ArrayList adIds = new ArrayList();
    /**
     * Ids wait here in priority order; each call to loadAd removes exactly one from the front.
     */
    public ArrayList adIdQueue = new ArrayList();
    public Activity activity;

    public Context context;
    public AdCallback listener;
    public String currentAdId;
    public boolean loading = false;
    /**
     * Holds the loaded ad from onAdLoaded until the ad is shown, when it is set back to null.
     */
    public RewardedInterstitialAd rewardedInterstitialAd;
    public String rewardType;

    public static RewardedInterstitialManagerSecondary instance;
    public static synchronized RewardedInterstitialManagerSecondary getInstance() {
        if (instance == null) {
            instance = new RewardedInterstitialManagerSecondary();
        }
        return instance;
    }

    /**
     * Set externally; a load result that arrives while it is true is ignored, and the flag is
     * reset for the next attempt.
     */
    public boolean timedOut = false;

    /**
     * The caller must queue at least one id first, because remove(0) on an empty ArrayList throws
     * before the try block is entered.
     */
    public void loadAd() {
        AdLogger.log("RewardedInterstitialAd loadAd");
        currentAdId = (String) adIdQueue.remove(0);
        AdLogger.log("RewardedInterstitialAd loadAd start load currentAdId=" + currentAdId);
        try {
            RewardedInterstitialAd.load(context, currentAdId, new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull RewardedInterstitialAd rewardedInterstitialAd1) {
                    AdLogger.log("RewardedInterstitialAd loadAd onAdLoaded");
                    // The ad is assigned and given contentCallback before the timeout check, so
                    // even an ignored result leaves it held.
                    rewardedInterstitialAd = rewardedInterstitialAd1;
                    rewardedInterstitialAd.setFullScreenContentCallback(contentCallback);
                    AdLogger.log("RewardedInterstitialAd rewarded onAdLoaded isTimeOut=" + timedOut + ",currentAdId=" + currentAdId);
                    if (timedOut) {
                        timedOut = false;
                        return;
                    }
                    loading = false;
                    {
                        notifyAdLoaded();
                    }

                    RomUtils.getInstance().setAdPaidId(currentAdId);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // Handle the error
                    AdLogger.log("RewardedInterstitialAd loadAd onAdFailedToLoad = " + loadAdError.getMessage());
                    if (timedOut) {
                        timedOut = false;
                        return;
                    }
                    // Each failure clears loading, reports the id, and then either hands off to
                    // AdCenterManager or retries with the next queued id.
                    loading = false;
                    RomUtils.getInstance().setAdUnPaidId(currentAdId, loadAdError);
                    if (CollectionUtils.isEmpty(adIdQueue)) {
                        AdCenterManager.getInstance().loadNextRewardedSpthreeAd(rewardType);
                    } else {
                        loadAd();
                    }
                }
            });
        } catch (Exception e) {
            // An exception thrown by the load call itself follows the same choice between the next
            // id and the hand-off, without the setAdUnPaidId report.
            if (CollectionUtils.isEmpty(adIdQueue)) {
                AdCenterManager.getInstance().loadNextRewardedSpthreeAd(rewardType);
            } else {
                loadAd();
            }

            // The crash report runs after the retry chain or the hand-off has returned.
            RomUtils.getInstance().getCrashInfo(e.getLocalizedMessage());
        }
    }

    public void notifyAdLoaded() {
        AdLogger.log("RewardedInterstitialAd onAdLoaded");
        if (listener != null) {
            AdEntity adEntity = new AdmobInterstitialAdEntity();
            adEntity.setRewardedType(rewardType);
            listener.onAdLoaded(adEntity);
        }
    }

    public FullScreenContentCallback contentCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            AdLogger.log("RewardedInterstitialAd loadAd onAdDismissedFullScreenContent");
            // Closing the ad clears the loading flag and notifies the listener; the ad field is
            // not touched here.
            loading = false;
            AdLogger.log("RewardedInterstitialAd onAdClosed");
            if (listener != null) {
                listener.onAdClosed(rewardType);
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            AdLogger.log("RewardedInterstitialAd loadAd onAdFailedToShowFullScreenContent error = " + adError.getMessage());
            // Routing a failed show through the close handler means the listener always receives
            // onAdClosed.
            onAdDismissedFullScreenContent();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            AdLogger.log("RewardedInterstitialAd loadAd onAdShowedFullScreenContent");
            // Clearing the ad on show means it cannot be presented twice from this field.
            rewardedInterstitialAd = null;
            if (listener != null) {
                listener.onAdShown();
            }
        }
    };

    /**
     * Shows the held ad in activity; a null ad ends in the catch block and is only logged.
     * onEarnedReward fires from the reward callback, separately from onAdClosed.
     */
    public void showRewardedAd() {
        try {
            rewardedInterstitialAd.show(this.activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    AdLogger.log("RewardedInterstitialAd  showRewardedAd  onUserEarnedReward  amount=" + rewardItem.getAmount());
                    AdLogger.log("RewardedInterstitialAd onEarnedReward");
                    if (listener != null) {
                        listener.onEarnedReward(rewardType);
                    }
                }
            });
        } catch (Exception e) {
            AdLogger.log("RewardedInterstitialAd  showRewardedAd  Exception =" + e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

}
