/*
 * Handles the second load attempt that RewardedAdManager starts after its first id fails, and
 * writes the results back into the manager's shared fields.
 */
package ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.vt.lib.adcenter.AdCenterManager;

import app.ads.AdCallback;
import app.report.RomUtils;
import time.TimeUtils;
import util.ListUtils;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final RewardedAdManager manager;

    public RewardedLoadCallback(RewardedAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        android.support.v4.media.e_2.g("loadAd2, onAdLoaded = ", rewardedAd, "RewardedAd");
        // The ad goes to preloadedAd rather than rewardedAd and uses the same full-screen
        // callback, so closing it clears both fields.
        this.manager.preloadedAd = rewardedAd;
        rewardedAd.setFullScreenContentCallback(this.manager.fullScreenCallback);
        // No isTimeOut check is made here, so success is reported through notifyAdLoaded whatever
        // that flag holds.
        this.manager.isLoading = false;
        this.manager.loadTime = TimeUtils.now();
        this.manager.notifyAdLoaded();
        RomUtils.getInstance();
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Log.i("RewardedAd", "loadAd2, onAdFailedToLoad = " + loadAdError);
        this.manager.isLoading = false;
        // With no ids left, the next rewarded source takes over; with ids still queued, they are
        // not tried and the caller gets onAdLoadFailed.
        if (ListUtils.isEmpty(this.manager.preloadIdList)) {
            AdCenterManager.getInstance().loadNextRewardedSpsixAd(this.manager.rewardedType);
        } else {
            Log.i("RewardedAd", "onAdFailedToLoad.");
            AdCallback callback = this.manager.callback;
            if (callback != null) {
                callback.onAdLoadFailed();
            }
        }

        RomUtils reporter = RomUtils.getInstance();
        android.support.v4.media.b_2.e(loadAdError, reporter);
    }
}
