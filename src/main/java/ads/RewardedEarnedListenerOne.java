/*
 * Reward listener for the owner's ad that passes each earned reward on to owner.callback, tagged
 * with owner.rewardedType.
 */
package ads;

import android.util.Log;

import androidx.annotation.NonNull;

import app.ads.AdCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardedEarnedListenerOne
        implements OnUserEarnedRewardListener {
    public final RewardedAdManager4 owner;


    public RewardedEarnedListenerOne(RewardedAdManager4 owner) {
        super();

        this.owner = owner;
    }


    @Override
    public final void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        Log.i("RewardedAd", "rewardedAd1, onUserEarnedReward.");

        Log.i("RewardedAd", "onEarnedReward.");
        // The callback is read at reward time, so one set or cleared after the show began is
        // respected; with none set, the reward is only logged.
        AdCallback listener = owner.callback;
        if (listener != null) {
            listener.onEarnedReward(owner.rewardedType);
        }
    }
}
