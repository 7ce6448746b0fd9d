/*
 * Turns AppLovin MAX rewarded-ad events into state changes and AdCallback calls on the
 * RewardedAdManager4 singleton. A load success clears isLoading and goes through notifyLoaded. A
 * load failure clears isLoading, then either hands off to
 * AdCenterManager.loadNextRewardedSpthreeAd when the manager's queue is empty or reports
 * onAdLoadFailed. Both load paths first check timedOut, drop one late result and reset the flag.
 * Display events clear the held ad, and reward and hide events forward onEarnedReward and
 * onAdClosed with the placement.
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
import util.ListUtils;
import app.report.RomUtils;

import java.util.Date;

public final class RewardedAdListener3 implements MaxRewardedAdListener {

    public final RewardedAdManager4 manager;

    public RewardedAdListener3(RewardedAdManager4 manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.i("RewardedAd", "loadAd1, onAdLoaded = " + manager.rewardedAd);
        try {
            // The network name is only logged. Any exception while reading it is printed, and load
            // handling continues.
            String networkName = ad.getNetworkName();
            if (!TextUtils.isEmpty(networkName)) {
                AdLogger.log("applovin rewarded adapter onAdLoaded getNetworkName = " + networkName + ", id = " + manager.adUnitId);
            } else {
                AdLogger.log("applovin rewarded adapter onAdLoaded getNetworkName = null , id = " + manager.adUnitId);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        android.support.v4.media.a.l(new StringBuilder("applovin rewarded onAdLoaded isTimeOut=")
                .append(manager.timedOut).append(",currentAdId="), manager.adUnitId);
        // A result after a timeout is ignored once and the flag is cleared. isLoading stays as it
        // was.
        if (manager.timedOut) {
            manager.timedOut = false;
            return;
        }
        // Only a load that is not dropped clears isLoading and notifies the callback.
        manager.isLoading = false;
        Date date = new Date();
        long curTime = date.getTime();
        manager.notifyLoaded();
        RomUtils.getInstance();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.i("RewardedAd", "loadAd1, onAdFailedToLoad = " + error);
        AdLogger.log("applovin rewarded adapter onAdLoadFailed id=" + manager.adUnitId + ",error = " + error.toString());
        AdLogger.log("applovin rewarded onAdFailedToLoad isTimeOut=" + manager.timedOut + ",loadAdError=" + error.toString());
        if (manager.timedOut) {
            manager.timedOut = false;
            return;
        }
        manager.isLoading = false;
        // An empty queue goes to the ad center without telling the callback. A non-empty queue
        // reports the failure to the callback and does not try another id here.
        if (ListUtils.isEmpty(manager.queue)) {
            AdCenterManager.getInstance().loadNextRewardedSpthreeAd(manager.placement);
        } else {
            Log.i("RewardedAd", "onAdFailedToLoad.");
            if (manager.callback != null) {
                manager.callback.onAdLoadFailed();
            }
        }
        android.support.v4.media.e_2.e(error, RomUtils.getInstance());
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // When the ad is shown, the manager drops its reference and marks loading as finished.
        manager.rewardedAd = null;
        manager.isLoading = false;
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        Log.i("RewardedAd", "rewardedAd1, onUserEarnedReward.");
        reward.getAmount();
        Log.i("RewardedAd", "onEarnedReward.");
        if (manager.callback != null) {
            // The earned reward reaches the callback as onEarnedReward with the placement.
            manager.callback.onEarnedReward(manager.placement);
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Closing only forwards onAdClosed, because rewards arrive separately through
        // onUserRewarded.
        if (manager.callback != null) {
            manager.callback.onAdClosed(manager.placement);
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A failed display also clears the ad and loading state, and reports only onAdClosed.
        manager.rewardedAd = null;
        manager.isLoading = false;
        Log.i("RewardedAd", "onAdClosed.");
        if (manager.callback != null) {
            manager.callback.onAdClosed(manager.placement);
        }
    }
}
