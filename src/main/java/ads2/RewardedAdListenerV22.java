/*
 * Maps AppLovin MAX rewarded-ad callbacks onto the shared state of a RewardedAdManagerV22 and its
 * AdCallback. A successful load clears isLoading and reports through notifyAdLoaded, unless
 * isTimeOut swallows it. A failed load hands loading to AdCenterManager when the id queue is
 * empty, or reports onAdLoadFailed when ids remain. Display and display failure drop the manager's
 * rewardedAd; hide and display failure report onAdClosed, and a granted reward reports
 * onEarnedReward.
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

public final class RewardedAdListenerV22 implements MaxRewardedAdListener {

    public final RewardedAdManagerV22 manager;

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.i("RewardedAd", "loadAd1, onAdLoaded = " + manager.rewardedAd);
        // A failure reading the network name is only printed, so the load is still handled.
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
        android.support.v4.media.a.l(android.support.v4.media.d_2.b("applovin rewarded onAdLoaded isTimeOut=")
                .append(manager.isTimeOut).append(",currentAdId="), manager.adId);
        // if timeout, do not nofify
        if (manager.isTimeOut) {
            // A swallowed result resets the flag but leaves isLoading as it was.
            manager.isTimeOut = false;
            return;
        }
        // isLoading is cleared before notifying, so the callback sees the load as finished.
        manager.isLoading = false;
        new Date().getTime();
        manager.notifyAdLoaded();
        RomUtils.getInstance();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        if (manager.listener != null) {
            manager.listener.onAdClosed(manager.adType);
        }

    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        Log.i("RewardedAd", "loadAd1, onAdFailedToLoad = " + maxError);
        AdLogger.log("applovin rewarded adapter onAdLoadFailed id=" + manager.adId + ",error = " + maxError.toString());
        AdLogger.log("applovin rewarded onAdFailedToLoad isTimeOut=" + manager.isTimeOut + ",loadAdError=" + maxError.toString());
        // if timeout, do not nofify
        if (manager.isTimeOut) {
            manager.isTimeOut = false;
            return;
        }
        // A failure that is not swallowed always ends the loading state.
        manager.isLoading = false;

        // load next or notify error
        if (ListUtils.isEmpty(manager.idQueue)) {
            // With no ids left, loading passes to AdCenterManager for this adType and the listener
            // is not told.
            AdCenterManager.getInstance().loadNextRewardedSpsixAd(manager.adType);
        } else {
            // With ids still queued, the listener gets onAdLoadFailed; no next id is loaded here.
            Log.i("RewardedAd", "onAdFailedToLoad.");
            if (manager.listener != null) {
                manager.listener.onAdLoadFailed();
            }
        }
        android.support.v4.media.e_2.e(maxError, RomUtils.getInstance());
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // Once displayed, the manager stops holding the ad and is no longer loading.
        manager.rewardedAd = null;
        manager.isLoading = false;
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError maxError) {
        // A display failure clears the same state as a display and is reported as a close.
        manager.rewardedAd = null;
        manager.isLoading = false;
        Log.i("RewardedAd", "onAdClosed.");
        if (manager.listener != null) {
            manager.listener.onAdClosed(manager.adType);
        }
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
        // Forwards onEarnedReward once per onUserRewarded; the reward amount is not passed on.
        if (manager.listener != null) {
            manager.listener.onEarnedReward(manager.adType);
        }
    }

    public RewardedAdListenerV22(final RewardedAdManagerV22 manager) {
        this.manager = manager;
    }
}
