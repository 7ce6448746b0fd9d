/*
 * Fetches and displays a rewarded interstitial ad, walking preloadIdList from the front until one
 * id loads. loadAd pops an id and loads it with context. A failure or a thrown exception tries the
 * next id, and once none remain, hands rewardedType to AdCenterManager. The loaded ad waits in
 * rewardedInterstitialAd and is announced by notifyLoaded. showRewardedAd displays it in activity,
 * and loadCallback relays shown and closed events to listener, all on the one instance from
 * getInstance.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import app.ads.AdCallback;
import app.report.RomUtils;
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
import logging.AdLogger;
import util.ListUtils;

import java.util.ArrayList;

public final class RewardedInterstitialManager {

    public static RewardedInterstitialManager instance;
    public String rewardedType;
    public RewardedInterstitialAd rewardedInterstitialAd;
    public String currentAdId;
    public Context context;
    public Activity activity;
    public ArrayList pendingIdList = new ArrayList<String>();
    /**
     * Remaining ids, popped from index 0; it must be filled before loadAd is called.
     */
    public ArrayList preloadIdList = new ArrayList<String>();
    public boolean isLoading;
    /**
     * Set to drop the next load result once; the callback that sees it resets it.
     */
    public boolean isTimeOut = false;
    public AdCallback listener;

    public static synchronized RewardedInterstitialManager getInstance() {
        if (null == instance) {
            instance = new RewardedInterstitialManager();
        }
        return instance;
    }

    public final void loadAd() {
        AdLogger.log("RewardedInterstitialAd loadAd");
        // The list must hold at least one id: remove(0) on an empty ArrayList throws
        // IndexOutOfBoundsException, and this call sits outside the try.
        currentAdId = (String) preloadIdList.remove(0);
        AdLogger.log("RewardedInterstitialAd loadAd start load currentAdId=" + currentAdId);

        try {
            RewardedInterstitialAd.load(context, currentAdId,
                    new AdRequest.Builder().build(),
                    new RewardedInterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            AdLogger.log("RewardedInterstitialAd loadAd onAdFailedToLoad = " + loadAdError.getMessage());
                            // A timed-out failure stops here, with isLoading unchanged and no
                            // further ids tried.
                            if (isTimeOut) {
                                isTimeOut = false;
                                return;
                            }
                            isLoading = false;

                            // For example, with ids [P, Q], P fails and the list is [Q], so loadAd
                            // runs again with Q; when Q fails, the list is empty and
                            // AdCenterManager takes over.
                            if (ListUtils.isEmpty(preloadIdList)) {
                                AdCenterManager.getInstance().loadNextRewardedSpfourAd(rewardedType);
                            } else {
                                loadAd();
                            }

                            RomUtils.getInstance();
                        }

                        @Override
                        public void onAdLoaded(RewardedInterstitialAd ad) {
                            rewardedInterstitialAd = ad;
                            AdLogger.log("RewardedInterstitialAd loadAd onAdLoaded");
                            // Wired before the timeout check, so a late ad is still stored with
                            // its show callbacks.
                            rewardedInterstitialAd.setFullScreenContentCallback(loadCallback);

                            AdLogger.log("RewardedInterstitialAd rewarded onAdLoaded isTimeOut=" + isTimeOut + ",currentAdId=" + currentAdId);
                            if (isTimeOut) {
                                isTimeOut = false;
                                return;
                            }
                            // isLoading is reset before notifyLoaded, so the listener sees the
                            // load as done.
                            isLoading = false;
                            notifyLoaded();

                            RomUtils.getInstance();
                        }
                    });
        } catch (Exception e) {
            // A thrown load call takes the same next-id or hand-off path as a failed load, without
            // resetting isLoading.
            if (ListUtils.isEmpty(preloadIdList)) {
                AdCenterManager.getInstance().loadNextRewardedSpfourAd(rewardedType);
            } else {
                loadAd();
            }

            RomUtils.getInstance();
            e.getLocalizedMessage();
        }

    }

    public final void notifyLoaded() {
        AdLogger.log("RewardedInterstitialAd onAdLoaded");
        if (null != listener) {
            // Each notification creates its own entity tagged with rewardedType.
            AdEntity entity = new AdmobInterstitialAdEntity();
            entity.setRewardedType(rewardedType);
            listener.onAdLoaded(entity);
        }
    }

    /**
     * With no ad held, the show call throws on the null field and the catch only logs it, so no
     * callback fires.
     */
    public final void showRewardedAd() {
        try {
            rewardedInterstitialAd.show(activity,
                    new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            AdLogger.log("RewardedInterstitialAd  showRewardedAd  onUserEarnedReward  amount=" + rewardItem.getAmount());
                            AdLogger.log("RewardedInterstitialAd onEarnedReward");
                            if (null != listener) {
                                // The listener is told of the reward with rewardedType; the amount
                                // appears only in the log.
                                listener.onEarnedReward(rewardedType);
                            }
                        }
                    });
        } catch (Exception e) {
            AdLogger.log("RewardedInterstitialAd  showRewardedAd  Exception =" + e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    /**
     * Full screen callbacks attached by onAdLoaded to every loaded ad.
     */
    public FullScreenContentCallback loadCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            AdLogger.log("RewardedInterstitialAd loadAd onAdDismissedFullScreenContent");
            isLoading = false;
            AdLogger.log("RewardedInterstitialAd onAdClosed");
            if (null != listener) {
                listener.onAdClosed(rewardedType);
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            AdLogger.log("RewardedInterstitialAd loadAd onAdFailedToShowFullScreenContent error = " + adError.getMessage());
            // A failed show goes through the dismissal path, so listener.onAdClosed is called in
            // both cases.
            onAdDismissedFullScreenContent();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            AdLogger.log("RewardedInterstitialAd loadAd onAdShowedFullScreenContent");
            // Clearing the ad when it appears stops showRewardedAd from showing it again until
            // another load succeeds.
            rewardedInterstitialAd = null;
            if (null != listener) {
                listener.onAdShown();
            }
        }

    };

}
