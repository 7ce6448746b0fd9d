/*
 * Turns MAX rewarded ad events into changes on the shared RewardedAdManager5 state and into calls
 * on its AdCallback. A successful load clears isLoading, notifies through notifyLoaded and reports
 * the load time. A failed load either reports failure to the callback or, when the manager's
 * loadQueue is empty, hands off to AdCenterManager's rewarded standard ad path. While isTimeOut is
 * set, load results only clear the flag. Showing, or failing to show, drops the manager's
 * reference to the ad.
 */
package ads2;

import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.vt.lib.adcenter.AdCenterManager;
import app.report.RomUtils;
import logging.AdLogger;
import util.ListUtils;

import java.util.Date;

public final class RewardedAdListener4 implements MaxRewardedAdListener {
    public final RewardedAdManager5 manager;

    public RewardedAdListener4(RewardedAdManager5 manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.i("RewardedAd", "loadAd1, onAdLoaded = " + manager.rewardedAd);
        try {
            String networkName = ad.getNetworkName();
            if (!TextUtils.isEmpty(networkName)) {
                AdLogger.log("applovin rewarded adapter onAdLoaded getNetworkName = " + networkName + ", id = " + manager.adId);
            } else {
                AdLogger.log("applovin rewarded adapter onAdLoaded getNetworkName = null , id = " + manager.adId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        AdLogger.log("applovin rewarded onAdLoaded isTimeOut=" + manager.isTimeOut + ",currentAdId=" + manager.adId);
        // A timed-out request is ignored, and isLoading is left unchanged.
        if (manager.isTimeOut) {
            manager.isTimeOut = false;
            return;
        }
        manager.isLoading = false;
        // The time is taken in milliseconds since the epoch, before the callback runs, and is
        // passed to the load report.
        long loadedTime = new Date().getTime();
        manager.notifyLoaded();
        RomUtils.getInstance().reportLoaded(loadedTime, 0, manager.adId);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.i("RewardedAd", "loadAd1, onAdFailedToLoad = " + error);
        AdLogger.log("applovin rewarded adapter onAdLoadFailed id=" + manager.adId + ",error = " + error.toString());
        AdLogger.log("applovin rewarded onAdFailedToLoad isTimeOut=" + manager.isTimeOut + ",loadAdError=" + error.toString());
        if (manager.isTimeOut) {
            manager.isTimeOut = false;
            return;
        }
        manager.isLoading = false;
        // A non-empty queue makes the callback receive onAdLoadFailed, while an empty one passes
        // the request to the standard rewarded ad path without calling the callback.
        if (!ListUtils.isEmpty(manager.loadQueue)) {
            Log.i("RewardedAd", "onAdFailedToLoad.");
            if (manager.callback != null) {
                manager.callback.onAdLoadFailed();
            }
        } else {
            AdCenterManager.getInstance().loadNextRewardedStandardAd(manager.rewardType);
        }
        RomUtils.getInstance().reportLoadFailed(error, manager.adId);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // A shown ad cannot be shown again, so the manager lets go of it and a new load is needed.
        manager.rewardedAd = null;
        manager.isLoading = false;
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Hiding only reports a close; the reward arrives separately through onUserRewarded.
        if (manager.callback != null) {
            manager.callback.onAdClosed(manager.rewardType);
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A display failure is reported as a close, with no reward, and drops the ad as a
        // successful display does.
        manager.rewardedAd = null;
        manager.isLoading = false;
        Log.i("RewardedAd", "onAdClosed.");
        if (manager.callback != null) {
            manager.callback.onAdClosed(manager.rewardType);
        }
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {

    }

    @Override
    public void onUserRewarded(final MaxAd ad, final MaxReward reward) {
        // Rewarded ad was displayed and user should receive the reward
        Log.i("RewardedAd", "rewardedAd1, onUserEarnedReward.");
        reward.getAmount();
        Log.i("RewardedAd", "onEarnedReward.");
        // Only the reward type is passed on; the amount in the MaxReward is not used.
        if (manager.callback != null) {
            manager.callback.onEarnedReward(manager.rewardType);
        }
    }
}
