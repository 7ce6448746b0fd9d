/*
 * Handles the first-stage rewarded load for a RewardedAdHolder, following the same steps as
 * RewardedAdManager2's inner callback. A failure is first checked against the holder's timedOut
 * flag; a late result clears the flag and is otherwise ignored. An in-time failure either hands
 * off to AdCenterManager.loadNextRewardedIndependAd when adIds is empty, or loads the next id
 * through RewardedSecondaryLoadCallback. A success stores the ad in rewardedAd with the holder's
 * fullScreenCallback and, if in time, reports it through notifyAdLoaded.
 */
package ads;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Objects;

import app.listeners.StringHelper;
import app.report.RomUtils;
import time.TimeUtils;
import util.ListUtils;
import com.vt.lib.adcenter.AdCenterManager;

public final class RewardedPrimaryLoadCallback extends RewardedAdLoadCallback {
    public final RewardedAdHolder manager;

    public RewardedPrimaryLoadCallback(RewardedAdHolder rewardedAdHolder) {
        this.manager = rewardedAdHolder;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Log.i("RewardedAd", "loadAd1, onAdFailedToLoad = " + loadAdError);
        android.support.v4.media.c_2.i(android.support.v4.media.a.h(new StringBuilder()
                .append("admob rewarded onAdFailedToLoad getMediationAdapterClassNamerewarded = null , id="),
                this.manager.currentAdId, ",error = ", loadAdError, "admob rewarded onAdFailedToLoad isTimeOut="),
                this.manager.timedOut, ",loadAdError=", loadAdError);
        RewardedAdHolder holder = this.manager;
        // A result that arrives after the timeout is dropped
        if (holder.timedOut) {
            // Only this one late result is dropped, and loading keeps its value on this path.
            holder.timedOut = false;
            return;
        }
        // Cleared before the next step, even though a second load may start right after.
        holder.loading = false;
        // No ids left, so the request moves to AdCenterManager's independent rewarded source.
        if (ListUtils.isEmpty(holder.adIds)) {
            AdCenterManager.getInstance().loadNextRewardedIndependAd(this.manager.rewardedType);
        } else {
            RewardedAdHolder nextHolder = this.manager;
            Log.i("RewardedAd", "loadAd2.");
            // Takes the next id from adIds. With ids [A, B], A failing leads here and B is loaded.
            // The secondary callback does not move on to a third id.
            String nextAdId = nextHolder.currentAdId = (String) nextHolder.adIds.remove(0);
            RewardedAd.load(nextHolder.context, nextAdId, android.support.v4.media.e_2.a(), new RewardedSecondaryLoadCallback(nextHolder));
        }
        RomUtils romUtils = RomUtils.getInstance();
        String adId = this.manager.currentAdId;
        android.support.v4.media.b_2.e(loadAdError, romUtils);
    }

    @Override
    public final void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        android.support.v4.media.e_2.g("loadAd1, onAdLoaded = ", rewardedAd, "RewardedAd");
        RewardedAdHolder holder = this.manager;
        holder.rewardedAd = rewardedAd;
        // Attached at load time, so events from showing this ad reach the holder.
        rewardedAd.setFullScreenContentCallback(holder.fullScreenCallback);
        String mediationAdapterClassName = rewardedAd.getResponseInfo().getMediationAdapterClassName();
        if (!TextUtils.isEmpty(mediationAdapterClassName)) {
            android.support.v4.media.a.l(StringHelper.newBuilderWith("admob rewarded onAdLoaded getMediationAdapterClassNamerewarded = ",
                    mediationAdapterClassName, ", id = "), this.manager.currentAdId);
        } else {
            android.support.v4.media.a.l(android.support.v4.media.d_2.b("admob rewarded onAdLoaded getMediationAdapterClassNamerewarded = null , id = "),
                    this.manager.currentAdId);
        }
        android.support.v4.media.a.l(android.support.v4.media.d_2.b("admob rewarded onAdLoaded isTimeOut=")
                .append(this.manager.timedOut).append(",currentAdId="), this.manager.currentAdId);
        RewardedAdHolder resultHolder = this.manager;
        // A late success keeps the ad in rewardedAd but sends no notification; the flag is cleared
        // for the next load.
        if (resultHolder.timedOut) {
            resultHolder.timedOut = false;
        } else {
            resultHolder.loading = false;
            // loadTime is set only for a load that arrived in time.
            resultHolder.loadTime = TimeUtils.now();
            this.manager.notifyAdLoaded();
            RomUtils romUtils = RomUtils.getInstance();
            String adId = this.manager.currentAdId;
            Objects.requireNonNull(romUtils);
        }
    }
}
