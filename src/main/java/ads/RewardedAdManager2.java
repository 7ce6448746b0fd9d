/*
 * Loads rewarded ads by id from loadIdList. startLoadingReward tries the first id; if that fails,
 * the next id is loaded through RewardedFallbackLoadCallback, and an empty list hands off to
 * AdCenterManager.loadNextRewardedSpthreeAd. A first-stage success is stored in rewardedAd and a
 * fallback success in pendingRewardedAd. Both ads use the shared fullScreenCallback and report
 * through notifyAdLoaded. isTimeOut, which is set outside this file, makes one late load result be
 * discarded.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.vt.lib.adcenter.AdCenterManager;
import com.vt.lib.adcenter.entity.AdEntity;
import com.vt.lib.adcenter.entity.AdmobAdEntity;
import app.ads.AdCallback;
import app.listeners.StringHelper;
import app.report.RomUtils;
import time.TimeUtils;
import util.ListUtils;

import java.util.ArrayList;
import java.util.Objects;

final public class RewardedAdManager2 {

    public static RewardedAdManager2 instance;
    /**
     * Receives onAdLoaded, onAdLoadFailed, onAdShown and onAdClosed. Each call is skipped when
     * this is null.
     */
    public AdCallback callback;
    public Activity activity;
    /**
     * Used by RewardedAd.load; must be set before startLoadingReward.
     */
    public Context context;
    public String rewardedType;
    /**
     * Every load outcome in this file clears it except a result discarded for timeout. Nothing
     * here sets it true.
     */
    public boolean isLoading;
    public RewardedAd rewardedAd;
    /**
     * Ad from the second-stage load, filled by RewardedFallbackLoadCallback.
     */
    public RewardedAd pendingRewardedAd;
    /**
     * Set only when a load is reported to the callback.
     */
    public long lastLoadTime = 0;
    public String currentAdId;
    public ArrayList pendingIdList = new ArrayList();
    /**
     * Ordered ad ids; every load removes the id at index 0.
     */
    public ArrayList loadIdList = new ArrayList();

    public RewardedAdManager2() {
    }

    public static synchronized RewardedAdManager2 getInstance() {
        if (instance == null) {
            instance = new RewardedAdManager2();
        }
        return instance;
    }

    /**
     * Precondition: loadIdList must be non-empty, or remove(0) throws IndexOutOfBoundsException.
     */
    public final void startLoadingReward() {
        Log.i("RewardedAd", "loadAd1.");
        currentAdId = (String) loadIdList.remove(0);
        android.support.v4.media.a.l(android.support.v4.media.d_2.b("admob rewarded start load currentAdId="), currentAdId);
        RewardedAd.load(context, currentAdId, android.support.v4.media.e_2.a(), new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i("RewardedAd", "loadAd1, onAdFailedToLoad = " + loadAdError);
                android.support.v4.media.c_2.i(android.support.v4.media.a.h(new StringBuilder()
                        .append("admob rewarded onAdFailedToLoad getMediationAdapterClassNamerewarded = null , id="),
                        RewardedAdManager2.this.currentAdId, ",error = ", loadAdError, "admob rewarded onAdFailedToLoad isTimeOut="),
                        RewardedAdManager2.this.isTimeOut, ",loadAdError=", loadAdError);
                RewardedAdManager2 manager = RewardedAdManager2.this;
                // A result that arrives after the timeout is dropped
                if (manager.isTimeOut) {
                    // Clearing the flag means only this one late result is dropped. isLoading
                    // stays as it was on this path.
                    manager.isTimeOut = false;
                    return;
                }
                manager.isLoading = false;
                // No ids left, so the rewarded request passes to AdCenterManager's next source.
                if (ListUtils.isEmpty(manager.loadIdList)) {
                    AdCenterManager.getInstance().loadNextRewardedSpthreeAd(RewardedAdManager2.this.rewardedType);
                } else {
                    RewardedAdManager2 nextManager = RewardedAdManager2.this;
                    Log.i("RewardedAd", "loadAd2.");
                    // The second try uses the fallback callback, which does not chain further. For
                    // example, with ids [A, B, C]: A fails, B is loaded; if B fails, C is still
                    // listed, so onAdLoadFailed is reported and C is not tried.
                    String nextAdId = nextManager.currentAdId = (String) nextManager.loadIdList.remove(0);
                    RewardedAd.load(nextManager.context, nextAdId, android.support.v4.media.e_2.a(), new RewardedFallbackLoadCallback(nextManager));
                }
                RomUtils romUtils = RomUtils.getInstance();
                String adId = RewardedAdManager2.this.currentAdId;
                android.support.v4.media.b_2.e(loadAdError, romUtils);
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                android.support.v4.media.e_2.g("loadAd1, onAdLoaded = ", rewardedAd, "RewardedAd");
                RewardedAdManager2 manager = RewardedAdManager2.this;
                manager.rewardedAd = rewardedAd;
                // Attached before any notify, so show and close events reach the callback.
                rewardedAd.setFullScreenContentCallback(manager.fullScreenCallback);
                String mediationAdapterClassName = rewardedAd.getResponseInfo().getMediationAdapterClassName();
                if (!TextUtils.isEmpty(mediationAdapterClassName)) {
                    android.support.v4.media.a.l(StringHelper.newBuilderWith("admob rewarded onAdLoaded getMediationAdapterClassNamerewarded = ",
                            mediationAdapterClassName, ", id = "), RewardedAdManager2.this.currentAdId);
                } else {
                    android.support.v4.media.a.l(android.support.v4.media.d_2.b("admob rewarded onAdLoaded getMediationAdapterClassNamerewarded = null , id = "),
                            RewardedAdManager2.this.currentAdId);
                }
                android.support.v4.media.a.l(android.support.v4.media.d_2.b("admob rewarded onAdLoaded isTimeOut=")
                        .append(RewardedAdManager2.this.isTimeOut).append(",currentAdId="), RewardedAdManager2.this.currentAdId);
                RewardedAdManager2 resultManager = RewardedAdManager2.this;
                // A late success still leaves the ad in rewardedAd, but the callback is not told
                // and isLoading is not cleared.
                if (resultManager.isTimeOut) {
                    resultManager.isTimeOut = false;
                } else {
                    resultManager.isLoading = false;
                    resultManager.lastLoadTime = TimeUtils.now();
                    RewardedAdManager2.this.notifyAdLoaded();
                    RomUtils romUtils = RomUtils.getInstance();
                    String adId = RewardedAdManager2.this.currentAdId;
                    Objects.requireNonNull(romUtils);
                }
            }
        });

    }

    /**
     * Builds a new AdmobAdEntity tagged with rewardedType for every report.
     */
    public final void notifyAdLoaded() {
        Log.i("RewardedAd", "onAdLoaded.");
        if (callback != null) {
            AdEntity adEntity = new AdmobAdEntity();
            adEntity.setRewardedType(rewardedType);
            callback.onAdLoaded(adEntity);
        }
    }

    public boolean isTimeOut = false;

    /**
     * Shared by rewardedAd and pendingRewardedAd. A close clears both slots at once, whichever of
     * them was shown.
     */
    public FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            RewardedAdManager2 manager = RewardedAdManager2.this;
            manager.rewardedAd = null;
            manager.pendingRewardedAd = null;
            manager.isLoading = false;
            Log.i("RewardedAd", "onAdClosed.");
            AdCallback adCallback = manager.callback;
            if (adCallback != null) {
                adCallback.onAdClosed(manager.rewardedType);
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            // A failed show is handled exactly like a close, so the callback receives onAdClosed.
            onAdDismissedFullScreenContent();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            AdCallback adCallback = RewardedAdManager2.this.callback;
            if (adCallback != null) {
                adCallback.onAdShown();
            }
        }
    };
}
