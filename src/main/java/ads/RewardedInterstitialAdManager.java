/*
 * Singleton that loads and shows one AdMob rewarded interstitial, trying ad unit ids from
 * preloadIdList one at a time. loadAd removes the head id and starts a load. Each ordinary
 * failure, or an exception from the load call, retries with the next id, and once the list is
 * empty AdCenterManager.loadNextRewardedAd takes over. A loaded ad is stored with
 * fullScreenCallback attached and reported through notifyAdLoaded. showRewardedAd then displays it
 * on activity and forwards the earned reward, and the stored ad is dropped as soon as it appears.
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
import com.vt.lib.adcenter.entity.AdEntity;
import com.vt.lib.adcenter.entity.AdmobInterstitialAdEntity;

import java.util.ArrayList;

import app.ads.AdCallback;
import com.vt.lib.adcenter.AdCenterManager;
import logging.AdLogger;
import app.report.RomUtils;
import util.ListUtils;

public final class RewardedInterstitialAdManager {

    public static RewardedInterstitialAdManager instance = null;

    /**
     * Lazy singleton, created under the class lock on first call.
     */
    public static synchronized RewardedInterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new RewardedInterstitialAdManager();
        }

        return instance;
    }


    public ArrayList idList = new ArrayList();
    /**
     * Queue that loadAd consumes from the front. For example, with [A,B]: A fails, so loadAd takes
     * B; B fails, the list is empty, and control passes to AdCenterManager.
     */
    public ArrayList preloadIdList = new ArrayList();
    public RewardedInterstitialAd rewardedInterstitialAd;
    public String currentAdId;
    public AdCallback listener;
    public String rewardedType;
    public Activity activity;
    /**
     * Loading uses context, while showing uses activity.
     */
    public Context context;
    public boolean isLoading;
    public boolean isShowing;
    /**
     * When set, the next load result is absorbed once. A success keeps the ad without notifying,
     * and a failure stops without retrying.
     */
    public boolean isTimeOut = false;

    public final void loadAd() {
        AdLogger.log("RewardedInterstitialAd loadAd");

        // 注意！超过 list length的话，会报错
        this.currentAdId = (String) this.preloadIdList.remove(0);
        AdLogger.log("RewardedInterstitialAd loadAd start load currentAdId=" + currentAdId);
        try {
            RewardedInterstitialAd.load(context, this.currentAdId, new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedInterstitialAd ad) {
                    AdLogger.log("RewardedInterstitialAd loadAd onAdLoaded");
                    // The ad is stored before the timeout check, so a late fill is still available
                    // to show.
                    rewardedInterstitialAd = ad;
                    rewardedInterstitialAd.setFullScreenContentCallback(fullScreenCallback);
                    AdLogger.log("RewardedInterstitialAd rewarded onAdLoaded isTimeOut=" + isTimeOut + ",currentAdId=" + currentAdId);
                    if (isTimeOut) {
                        isTimeOut = false;
                    } else {
                        isLoading = false;
                        notifyAdLoaded();
                        RomUtils.getInstance();
                    }

                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    AdLogger.log("RewardedInterstitialAd loadAd onAdFailedToLoad = " + loadAdError.getMessage());
                    /* Timeout does not execute this way */
                    if (isTimeOut) {
                        isTimeOut = false;
                    } else {
                        isLoading = false;
                        // Each retry starts a new asynchronous load with the next id, so the list
                        // shrinks by one per attempt until it empties and the hand-off runs.
                        if (ListUtils.isEmpty(preloadIdList)) {
                            AdCenterManager.getInstance().loadNextRewardedAd(rewardedType);
                        } else {
                            loadAd();
                        }
                        RomUtils.getInstance();
                    }

                }
            });
        } catch (Exception e) {
            // A synchronous exception from the load call follows the same retry or hand-off path
            // as an asynchronous failure.
            if (ListUtils.isEmpty(preloadIdList)) {
                AdCenterManager.getInstance().loadNextRewardedAd(rewardedType);
            } else {
                loadAd();
            }
            RomUtils.getInstance();
        }
    }

    /**
     * Builds an AdmobInterstitialAdEntity with the current id and rewardedType; does nothing when
     * no listener is set.
     */
    public final void notifyAdLoaded() {
        AdLogger.log("RewardedInterstitialAd onAdLoaded");
        if (listener != null) {
            AdEntity entity = new AdmobInterstitialAdEntity();
            entity.setAdId(currentAdId);
            entity.setRewardedType(rewardedType);
            listener.onAdLoaded(entity);
        }
    }


    /**
     * Attached to each ad in onAdLoaded.
     */
    public FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            AdLogger.log("RewardedInterstitialAd loadAd onAdDismissedFullScreenContent");
            isShowing = false;
            isLoading = false;
            AdLogger.log("RewardedInterstitialAd onAdClosed");
            if (listener != null) {
                listener.onAdClosed(rewardedType);
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            AdLogger.log("RewardedInterstitialAd loadAd onAdFailedToShowFullScreenContent error = " + adError.getMessage());
            // A failed show is handled as a dismissal, so the flags reset and the listener still
            // gets onAdClosed.
            onAdDismissedFullScreenContent();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            AdLogger.log("RewardedInterstitialAd loadAd onAdShowedFullScreenContent");
            isShowing = true;
            // The reference is dropped once the ad is on screen, so showRewardedAd has nothing to
            // show until another load succeeds.
            rewardedInterstitialAd = null;
            if (listener != null) {
                listener.onAdShown();
            }

        }
    };

    /**
     * Needs a loaded ad and an activity. Any exception thrown here, including one from having no
     * ad, is logged and swallowed, and the caller gets no callback.
     */
    public final void showRewardedAd() {
        try {
            this.rewardedInterstitialAd.show(this.activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    AdLogger.log("RewardedInterstitialAd  showRewardedAd  onUserEarnedReward  amount=" + rewardItem.getAmount());
                    onEarnedReward(rewardItem.getAmount());
                }
            });
        } catch (Exception e) {
            AdLogger.log("RewardedInterstitialAd  showRewardedAd  e =" + e.getLocalizedMessage());
            e.printStackTrace();
        }

    }

    /**
     * Forwards the earned-reward event to the listener's onEarnedReward with rewardedType. The amount
     * appears only in the caller's log.
     */
    private void onEarnedReward(int amount) {
        AdLogger.log("RewardedInterstitialAd onEarnedReward");
        if (listener != null) {
            listener.onEarnedReward(rewardedType);
        }
    }
}
