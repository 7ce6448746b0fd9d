/*
 * Load callback for a rewarded ad that writes its outcome into the owner's fields. A loaded ad
 * becomes backupAd, with the owner's full screen callback attached. A failure either hands off to
 * AdCenterManager or is reported to the callback.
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
import time.TimeUtils;
import util.ListUtils;

public final class RewardedAdLoadListener
        extends RewardedAdLoadCallback {
    public final RewardedAdManager4 owner;


    public RewardedAdLoadListener(RewardedAdManager4 owner) {
        super();

        this.owner = owner;
    }


    /**
     * Called when a rewarded ad fails to load.
     *
     * @param loadAdError the error.
     */
    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Log.i("RewardedAd", "loadAd2, onAdFailedToLoad = " + loadAdError);

        // Cleared before branching, so both paths leave the owner ready for a new load.
        owner.isLoading = false;

        // With no ids in adIdList, rewardedType is passed to AdCenterManager; otherwise the
        // failure goes to the callback, if one is set.
        if (ListUtils.isEmpty(owner.adIdList)) {
            AdCenterManager.getInstance().loadNextRewardedSolidAd(owner.rewardedType);
        } else {
            Log.i("RewardedAd", "onAdFailedToLoad.");
            AdCallback listener = owner.callback;
            if (listener != null) {
                listener.onAdLoadFailed();
            }
        }

        RomUtils.getInstance();
    }


    /**
     * Called when an ad finishes loading.
     *
     * @param ad the ad that has been loaded.
     */
    @Override
    public final void onAdLoaded(@NonNull RewardedAd ad) {
        Log.i("RewardedAd", "loadAd2, onAdLoaded = " + ad);

        owner.backupAd = ad;

        ad.setFullScreenContentCallback(owner.fullScreenCallback);
        owner.isLoading = false;

        // Stamped before notifyAdLoaded, so code run by the notification sees this load's time.
        owner.lastLoadTime = TimeUtils.now();
        owner.notifyAdLoaded();

        RomUtils.getInstance();
    }
}
