/*
 * Reward callback for RewardedAdManager3 ads: when the SDK reports a reward, it logs and forwards
 * the manager's rewardedType to the manager's listener. Both are read at reward time, not when the
 * listener was built, and the reward amount is not delivered.
 */
package ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import logging.AdLogger;

public final class RewardedAdEarnListener implements OnUserEarnedRewardListener {

    public final RewardedAdManager3 rewardManager;

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        AdLogger.log("RewardedAdManager showRewardedAd, rewardedAd1 onUserEarnedReward");
        // Handle the reward.
        notifyEarnedReward(rewardItem.getAmount());
    }

    public RewardedAdEarnListener(RewardedAdManager3 rewardedAdManager) {
        this.rewardManager = rewardedAdManager;
    }

    /**
     * With a null listener on the manager, the reward leads only to the log line.
     */
    private void notifyEarnedReward(int rewardAmount) {
        Log.i("RewardedAd","onEarnedReward.");
        if (rewardManager.listener != null) {
            rewardManager.listener.onEarnedReward(rewardManager.rewardedType);
        }
    }

}
