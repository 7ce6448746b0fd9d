/*
 * Load callback for the fallback request that RewardedAdPrimaryLoadCallback starts after the first
 * ad unit fails. A loaded ad is stored with the manager's full-screen callback; then loading is
 * cleared, loadTime is stamped and notifyAdLoaded is called. On failure loading is cleared. An
 * empty pendingAdIds list hands off to AdCenterManager.loadNextRewardedAd. Otherwise the remaining
 * ids are not tried, and the listener gets onAdLoadFailed.
 */
package ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.ads.AdCallback;
import com.vt.lib.adcenter.AdCenterManager;
import app.report.RomUtils;
import time.TimeUtils;
import util.ListUtils;

public final class RewardedAdFallbackLoadCallback extends RewardedAdLoadCallback {

    @Override
    public final void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        Log.i("RewardedAd", "loadAd2, onAdLoaded = " + rewardedAd);

        // Stored in pendingRewardedAd, not in rewardedAd, which the primary callback fills, so the
        // manager can tell the two sources apart.
        this.manager.pendingRewardedAd = rewardedAd;
        rewardedAd.setFullScreenContentCallback(this.manager.fullScreenCallback);

        this.manager.loading = false;
        this.manager.loadTime = TimeUtils.now();
        this.manager.notifyAdLoaded();

        RomUtils.getInstance();
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Log.i("RewardedAd", "loadAd2, onAdFailedToLoad = " + loadAdError);

        this.manager.loading = false;

        if (ListUtils.isEmpty(this.manager.pendingAdIds)) {
            AdCenterManager.getInstance().loadNextRewardedAd(this.manager.rewardedType);
        }
        else {
            Log.i("RewardedAd", "onAdFailedToLoad.");
            AdCallback adCallback = this.manager.listener;
            if (adCallback != null) {
                adCallback.onAdLoadFailed();
            }
        }
        RomUtils.getInstance();
    }

    public final RewardedAdManager3 manager;

    public RewardedAdFallbackLoadCallback(RewardedAdManager3 rewardedAdManager3) {
        this.manager = rewardedAdManager3;
    }
}
