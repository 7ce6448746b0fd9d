/*
 * Handles the second-stage rewarded load for RewardedAdManager2. On success it stores the ad in
 * pendingRewardedAd, stamps lastLoadTime and reports it. On failure it hands off to
 * AdCenterManager.loadNextRewardedSpthreeAd if no ids remain; otherwise it reports onAdLoadFailed,
 * leaving the remaining ids untried. It does not read isTimeOut.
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

import java.util.Objects;

public final class RewardedFallbackLoadCallback extends RewardedAdLoadCallback {
    public final RewardedAdManager2 manager;

    public RewardedFallbackLoadCallback(RewardedAdManager2 rewardedAdManager2) {
        this.manager = rewardedAdManager2;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Log.i("RewardedAd", "loadAd2, onAdFailedToLoad = " + loadAdError);
        // Cleared on both failure branches below.
        this.manager.isLoading = false;
        // The hand-off happens only when the list is empty; leftover ids lead to a failure report
        // instead.
        if (ListUtils.isEmpty(this.manager.loadIdList)) {
            AdCenterManager.getInstance().loadNextRewardedSpthreeAd(this.manager.rewardedType);
        } else {
            RewardedAdManager2 rewardedAdManager2 = this.manager;
            Objects.requireNonNull(rewardedAdManager2);
            Log.i("RewardedAd", "onAdFailedToLoad.");
            AdCallback adCallback = rewardedAdManager2.callback;
            if (adCallback != null) {
                adCallback.onAdLoadFailed();
            }
        }
        RomUtils romUtils = RomUtils.getInstance();
        String adId = this.manager.currentAdId;
        android.support.v4.media.b_2.e(loadAdError, romUtils);
    }

    @Override
    public final void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        android.support.v4.media.e_2.g("loadAd2, onAdLoaded = ", rewardedAd, "RewardedAd");
        // Stored separately from rewardedAd, so a first-stage ad and a fallback ad can be held at
        // the same time.
        this.manager.pendingRewardedAd = rewardedAd;
        this.manager.pendingRewardedAd.setFullScreenContentCallback(this.manager.fullScreenCallback);
        this.manager.isLoading = false;
        this.manager.lastLoadTime = TimeUtils.now();
        this.manager.notifyAdLoaded();
        RomUtils romUtils = RomUtils.getInstance();
        String adId = this.manager.currentAdId;
        Objects.requireNonNull(romUtils);
    }
}
