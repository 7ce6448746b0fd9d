/*
 * Handles the result of a rewarded ad load and writes the outcome back onto its
 * BackupRewardedAdManager. On success the ad is stored as secondAd with the owner's full-screen
 * callback attached, the load time is recorded and the owner is told through notifyAdLoaded. On
 * failure loading is cleared, and then either the next source is tried through AdCenterManager, if
 * the owner's id queue still has entries, or the listener is told the load failed.
 */
package ads;

import android.util.Log;

import androidx.annotation.NonNull;

import app.ads.AdCallback;
import app.report.RomUtils;
import time.TimeUtils;
import util.ListUtils;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.vt.lib.adcenter.AdCenterManager;

public final class RewardedAdCallback extends RewardedAdLoadCallback {
    public final BackupRewardedAdManager owner;

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        String str = "loadAd2, onAdFailedToLoad = " + loadAdError;
        Log.i("RewardedAd", str);
        this.owner.isLoading = false;
        // Remaining ids lead to another attempt instead of a failure report; only an empty queue
        // reaches onAdLoadFailed.
        if (ListUtils.isNotEmpty(this.owner.adIdQueue)) {
            AdCenterManager.getInstance().loadNextRewardedSponeAd(this.owner.adType);
        } else {
            Log.i("RewardedAd", "onAdFailedToLoad.");
            AdCallback listener = this.owner.listener;
            if (listener != null) {
                listener.onAdLoadFailed();
            }
        }

        android.support.v4.media.b_2.e(loadAdError, RomUtils.getInstance());
    }

    @Override
    public final void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        String message = "loadAd2, onAdLoaded = " + rewardedAd;
        Log.i("RewardedAd", message);
        this.owner.secondAd = rewardedAd;
        rewardedAd.setFullScreenContentCallback(this.owner.fullScreenCallback);
        this.owner.isLoading = false;
        // The load time is recorded before notifyAdLoaded, so anything it triggers already sees
        // the new value.
        this.owner.lastLoadTime = TimeUtils.now();
        this.owner.notifyAdLoaded();
        RomUtils.getInstance();
    }

    public RewardedAdCallback(BackupRewardedAdManager owner) {
        super();
        this.owner = owner;
    }
}
