/*
 * Handles MAX rewarded-ad events for the main ApplovinRewardedAdManager by changing its fields and
 * calling its AdCallback. Load results, except the first one after a timeout, end loading and
 * either call notifyAdLoaded or report the failure; when the id queue is empty, the failure goes
 * to AdCenterManager.onRewardedIdsExhausted instead of the callback. Display and display failure
 * clear the held ad, a hide or a display failure sends onAdClosed, and onUserRewarded sends
 * onEarnedReward with the manager's rewarded type.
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

public final class ApplovinRewardedAdManagerListener implements MaxRewardedAdListener {
    /**
     * Every state change goes through this manager's public fields; it is fixed at construction.
     */
    public final ApplovinRewardedAdManager manager;

    public ApplovinRewardedAdManagerListener(ApplovinRewardedAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // Display clears the ad, showing and loading state, so a new load is needed before the
        // next show. The callback gets onAdShown here and onAdClosed once the ad is hidden.
        manager.isShowing = false;
        manager.rewardedAd = null;
        manager.isLoading = false;

        if (manager.callback != null) {
            manager.callback.onAdShown();
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Log.i("RewardedAd", "onAdClosed.");
        if (manager.callback != null) {
            manager.callback.onAdClosed(manager.rewardedType);
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Clears the same state as onAdDisplayed, so a new load is needed after a failed display;
        // the callback gets onAdClosed but never onAdShown.
        manager.isShowing = false;
        manager.rewardedAd = null;
        manager.isLoading = false;

        Log.i("RewardedAd", "onAdClosed.");
        if (manager.callback != null) {
            manager.callback.onAdClosed(manager.rewardedType);
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.i("RewardedAd", "loadAd1, onAdLoaded = " + manager.rewardedAd);

        // The logged flag shows whether the timeout check below will drop this result.
        AdLogger.log("applovin rewarded onAdLoaded isTimeOut=" + manager.isTimeOut + ",currentAdId=" + manager.adId);

        try {
            String reason = ad.getNetworkName();
            if (!TextUtils.isEmpty(reason)) {
                AdLogger.log("applovin rewarded adapter onAdLoaded getNetworkName = " + reason + ", id = " + manager.adId);
            } else {
                AdLogger.log("applovin rewarded adapter onAdLoaded getNetworkName = null , id = " + manager.adId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The first result after a timeout resets the flag, so only one late result is ignored and
        // the next load is reported as usual.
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
    public void onAdLoadFailed(String adUnitId, MaxError loadAdError) {
        Log.i("RewardedAd", "loadAd1, onAdFailedToLoad = " + loadAdError);
        AdLogger.log("applovin rewarded adapter onAdLoadFailed id=" + manager.adId + ",error = " + loadAdError.toString());
        AdLogger.log("applovin rewarded onAdFailedToLoad isTimeOut=" + manager.isTimeOut + ",loadAdError=" + loadAdError.toString());

        if (manager.isTimeOut) {
            manager.isTimeOut = false;
        } else {

            // Loading is cleared on every failure outside a timeout, before deciding whom to tell.
            manager.isLoading = false;

            // remainingIds is only checked here and never advanced, so any retry with the next id
            // must come from code that reacts to onAdLoadFailed.
            if (ListUtils.isEmpty(manager.remainingIds)) {
                AdCenterManager.getInstance().onRewardedIdsExhausted(manager.rewardedType);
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
    public void onUserRewarded(MaxAd rewardItem, MaxReward reward) {
        Log.i("RewardedAd", "rewardedAd1, onUserEarnedReward.");

        // The amount is read and thrown away; onEarnedReward carries only the type.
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
