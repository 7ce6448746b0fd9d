/*
 * Handles MAX rewarded-ad events for ApplovinRewardedAdManagerBackup by changing its fields and
 * calling its AdCallback. The first load result after a timeout is dropped; otherwise loading
 * ends, and either notifyAdLoaded runs or the failure goes to the callback or AdCenterManager.
 * Display and display failure clear the held ad and flags, a hide sends onAdClosed, and
 * onUserRewarded sends onEarnedReward.
 */
package ads2;

import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import app.report.RomUtils;
import logging.AdLogger;
import util.ListUtils;
import com.vt.lib.adcenter.AdCenterManager;

import java.util.Date;

public final class ApplovinRewardedAdManagerBackupListener implements MaxRewardedAdListener {
    /**
     * The manager whose public fields this listener reads and writes; it is fixed at construction.
     */
    public final ApplovinRewardedAdManagerBackup manager;

    public ApplovinRewardedAdManagerBackupListener(ApplovinRewardedAdManagerBackup manager) {
        this.manager = manager;
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError loadAdError) {
        Log.i("RewardedAd", "loadAd1, onAdFailedToLoad = " + loadAdError);
        AdLogger.log("applovin rewarded adapter onAdLoadFailed id=" + manager.adId + ",error = " + loadAdError.toString());
        AdLogger.log("applovin rewarded onAdFailedToLoad isTimeOut=" + manager.isTimeOut + ",loadAdError=" + loadAdError.toString());

        if (manager.isTimeOut) {
            manager.isTimeOut = false;
        } else {

            // Cleared before branching, so loading ends whichever way the failure is reported.
            manager.isLoading = false;

            // With no ids left, exhaustion goes to onBackupIdsExhausted and the callback hears
            // nothing; with ids left, the callback gets onAdLoadFailed, and no next id is loaded
            // here.
            if (ListUtils.isEmpty(manager.remainingIds)) {
                AdCenterManager.getInstance().onBackupIdsExhausted(manager.rewardedType);
            } else {
                Log.i("RewardedAd", "onAdFailedToLoad.");
                if (manager.callback != null) {
                    manager.callback.onAdLoadFailed();
                }
            }

            RomUtils reporter = RomUtils.getInstance();
            android.support.v4.media.e_2.e(loadAdError, reporter);
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A failed display ends the show like a close: the flags and the ad are cleared and
        // onAdClosed is sent, without an onAdShown first.
        manager.isShowing = false;
        manager.rewardedAd = null;
        manager.isLoading = false;

        Log.i("RewardedAd", "onAdClosed.");
        if (manager.callback != null) {
            manager.callback.onAdClosed(manager.rewardedType);
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // State is cleared as soon as the ad is displayed, and only an impression is reported
        // here. The close is sent from onAdHidden and the reward from onUserRewarded.
        manager.isShowing = false;
        manager.rewardedAd = null;
        manager.isLoading = false;

        if (manager.callback != null) {
            manager.callback.onAdShown();
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Every close sends onAdClosed; only onUserRewarded sends onEarnedReward.
        if (manager.callback != null) {
            manager.callback.onAdClosed(manager.rewardedType);
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.i("RewardedAd", "loadAd1, onAdLoaded = " + manager.rewardedAd);

        try {
            // The network name is only logged, and any exception is caught so it cannot stop the
            // load handling below.
            String reason = ad.getNetworkName();
            if (!TextUtils.isEmpty(reason)) {
                AdLogger.log("applovin rewarded adapter onAdLoaded getNetworkName = " + reason + ", id = " + manager.adId);
            } else {
                AdLogger.log("applovin rewarded adapter onAdLoaded getNetworkName = null , id = " + manager.adId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        AdLogger.log("applovin rewarded onAdLoaded isTimeOut=" + manager.isTimeOut + ",currentAdId=" + manager.adId);

        // A result after a timeout only clears the flag: a timed-out load that later succeeds
        // leaves isLoading unchanged and sends nothing.
        if (manager.isTimeOut) {
            manager.isTimeOut = false;
        } else {
            manager.isLoading = false;
            new Date().getTime();

            manager.notifyAdLoaded();
            RomUtils.getInstance();
        }
    }

    @Override
    public void onUserRewarded(MaxAd rewardItem, MaxReward reward) {
        Log.i("RewardedAd", "rewardedAd1, onUserEarnedReward.");

        // The reward amount is read but not used; the callback gets only the rewarded type.
        reward.getAmount();
        Log.i("RewardedAd", "onEarnedReward.");
        if (manager.callback != null) {
            manager.callback.onEarnedReward(manager.rewardedType);
        }
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {

    }
}
