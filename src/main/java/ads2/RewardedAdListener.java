/*
 * Relays AppLovin MAX rewarded-ad events for RewardedAdManager2, reading and updating that
 * manager's shared fields. Load results are dropped while timedOut is set. Otherwise they clear
 * loading and either report success through the manager or report the failure. If a load fails and
 * the adUnitIds queue is empty, the request goes to AdCenterManager's next rewarded source under
 * placement instead of to the callback. Show, close and reward events go to the manager's
 * AdCallback with placement.
 */
package ads2;

import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.vt.lib.adcenter.AdCenterManager;

import logging.AdLogger;
import app.report.RomUtils;
import util.ListUtils;

import java.util.Date;

public final class RewardedAdListener implements MaxRewardedAdListener {

    /**
     * The manager whose fields every callback reads and writes.
     */
    public final RewardedAdManager2 manager;

    public RewardedAdListener(RewardedAdManager2 manager) {
        this.manager = manager;
    }

    @Override public void onAdLoaded(MaxAd ad) {
        Log.i("RewardedAd", "loadAd1, onAdLoaded = " + manager.rewardedAd);
        try {
            // The network name is only logged; an exception here is printed and the load is still
            // handled.
            final String adapterClassName = ad.getNetworkName();
            if (!TextUtils.isEmpty(adapterClassName)) {
                AdLogger.log("applovin rewarded adapter onAdLoaded getNetworkName = " + adapterClassName + ", id = " + manager.adUnitId);
            } else {
                AdLogger.log("applovin rewarded adapter onAdLoaded getNetworkName = null , id = " + manager.adUnitId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        android.support.v4.media.a.l(new StringBuilder("applovin rewarded onAdLoaded isTimeOut=")
                .append(manager.timedOut).append(",currentAdId="), manager.adUnitId);
        // A result that arrives after the load timed out is dropped.
        if (manager.timedOut) {
            manager.timedOut = false;
            return;
        }
        // loading is cleared only after the timeout check, so a dropped late result leaves it
        // unchanged.
        manager.loading = false;
        new Date().getTime();
        manager.notifyAdLoaded();
        RomUtils.getInstance();
    }

    @Override public void onAdLoadFailed(String adUnitId, MaxError loadAdError) {
        Log.i("RewardedAd", "loadAd1, onAdFailedToLoad = " + loadAdError);
        AdLogger.log("applovin rewarded adapter onAdLoadFailed id=" + manager.adUnitId + ",error = " + loadAdError.toString());
        AdLogger.log("applovin rewarded onAdFailedToLoad isTimeOut=" + manager.timedOut + ",loadAdError=" + loadAdError.toString());
        if (manager.timedOut) {
            manager.timedOut = false;
            return;
        }
        manager.loading = false;
        // The two branches exclude each other: with ids left the callback gets onAdLoadFailed, and
        // with none only the ad center is told.
        if (ListUtils.isEmpty(manager.adUnitIds)) {
            AdCenterManager.getInstance().loadNextRewardedSpfiveAd(manager.placement);
        } else {
            Log.i("RewardedAd", "onAdFailedToLoad.");
            if (manager.listener != null) {
                manager.listener.onAdLoadFailed();
            }
        }
        RomUtils romUtils = RomUtils.getInstance();
        android.support.v4.media.e_2.e(loadAdError, romUtils);
    }


    @Override public void onRewardedVideoStarted(MaxAd ad) {

    }

    @Override public void onAdDisplayed(MaxAd ad) {
        // The reference to the shown ad is dropped and loading is cleared.
        manager.rewardedAd = null;
        manager.loading = false;
        if (manager.listener != null) {
            manager.listener.onAdShown();
        }

    }

    /**
     * Only onAdClosed is sent here; the reward comes separately through onUserRewarded, so an ad
     * closed without a reward produces no onEarnedReward.
     */
    @Override public void onAdHidden(MaxAd ad) {
        if (manager.listener != null) {
            manager.listener.onAdClosed(manager.placement);
        }
    }

    @Override public void onAdClicked(MaxAd ad) {

    }

    @Override public void onRewardedVideoCompleted(MaxAd ad) {

    }

    @Override public void onUserRewarded(MaxAd ad, MaxReward reward) {
        Log.i("RewardedAd", "rewardedAd1, onUserEarnedReward.");
        reward.getAmount();
        Log.i("RewardedAd", "onEarnedReward.");
        // The reward is reported as onEarnedReward, once per earned reward.
        if (manager.listener != null) {
            manager.listener.onEarnedReward(manager.placement);
        }
    }

    @Override public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Unlike onAdHidden, only onAdClosed is sent.
        manager.rewardedAd = null;
        manager.loading = false;
        Log.i("RewardedAd", "onAdClosed.");
        if (manager.listener != null) {
            manager.listener.onAdClosed(manager.placement);
        }
    }
}
