/*
 * Load callback for RewardedAdManager5 that writes the load result into the owner's fields. On
 * success it caches the ad in preloadedAd, attaches the owner's contentCallback, clears loading,
 * records lastLoadTime and calls notifyAdLoaded. On failure it clears loading and then either
 * hands over to the ad center or reports the failure.
 */
package ads;

import android.util.Log;

import androidx.annotation.NonNull;

import app.ads.AdCallback;
import app.report.RomUtils;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.vt.lib.adcenter.AdCenterManager;
import util.ListUtils;
import time.TimeUtils;

import java.util.Objects;

public final class RewardedAdLoadListener2 extends RewardedAdLoadCallback {
    public final RewardedAdManager5 owner;

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError e) {
        Log.i("RewardedAd", "loadAd2, onAdFailedToLoad = " + e);
        RewardedAdManager5 manager = this.owner;
        manager.loading = false;
        // With no ids left in adIdQueue, the ad center is asked for the next source for
        // rewardType. With ids left, the listener only gets onAdLoadFailed, and no further id is
        // loaded here.
        if (ListUtils.isEmpty(manager.adIdQueue)) {
            AdCenterManager.getInstance().loadNextRewardedSpecificAd(this.owner.rewardType);
        } else {
            Objects.requireNonNull(manager);
            Log.i("RewardedAd", "onAdFailedToLoad.");
            AdCallback callback = manager.listener;
            if (callback != null) {
                callback.onAdLoadFailed();
            }
        }
        RomUtils reporter = RomUtils.getInstance();
        String currentAdId = this.owner.currentAdId;
        android.support.v4.media.b_2.e(e, reporter);
    }

    @Override
    public final void onAdLoaded(@NonNull RewardedAd ad) {
        android.support.v4.media.e_2.g("loadAd2, onAdLoaded = ", ad, "RewardedAd");
        RewardedAdManager5 manager = this.owner;
        manager.preloadedAd = ad;
        // The content callback is attached before notifyAdLoaded runs, so it is in place by the
        // time anyone can show the ad.
        ad.setFullScreenContentCallback(manager.contentCallback);
        manager.loading = false;
        manager.lastLoadTime = TimeUtils.now();
        this.owner.notifyAdLoaded();
        RomUtils reporter = RomUtils.getInstance();
        String currentAdId = this.owner.currentAdId;
        Objects.requireNonNull(reporter);
    }

    public RewardedAdLoadListener2(RewardedAdManager5 owner) {
        super();
        this.owner = owner;
    }
}
