/*
 * Load callback for a RewardedAdLoaderAlt request. A success stores the ad in secondRewardedAd,
 * attaches the loader's full-screen callback, clears loading, records loadTime from TimeUtils.now
 * and notifies through notifyAdLoaded. A failure clears loading, then either moves on to the next
 * standard rewarded source or reports the failure to the listener.
 */
package ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.vt.lib.adcenter.AdCenterManager;
import app.report.RomUtils;
import time.TimeUtils;
import util.ListUtils;

public final class RewardedAdAltLoadCallback extends RewardedAdLoadCallback {

    @Override
    public final void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        Log.i("RewardedAd", "loadAd2, onAdLoaded = " + rewardedAd);

        this.manager.secondRewardedAd = rewardedAd;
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

        // An empty adIds list sends AdCenterManager on to loadNextRewardedStandardAd. A non-empty
        // list is not walked here: the listener, if present, just gets onAdLoadFailed.
        if (ListUtils.isEmpty(this.manager.adIds)) {
            AdCenterManager.getInstance().loadNextRewardedStandardAd(this.manager.rewardedType);
        }
        else {
            Log.i("RewardedAd", "onAdFailedToLoad.");
            if(this.manager.listener != null) {
                this.manager.listener.onAdLoadFailed();
            }
        }
        RomUtils.getInstance();

    }

    public RewardedAdAltLoadCallback(RewardedAdLoaderAlt rewardedAdLoaderAlt) {
        this.manager = rewardedAdLoaderAlt;
    }


    public final RewardedAdLoaderAlt manager;
}
