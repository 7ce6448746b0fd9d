/*
 * Handles the second load attempt that RewardedAdLoader starts after its first id fails, writing
 * into that loader's fields. It never retries: a success fills secondRewardedAd and notifies the
 * listener, while a failure either hands off or reports.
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

public final class RewardedLoadCallback2 extends RewardedAdLoadCallback {
    public final RewardedAdLoader owner;

    public RewardedLoadCallback2(RewardedAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError error) {
        Log.i("RewardedAd", "loadAd2, onAdFailedToLoad = " + error);
        // loading is cleared before either branch below, so the owner reads as idle whether it
        // hands off or reports.
        this.owner.loading = false;
        // No further id is tried here. An empty adIds hands off to loadNextRewardedSptwoAd;
        // otherwise the remaining ids stay queued and the listener gets onAdLoadFailed.
        if (ListUtils.isEmpty(this.owner.adIds)) {
            AdCenterManager.getInstance().loadNextRewardedSptwoAd(this.owner.rewardedType);
        } else {
            Log.i("RewardedAd", "onAdFailedToLoad.");
            AdCallback listener = this.owner.listener;
            if (listener != null) {
                listener.onAdLoadFailed();
            }
        }
        RomUtils report = RomUtils.getInstance();
        android.support.v4.media.b_2.e(error, report);
    }

    @Override
    public final void onAdLoaded(@NonNull RewardedAd ad) {
        android.support.v4.media.e_2.g("loadAd2, onAdLoaded = ", ad, "RewardedAd");
        // Stored in secondRewardedAd, leaving rewardedAd as it was. timedOut is not checked here,
        // so this success is reported even when the owner's flag is set.
        this.owner.secondRewardedAd = ad;
        ad.setFullScreenContentCallback(this.owner.fullScreenCallback);
        this.owner.loading = false;
        this.owner.loadTime = TimeUtils.now();
        this.owner.notifyAdLoaded();
        RomUtils.getInstance();
    }
}
