/*
 * Handles the result of the second rewarded load that RewardedAdManager6 starts after its first id
 * fails. A success is stored as the manager's backupAd with the shared full-screen listener and
 * reported through notifyLoaded. A failure clears isLoadingAd and then either reports the failure
 * or hands off to AdCenterManager.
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

public final class RetryRewardedLoadListener extends RewardedAdLoadCallback {
    public final RewardedAdManager6 manager;

    public RetryRewardedLoadListener(RewardedAdManager6 manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd ad) {
        android.support.v4.media.e_2.g("loadAd2, onAdLoaded = ", ad, "RewardedAd");
        // Unlike the first load, isTimeOut is not consulted here, so a late success still clears
        // isLoadingAd and notifies the listener.
        manager.backupAd = ad;
        manager.backupAd.setFullScreenContentCallback(manager.fullScreenListener);
        manager.isLoadingAd = false;
        manager.lastLoadTime = TimeUtils.now();
        manager.notifyLoaded();
        RomUtils.getInstance();
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Log.i("RewardedAd", "loadAd2, onAdFailedToLoad = " + loadAdError);
        manager.isLoadingAd = false;
        // With ids still left, no third attempt is made and the listener is told the load failed;
        // only an empty list hands off to AdCenterManager.
        if (!ListUtils.isEmpty(manager.retryIdList)) {
            Log.i("RewardedAd", "onAdFailedToLoad.");
            if (manager.adListener != null) {
                manager.adListener.onAdLoadFailed();
            }
        } else {
            AdCenterManager.getInstance().loadNextRewardedSpfiveAd(manager.rewardedType);
        }

        android.support.v4.media.b_2.e(loadAdError, RomUtils.getInstance());
    }
}
