/*
 * Reward listener for RewardedAdManager3 ads. When the user earns the reward, it forwards the
 * manager's rewardedType to the listener, if any, and ignores the RewardItem.
 */
package ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.ads.AdCallback;
import logging.AdLogger;

public final class RewardedAdEarnedRewardListener implements OnUserEarnedRewardListener {

	@Override
	public final void onUserEarnedReward(@NonNull RewardItem rewardItem) {
		AdLogger.log("RewardedAdManager showRewardedAd, rewardedAd2 onUserEarnedReward");
		Log.i("RewardedAd", "onEarnedReward.");
		// The listener is read when the reward arrives, not at construction, so whichever listener
		// the manager holds then gets the event.
		AdCallback adCallback = manager.listener;
		if (adCallback != null) {
			adCallback.onEarnedReward(manager.rewardedType);
		}
	}

	public final RewardedAdManager3 manager;

	public RewardedAdEarnedRewardListener(RewardedAdManager3 rewardedAdManager3) {
		this.manager = rewardedAdManager3;

	}

}
