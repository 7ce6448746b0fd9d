/*
 * Listener for MAX rewarded ads that mirrors ad events into RewardedAdController's shared fields
 * and relays them to its AdCallback. When a load succeeds, it clears loading and calls
 * notifyAdLoaded. When a load fails, it clears loading, then either calls AdCenterManager's
 * loadNextRewardedSpecificAd when pendingIds is empty or sends onAdLoadFailed, and passes the
 * error on. isTimeOut, when set, swallows the next load result.
 */
package ads2;

import android.text.TextUtils;
import android.util.Log;

import app.ads.AdCallback;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.vt.lib.adcenter.AdCenterManager;
import logging.AdLogger;
import app.report.RomUtils;
import util.ListUtils;

import java.util.Date;

public final class RewardedAdListenerB implements MaxRewardedAdListener {
    public final RewardedAdController manager;

    public RewardedAdListenerB(RewardedAdController reward) {
        manager = reward;
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        Log.i("RewardedAd", "rewardedAd1, onUserEarnedReward.");
        reward.getAmount();
        Log.i("RewardedAd", "onEarnedReward.");
        // The earned reward is reported under rewardedType.
        AdCallback callback = manager.callback;
        if (callback != null) {
            callback.onEarnedReward(manager.rewardedType);
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // Once the ad is on screen, all three state fields are reset, so no ad reference is kept
        // for later.
        manager.showing = false;
        manager.rewardedAd = null;
        manager.loading = false;
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Only the close is reported; state was already reset in onAdDisplayed.
        AdCallback callback = manager.callback;
        if (callback != null) {
            callback.onAdClosed(manager.rewardedType);
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    /**
     * A failed display clears showing, loading and the ad reference, as onAdDisplayed does, then
     * reports a close for rewardedType.
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        manager.showing = false;
        manager.rewardedAd = null;
        manager.loading = false;
        Log.i("RewardedAd", "onAdClosed.");
        AdCallback callback = manager.callback;
        if (callback != null) {
            callback.onAdClosed(manager.rewardedType);
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.i("RewardedAd", "loadAd1, onAdLoaded = " + manager.rewardedAd);

        // The network name lookup only affects logging; an exception is printed and ignored.
        try {
            String getNetworkName = ad.getNetworkName();
            if (!TextUtils.isEmpty(getNetworkName)) {
                AdLogger.log("applovin rewarded adapter onAdLoaded getNetworkName = " + getNetworkName + ", id = " + manager.adId);
            } else {
                AdLogger.log("applovin rewarded adapter onAdLoaded getNetworkName = null " + ", id = " + manager.adId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        android.support.v4.media.a.l(new StringBuilder("applovin rewarded onAdLoaded isTimeOut=")
                .append(manager.isTimeOut).append(",currentAdId="), manager.adId);

        // A late result after a timeout is discarded; resetting the flag lets the next load
        // report.
        if (manager.isTimeOut) {
            manager.isTimeOut = false;
            return;
        }
        // Clearing loading first means callback observes the controller as idle.
        manager.loading = false;
        new Date().getTime();
        manager.notifyAdLoaded();
        RomUtils.getInstance();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.i("RewardedAd", "loadAd1, onAdFailedToLoad = " + error);
        AdLogger.log("applovin rewarded adapter onAdLoadFailed id=" +manager.adId + ",error = " + error.toString());
        AdLogger.log("applovin rewarded onAdFailedToLoad isTimeOut=" + manager.isTimeOut + ",loadAdError=" + error.toString());

        // A timed-out failure is swallowed as well, with no handoff and no error report.
        if (manager.isTimeOut) {
            manager.isTimeOut = false;
            return;
        }

        manager.loading = false;
        // An empty queue delegates to AdCenterManager with rewardedType; a non-empty queue sends
        // onAdLoadFailed instead, without trying another id.
        if (ListUtils.isEmpty(manager.pendingIds)) {
            AdCenterManager.getInstance().loadNextRewardedSpecificAd(manager.rewardedType);
        } else {
            Log.i("RewardedAd", "onAdFailedToLoad.");
            AdCallback callback = manager.callback;
            if (callback != null) {
                callback.onAdLoadFailed();
            }
        }
        // The RomUtils reporter gets the error on both paths.
        RomUtils reporter = RomUtils.getInstance();
        android.support.v4.media.e_2.e(error, reporter);
    }
}
