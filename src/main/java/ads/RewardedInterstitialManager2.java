/*
 * Loads and shows a Google Mobile Ads rewarded interstitial by trying the ids in preloadIds one at
 * a time, and asks the ad center for its next source once they are used up. loadAd pops the head
 * id and starts a load. The load callback retries loadAd, falls back, or caches the ad with
 * fullScreenCallback attached and calls notifyLoaded. showRewardedAd shows the cached ad on
 * activity and reports the reward. context, rewardedType and a non-empty preloadIds must be set
 * before loadAd, and activity must be set before showRewardedAd.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.vt.lib.adcenter.AdCenterManager;
import com.vt.lib.adcenter.entity.AdEntity;
import com.vt.lib.adcenter.entity.AdmobInterstitialAdEntity;
import app.ads.AdCallback;
import app.report.RomUtils;
import logging.AdLogger;
import util.ListUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class RewardedInterstitialManager2 {
    public static RewardedInterstitialManager2 instance;
    public ArrayList adIdList = new ArrayList<>();
    public Activity activity;
    public Context context;
    /**
     * Id of the load most recently started by loadAd.
     */
    public String currentAdId;
    /**
     * Cached ad from the last successful load; cleared as soon as it is shown.
     */
    public RewardedInterstitialAd rewardedInterstitialAd;
    public boolean isLoading;
    public AdCallback listener;
    public String rewardedType;
    public ArrayList preloadIds = new ArrayList<>();
    /**
     * When true, the next load result is dropped once and the flag reset, and listener is not
     * told.
     */
    public boolean isTimeOut = false;

    /**
     * Lazy singleton guarded by the class lock.
     */
    public static synchronized RewardedInterstitialManager2 getInstance() {
        if (instance == null) {
            instance = new RewardedInterstitialManager2();
        }
        return instance;
    }

    public final void loadAd() {
        AdLogger.log("RewardedInterstitialAd loadAd");
        // This runs outside the try, so an empty preloadIds throws IndexOutOfBoundsException to
        // the caller.
        currentAdId = (String) preloadIds.remove(0);
        AdLogger.log(android.support.v4.media.d_2.b("RewardedInterstitialAd loadAd start load currentAdId=").append(currentAdId).toString());
        try {
            RewardedInterstitialAd.load(context, currentAdId, new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
                @Override // com.google.android.gms.ads.AdLoadCallback
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    AdLogger.log(android.support.v4.media.d_2.b("RewardedInterstitialAd loadAd onAdFailedToLoad = ").append(loadAdError.getMessage()).toString());
                    // A late failure after a timeout stops here: isLoading stays set and no
                    // further id is tried.
                    if (RewardedInterstitialManager2.this.isTimeOut) {
                        RewardedInterstitialManager2.this.isTimeOut = false;
                        return;
                    }
                    RewardedInterstitialManager2.this.isLoading = false;
                    // With preloadIds [A, B], loadAd takes A. A fails and B remains, so loadAd
                    // takes B. If B fails, the list is empty and the ad center is asked for the
                    // next source for rewardedType.
                    if (ListUtils.isEmpty(RewardedInterstitialManager2.this.preloadIds)) {
                        AdCenterManager.getInstance().loadNextRewardedSptwoAd(RewardedInterstitialManager2.this.rewardedType);
                    } else {
                        RewardedInterstitialManager2.this.loadAd();
                    }
                    RomUtils reporter = RomUtils.getInstance();
                    String adId = RewardedInterstitialManager2.this.currentAdId;
                    android.support.v4.media.b_2.e(loadAdError, reporter);
                }

                @Override // com.google.android.gms.ads.AdLoadCallback
                public final void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
                    AdLogger.log("RewardedInterstitialAd loadAd onAdLoaded");
                    RewardedInterstitialManager2.this.rewardedInterstitialAd = rewardedInterstitialAd;
                    // The ad is cached and its callback attached even after a timeout, so
                    // showRewardedAd can still show it; only the notification is skipped.
                    RewardedInterstitialManager2.this.rewardedInterstitialAd.setFullScreenContentCallback(RewardedInterstitialManager2.this.fullScreenCallback);
                    android.support.v4.media.a.l(new StringBuilder()
                            .append("RewardedInterstitialAd rewarded onAdLoaded isTimeOut=").append(RewardedInterstitialManager2.this.isTimeOut)
                            .append(",currentAdId="), RewardedInterstitialManager2.this.currentAdId);
                    if (RewardedInterstitialManager2.this.isTimeOut) {
                        RewardedInterstitialManager2.this.isTimeOut = false;
                    } else {
                        RewardedInterstitialManager2.this.isLoading = false;
                        RewardedInterstitialManager2.this.notifyLoaded();
                        RomUtils reporter = RomUtils.getInstance();
                        String adId = RewardedInterstitialManager2.this.currentAdId;
                        Objects.requireNonNull(reporter);
                    }
                }
            });
        } catch (Exception e) {
            // A synchronous throw from load is handled like a failure: it tries the next id or
            // falls back. It does not check isTimeOut or change isLoading.
            if (ListUtils.isEmpty(preloadIds)) {
                AdCenterManager.getInstance().loadNextRewardedSptwoAd(rewardedType);
            } else {
                loadAd();
            }
            RomUtils reporter = RomUtils.getInstance();
            e.getLocalizedMessage();
            Objects.requireNonNull(reporter);
        }
    }

    /**
     * Tells listener an ad is ready by wrapping rewardedType in an AdmobInterstitialAdEntity; it
     * does nothing when no listener is set.
     */
    public final void notifyLoaded() {
        AdLogger.log("RewardedInterstitialAd onAdLoaded");
        if (listener != null) {
            AdEntity adEntity = new AdmobInterstitialAdEntity();
            adEntity.setRewardedType(rewardedType);
            listener.onAdLoaded(adEntity);
        }
    }

    public FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
        @Override // com.google.android.gms.ads.FullScreenContentCallback
        public final void onAdDismissedFullScreenContent() {
            AdLogger.log("RewardedInterstitialAd loadAd onAdDismissedFullScreenContent");
            // Closing clears isLoading but starts no new load, so the next ad needs another loadAd
            // call.
            RewardedInterstitialManager2.this.isLoading = false;
            AdLogger.log("RewardedInterstitialAd onAdClosed");
            if (RewardedInterstitialManager2.this.listener != null) {
                RewardedInterstitialManager2.this.listener.onAdClosed(RewardedInterstitialManager2.this.rewardedType);
            }
        }

        @Override // com.google.android.gms.ads.FullScreenContentCallback
        public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            AdLogger.log(android.support.v4.media.d_2.b("RewardedInterstitialAd loadAd onAdFailedToShowFullScreenContent error = ").append(adError.getMessage()).toString());
            // A show failure follows the close path, so the listener still receives onAdClosed.
            onAdDismissedFullScreenContent();
        }

        @Override // com.google.android.gms.ads.FullScreenContentCallback
        public final void onAdShowedFullScreenContent() {
            AdLogger.log("RewardedInterstitialAd loadAd onAdShowedFullScreenContent");
            // The cached ad is cleared as soon as it appears, so each loaded ad is shown at most
            // once.
            RewardedInterstitialManager2.this.rewardedInterstitialAd = null;
            if (RewardedInterstitialManager2.this.listener != null) {
                RewardedInterstitialManager2.this.listener.onAdShown();
            }
        }
    };

    /**
     * Shows the cached ad on activity. With no cached ad, the call on null throws inside the try,
     * and the exception is only logged.
     */
    public final void showRewardedAd() {
        try {
            rewardedInterstitialAd.show(activity, new OnUserEarnedRewardListener() {
                @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
                public final void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    AdLogger.log(android.support.v4.media.d_2.b("RewardedInterstitialAd  showRewardedAd  onUserEarnedReward  amount=").append(rewardItem.getAmount()).toString());
                    rewardItem.getAmount();
                    AdLogger.log("RewardedInterstitialAd onEarnedReward");
                    if (RewardedInterstitialManager2.this.listener != null) {
                        // Every earned reward is reported with rewardedType rather than the reward
                        // amount.
                        RewardedInterstitialManager2.this.listener.onEarnedReward(RewardedInterstitialManager2.this.rewardedType);
                    }
                }
            });
        } catch (Exception e) {
            AdLogger.log(android.support.v4.media.d_2.b("RewardedInterstitialAd  showRewardedAd  Exception =").append(e.getLocalizedMessage()).toString());
            e.printStackTrace();
        }
    }
}
