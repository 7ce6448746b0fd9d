/*
 * Reward callback bound to one RewardedAdHolder. When the user earns a reward, it passes the
 * holder's rewardedType to the holder's listener, if one is set.
 */
package ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import app.ads.AdCallback;

import java.util.Objects;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final RewardedAdHolder manager;

    public RewardEarnedListener(RewardedAdHolder rewardedAdHolder) {
        this.manager = rewardedAdHolder;
    }

    @Override
    public final void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        Log.i("RewardedAd", "rewardedAd2, onUserEarnedReward.");
        RewardedAdHolder holder = this.manager;
        rewardItem.getAmount();
        // Throws NullPointerException if the listener was built with a null holder.
        Objects.requireNonNull(holder);
        Log.i("RewardedAd", "onEarnedReward.");
        AdCallback adCallback = holder.listener;
        if (adCallback != null) {
            adCallback.onEarnedReward(holder.rewardedType);
        }
    }
}
