/*
 * Handles the second-stage rewarded load for a RewardedAdHolder. On success it stores the ad in
 * secondRewardedAd, attaches the holder's fullScreenCallback, stamps loadTime and notifies. On
 * failure it hands off to AdCenterManager.loadNextRewardedIndependAd when adIds is empty;
 * otherwise it tells the holder's listener onAdLoadFailed. It does not read timedOut.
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

public final class RewardedSecondaryLoadCallback extends RewardedAdLoadCallback {
    public final RewardedAdHolder manager;

    public RewardedSecondaryLoadCallback(RewardedAdHolder rewardedAdHolder) {
        this.manager = rewardedAdHolder;
    }

    @Override // com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Log.i("RewardedAd", "loadAd2, onAdFailedToLoad = " + loadAdError);
        // Cleared on both failure branches.
        this.manager.loading = false;
        // The hand-off happens only when adIds is empty; any ids still listed lead to a failure
        // report and are not loaded here.
        if (ListUtils.isEmpty(this.manager.adIds)) {
            AdCenterManager.getInstance().loadNextRewardedIndependAd(this.manager.rewardedType);
        } else {
            RewardedAdHolder rewardedAdHolder = this.manager;
            Objects.requireNonNull(rewardedAdHolder);
            Log.i("RewardedAd", "onAdFailedToLoad.");
            AdCallback adCallback = rewardedAdHolder.listener;
            if (adCallback != null) {
                adCallback.onAdLoadFailed();
            }
        }
        RomUtils romUtils = RomUtils.getInstance();
        String adId = this.manager.currentAdId;
        android.support.v4.media.b_2.e(loadAdError, romUtils);
    }

    @Override // com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
    public final void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        android.support.v4.media.e_2.g("loadAd2, onAdLoaded = ", rewardedAd, "RewardedAd");
        // Kept apart from rewardedAd, so the holder can hold a first-stage ad and a second-stage
        // ad at once.
        this.manager.secondRewardedAd = rewardedAd;
        this.manager.secondRewardedAd.setFullScreenContentCallback(this.manager.fullScreenCallback);
        this.manager.loading = false;
        // Stamped on every success from this callback, with no timeout check.
        this.manager.loadTime = TimeUtils.now();
        this.manager.notifyAdLoaded();
        RomUtils romUtils = RomUtils.getInstance();
        String adId = this.manager.currentAdId;
        Objects.requireNonNull(romUtils);
    }
}
