/*
 * Handles the result of the second id that RewardedAdManager7 tries after its first load fails. On
 * success it stores the ad as the manager's secondAd with the shared fullScreenCallback, clears
 * isLoading, stamps lastLoadTime and notifies the listener. On failure it clears isLoading and
 * then either hands over to AdCenterManager or reports onAdLoadFailed.
 */
package ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.vt.lib.adcenter.AdCenterManager;

import util.CollectionUtils;
import app.report.RomUtils;
import time.TimeUtils;

import java.util.Objects;

public final class RewardedSecondLoadCallback extends RewardedAdLoadCallback {
    /**
     * Manager whose secondAd, flags, queue and listener this callback reads and updates.
     */
    public final RewardedAdManager7 manager;

    public RewardedSecondLoadCallback(RewardedAdManager7 manager) {
        super();
        this.manager = manager;
    }

    /**
     * Unlike the first-load callback, this one makes no isTimeOut check, so its result is always
     * handled and notified.
     */
    @Override
    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        android.support.v4.media.e_2.g("loadAd2, onAdLoaded = ", rewardedAd, "RewardedAd");
        this.manager.secondAd = rewardedAd;
        this.manager.secondAd.setFullScreenContentCallback(this.manager.fullScreenCallback);
        this.manager.isLoading = false;
        this.manager.lastLoadTime = TimeUtils.now();
        this.manager.notifyAdLoaded();
        RomUtils romUtils = RomUtils.getInstance();
        String targetName = this.manager.currentAdId;
        Objects.requireNonNull(romUtils);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Log.i("RewardedAd", "loadAd2, onAdFailedToLoad = " + loadAdError);
        // Cleared on both branches below, before the handover or the failure report.
        this.manager.isLoading = false;
        // If the queue is empty, AdCenterManager picks the next source. Otherwise the listener
        // is told the load failed and no further id is loaded.
        if (CollectionUtils.isEmpty(this.manager.adIdQueue)) {
            AdCenterManager.getInstance().loadNextRewardedSpfourAd(this.manager.adType);
        } else {
            Objects.requireNonNull(this.manager);
            Log.i("RewardedAd", "onAdFailedToLoad.");
            if (this.manager.listener != null) {
                this.manager.listener.onAdLoadFailed();
            }
        }

        RomUtils romUtils = RomUtils.getInstance();
        String targetName = this.manager.currentAdId;
        android.support.v4.media.b_2.e(loadAdError, romUtils);
    }
}
