/*
 * Loads and shows a Google Mobile Ads rewarded interstitial for the standard slot. It follows the
 * same flow as RewardedInterstitialManager2, with its own singleton, state and log text, and it
 * falls back to loadNextRewardedStandardAd. loadAd takes the head of preloadIds and loads it with
 * context. The callback tries the next id, hands over to the ad center, or caches the ad with
 * fullScreenCallback attached and calls notifyLoaded. showRewardedAd presents the cached ad on
 * activity and reports the reward, and fullScreenCallback drops the ad once it appears.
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

public final class RewardedInterstitialStandardManager {
    public static RewardedInterstitialStandardManager instance;
    public ArrayList adIdList = new ArrayList<>();
    public Activity activity;
    public Context context;
    /**
     * Id passed to the load that loadAd started most recently.
     */
    public String currentAdId;
    /**
     * Ad from the latest successful load, set to null once it has been shown.
     */
    public RewardedInterstitialAd rewardedInterstitialAd;
    public boolean isLoading;
    public AdCallback listener;
    public String rewardedType;
    public ArrayList preloadIds = new ArrayList<>();
    /**
     * When set, one load result is swallowed and the flag reset, so listener does not hear about
     * it.
     */
    public boolean isTimeOut = false;

    /**
     * Lazy singleton; the class lock keeps concurrent first calls from creating two instances.
     */
    public static synchronized RewardedInterstitialStandardManager getInstance() {
        if (instance == null) {
            instance = new RewardedInterstitialStandardManager();
        }
        return instance;
    }

    public final void loadAd() {
        AdLogger.log("RewardedInterstitialStandardAd loadAd");
        // This call sits before the try, so calling loadAd with an empty preloadIds throws
        // IndexOutOfBoundsException out of the method.
        currentAdId = (String) preloadIds.remove(0);
        AdLogger.log(android.support.v4.media.d_2.b("RewardedInterstitialStandardAd loadAd start load currentAdId=").append(currentAdId).toString());
        try {
            RewardedInterstitialAd.load(context, currentAdId, new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
                @Override // com.google.android.gms.ads.AdLoadCallback
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    AdLogger.log(android.support.v4.media.d_2.b("RewardedInterstitialStandardAd loadAd onAdFailedToLoad = ").append(loadAdError.getMessage()).toString());
                    // After a timeout, a failure ends the chain here, leaving isLoading unchanged
                    // and the remaining ids untried.
                    if (RewardedInterstitialStandardManager.this.isTimeOut) {
                        RewardedInterstitialStandardManager.this.isTimeOut = false;
                        return;
                    }
                    RewardedInterstitialStandardManager.this.isLoading = false;
                    // For example, with preloadIds [X, Y], X fails and Y is loaded next. If Y
                    // fails too, the list is empty and the ad center is asked for the next
                    // standard source for rewardedType.
                    if (ListUtils.isEmpty(RewardedInterstitialStandardManager.this.preloadIds)) {
                        AdCenterManager.getInstance().loadNextRewardedStandardAd(RewardedInterstitialStandardManager.this.rewardedType);
                    } else {
                        RewardedInterstitialStandardManager.this.loadAd();
                    }
                    RomUtils reporter = RomUtils.getInstance();
                    String adId = RewardedInterstitialStandardManager.this.currentAdId;
                    android.support.v4.media.b_2.e(loadAdError, reporter);
                }

                @Override // com.google.android.gms.ads.AdLoadCallback
                public final void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
                    AdLogger.log("RewardedInterstitialStandardAd loadAd onAdLoaded");
                    RewardedInterstitialStandardManager.this.rewardedInterstitialAd = rewardedInterstitialAd;
                    // Caching and attaching the callback happen before the timeout check, so a
                    // late ad is kept and can still be shown without the listener being notified.
                    RewardedInterstitialStandardManager.this.rewardedInterstitialAd.setFullScreenContentCallback(RewardedInterstitialStandardManager.this.fullScreenCallback);
                    android.support.v4.media.a.l(new StringBuilder()
                            .append("RewardedInterstitialStandardAd rewarded onAdLoaded isTimeOut=").append(RewardedInterstitialStandardManager.this.isTimeOut)
                            .append(",currentAdId="), RewardedInterstitialStandardManager.this.currentAdId);
                    if (RewardedInterstitialStandardManager.this.isTimeOut) {
                        RewardedInterstitialStandardManager.this.isTimeOut = false;
                    } else {
                        RewardedInterstitialStandardManager.this.isLoading = false;
                        RewardedInterstitialStandardManager.this.notifyLoaded();
                        RomUtils reporter = RomUtils.getInstance();
                        String adId = RewardedInterstitialStandardManager.this.currentAdId;
                        Objects.requireNonNull(reporter);
                    }
                }
            });
        } catch (Exception e) {
            // An exception thrown synchronously by load takes the same next-id-or-fallback route
            // as a failure, but ignores isTimeOut and leaves isLoading unchanged.
            if (ListUtils.isEmpty(preloadIds)) {
                AdCenterManager.getInstance().loadNextRewardedStandardAd(rewardedType);
            } else {
                loadAd();
            }
            RomUtils reporter = RomUtils.getInstance();
            e.getLocalizedMessage();
            Objects.requireNonNull(reporter);
        }
    }

    /**
     * Reports readiness to listener with rewardedType wrapped in an AdmobInterstitialAdEntity;
     * skipped when listener is null.
     */
    public final void notifyLoaded() {
        AdLogger.log("RewardedInterstitialStandardAd onAdLoaded");
        if (listener != null) {
            AdEntity adEntity = new AdmobInterstitialAdEntity();
            adEntity.setRewardedType(rewardedType);
            listener.onAdLoaded(adEntity);
        }
    }

    public FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
        @Override // com.google.android.gms.ads.FullScreenContentCallback
        public final void onAdDismissedFullScreenContent() {
            AdLogger.log("RewardedInterstitialStandardAd loadAd onAdDismissedFullScreenContent");
            // No reload is started on close; isLoading is only cleared, and another loadAd call is
            // needed.
            RewardedInterstitialStandardManager.this.isLoading = false;
            AdLogger.log("RewardedInterstitialStandardAd onAdClosed");
            if (RewardedInterstitialStandardManager.this.listener != null) {
                RewardedInterstitialStandardManager.this.listener.onAdClosed(RewardedInterstitialStandardManager.this.rewardedType);
            }
        }

        @Override // com.google.android.gms.ads.FullScreenContentCallback
        public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            AdLogger.log(android.support.v4.media.d_2.b("RewardedInterstitialStandardAd loadAd onAdFailedToShowFullScreenContent error = ").append(adError.getMessage()).toString());
            // When showing fails, the close path runs, so the listener gets onAdClosed just as for
            // a normal close.
            onAdDismissedFullScreenContent();
        }

        @Override // com.google.android.gms.ads.FullScreenContentCallback
        public final void onAdShowedFullScreenContent() {
            AdLogger.log("RewardedInterstitialStandardAd loadAd onAdShowedFullScreenContent");
            // Dropping the reference when the ad appears limits each loaded ad to one showing.
            RewardedInterstitialStandardManager.this.rewardedInterstitialAd = null;
            if (RewardedInterstitialStandardManager.this.listener != null) {
                RewardedInterstitialStandardManager.this.listener.onAdShown();
            }
        }
    };

    /**
     * Presents the cached ad on activity. If nothing is cached, the call on null throws within the
     * try, and the exception is logged and swallowed.
     */
    public final void showRewardedAd() {
        try {
            rewardedInterstitialAd.show(activity, new OnUserEarnedRewardListener() {
                @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
                public final void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    AdLogger.log(android.support.v4.media.d_2.b("RewardedInterstitialStandardAd  showRewardedAd  onUserEarnedReward  amount=").append(rewardItem.getAmount()).toString());
                    rewardItem.getAmount();
                    AdLogger.log("RewardedInterstitialStandardAd onEarnedReward");
                    if (RewardedInterstitialStandardManager.this.listener != null) {
                        // The reward is reported by rewardedType; the amount is only logged.
                        RewardedInterstitialStandardManager.this.listener.onEarnedReward(RewardedInterstitialStandardManager.this.rewardedType);
                    }
                }
            });
        } catch (Exception e) {
            AdLogger.log(android.support.v4.media.d_2.b("RewardedInterstitialStandardAd  showRewardedAd  Exception =").append(e.getLocalizedMessage()).toString());
            e.printStackTrace();
        }
    }
}
