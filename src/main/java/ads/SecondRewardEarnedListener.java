/*
 * Forwards a reward earned from a rewarded ad to the owning RewardedAdManager5's AdCallback with
 * the owner's rewardType; the reward amount is read but not forwarded.
 */
package ads;

import android.util.Log;

import androidx.annotation.NonNull;

import app.ads.AdCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.Objects;

public final class SecondRewardEarnedListener implements OnUserEarnedRewardListener {
    public final RewardedAdManager5 owner;

    @Override
    public final void onUserEarnedReward(@NonNull RewardItem item) {
        // This log text is the only difference from RewardEarnedListener3; both deliver the same
        // rewardType to the same listener.
        Log.i("RewardedAd", "rewardedAd1, onUserEarnedReward.");
        RewardedAdManager5 manager = this.owner;
        item.getAmount();
        Objects.requireNonNull(manager);
        Log.i("RewardedAd", "onEarnedReward.");
        AdCallback callback = manager.listener;
        if (callback != null) {
            callback.onEarnedReward(manager.rewardType);
        }
    }

    public SecondRewardEarnedListener(RewardedAdManager5 owner) {
        this.owner = owner;
    }
}
