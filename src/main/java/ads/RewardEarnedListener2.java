/*
 * Reward callback for a rewarded ad that forwards the earned reward to the listener of the
 * RewardedAdHolder it was built with.
 */
package ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.ads.AdCallback;

public final class RewardEarnedListener2 implements OnUserEarnedRewardListener {
    public final RewardedAdHolder holder;

    public RewardEarnedListener2(RewardedAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        Log.i("RewardedAd", "rewardedAd1, onUserEarnedReward.");
        rewardItem.getAmount();
        Log.i("RewardedAd", "onEarnedReward.");
        // The listener is read when the reward arrives, so whichever listener the holder has then
        // receives rewardedType. A null listener drops the reward.
        AdCallback listener = this.holder.listener;
        if (listener != null) {
            listener.onEarnedReward(this.holder.rewardedType);
        }
    }
}
