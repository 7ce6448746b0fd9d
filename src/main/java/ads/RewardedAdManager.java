/*
 * Loads rewarded ads through an instance shared by getInstance, in at most two attempts. loadAd
 * takes the first id from preloadIdList; if it fails, its callback loads the next id with a
 * RewardedLoadCallback. A first-attempt ad goes to rewardedAd and a second-attempt ad to
 * preloadedAd; each success records loadTime, clears isLoading and calls notifyAdLoaded. With no
 * id left after a failure, AdCenterManager.loadNextRewardedSpsixAd takes over for the current
 * rewardedType, and both ads share one full-screen callback that reports to AdCallback.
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
import com.vt.lib.adcenter.entity.AdmobAdEntity;

import app.ads.AdCallback;
import app.report.RomUtils;
import app.listeners.StringHelper;
import time.TimeUtils;
import util.ListUtils;

import java.util.ArrayList;

public final class RewardedAdManager {
    public Context context;
    public Activity activity;
    public RewardedAd rewardedAd;
    public String rewardedType;
    public String currentAdId;
    public RewardedAd preloadedAd;
    public boolean isLoading;
    /**
     * Set from TimeUtils.now on each successful load; stays 0 until then.
     */
    public long loadTime = 0L;
    public ArrayList idList = new ArrayList();
    /**
     * Ids still to try; loadAd and its failure path each remove the head.
     */
    public ArrayList preloadIdList = new ArrayList();
    public AdCallback callback;
    /**
     * When set, the next first-attempt result only resets this flag and is otherwise ignored.
     */
    public boolean isTimeOut = false;
    public static RewardedAdManager instance;
    public FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
        @Override
        public void onAdShowedFullScreenContent() {
            AdCallback adCallback = RewardedAdManager.this.callback;
            if (adCallback != null) {
                adCallback.onAdShown();
            }

        }

        @Override
        public void onAdDismissedFullScreenContent() {
            // Dismissal drops both the first-attempt ad and the second-attempt ad, then reports
            // onAdClosed with the current rewardedType.
            rewardedAd = null;
            preloadedAd = null;
            isLoading = false;
            Log.i("RewardedAd", "onAdClosed.");
            if (callback != null) {
                callback.onAdClosed(rewardedType);
            }

        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            // A failed show goes down the dismissal path, so the caller gets onAdClosed rather
            // than a separate error.
            this.onAdDismissedFullScreenContent();
        }
    };

    public static synchronized RewardedAdManager getInstance() {
        if (instance == null) {
            instance = new RewardedAdManager();
        }

        return instance;
    }

    /**
     * preloadIdList must hold at least one id, because remove(0) on an empty ArrayList throws
     * IndexOutOfBoundsException; context must be set before the call.
     */
    public final void loadAd() {
        Log.i("RewardedAd", "loadAd1.");
        this.currentAdId = (String)this.preloadIdList.remove(0);
        android.support.v4.media.a.l(android.support.v4.media.d_2.b("admob rewarded start load currentAdId="), this.currentAdId);
        RewardedAd.load(this.context, this.currentAdId, android.support.v4.media.e_2.a(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                android.support.v4.media.e_2.g("loadAd1, onAdLoaded = ", rewardedAd, "RewardedAd");
                // Stored before the timeout check, so even a result that arrives after a timeout
                // stays in rewardedAd.
                RewardedAdManager.this.rewardedAd = rewardedAd;
                RewardedAdManager.this.rewardedAd.setFullScreenContentCallback(RewardedAdManager.this.fullScreenCallback);
                String className = RewardedAdManager.this.rewardedAd.getResponseInfo().getMediationAdapterClassName();
                // Only the log text depends on whether a mediation adapter class name is present.
                if (!TextUtils.isEmpty(className)) {
                    android.support.v4.media.a.l(StringHelper.newBuilderWith("admob rewarded onAdLoaded getMediationAdapterClassNamerewarded = ",
                            className, ", id = "), RewardedAdManager.this.currentAdId);
                } else {
                    android.support.v4.media.a.l(android.support.v4.media.d_2.b("admob rewarded onAdLoaded getMediationAdapterClassNamerewarded = null , id = "),
                            RewardedAdManager.this.currentAdId);
                }

                android.support.v4.media.a.l(android.support.v4.media.d_2.b("admob rewarded onAdLoaded isTimeOut=")
                        .append(RewardedAdManager.this.isTimeOut).append(",currentAdId="), RewardedAdManager.this.currentAdId);
                // A pending timeout consumes this result: isLoading and loadTime stay unchanged
                // and no callback fires.
                if (RewardedAdManager.this.isTimeOut) {
                    RewardedAdManager.this.isTimeOut = false;
                } else {
                    RewardedAdManager.this.isLoading = false;
                    RewardedAdManager.this.loadTime = TimeUtils.now();
                    RewardedAdManager.this.notifyAdLoaded();
                    RomUtils.getInstance();
                }

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i("RewardedAd", "loadAd1, onAdFailedToLoad = " + loadAdError);
                android.support.v4.media.c_2.i(android.support.v4.media.a.h(new StringBuilder()
                        .append("admob rewarded onAdFailedToLoad getMediationAdapterClassNamerewarded = null , id="),
                        RewardedAdManager.this.currentAdId, ",error = ", loadAdError, "admob rewarded onAdFailedToLoad isTimeOut="),
                        RewardedAdManager.this.isTimeOut, ",loadAdError=", loadAdError);
                if (RewardedAdManager.this.isTimeOut) {
                    RewardedAdManager.this.isTimeOut = false;
                } else {
                    RewardedAdManager.this.isLoading = false;
                    // For ids [A, B, C], A failing starts B with RewardedLoadCallback, and that
                    // callback does not go on to C; an empty list hands the type to the next
                    // rewarded source.
                    if (ListUtils.isEmpty(RewardedAdManager.this.preloadIdList)) {
                        AdCenterManager.getInstance().loadNextRewardedSpsixAd(RewardedAdManager.this.rewardedType);
                    } else {
                        Log.i("RewardedAd", "loadAd2.");
                        RewardedAdManager.this.currentAdId = (String)RewardedAdManager.this.preloadIdList.remove(0);
                        RewardedAd.load(RewardedAdManager.this.context, RewardedAdManager.this.currentAdId, android.support.v4.media.e_2.a(), new RewardedLoadCallback(RewardedAdManager.this));
                    }

                    RomUtils reporter = RomUtils.getInstance();
                    android.support.v4.media.b_2.e(loadAdError, reporter);
                }

            }
        });
    }

    /**
     * Gives the callback a new AdmobAdEntity that carries only rewardedType; with no callback set,
     * the load goes unreported.
     */
    public final void notifyAdLoaded() {
        Log.i("RewardedAd", "onAdLoaded.");
        if (this.callback != null) {
            AdmobAdEntity data = new AdmobAdEntity();
            data.setRewardedType(this.rewardedType);
            this.callback.onAdLoaded(data);
        }

    }
}
