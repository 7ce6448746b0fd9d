/*
 * Loads and shows a rewarded interstitial ad, trying ids from preloadIdList one after another
 * until one loads. loadAd takes the front id and loads it with context. A failure, or an exception
 * from the load call, moves on to the next id, or passes rewardedType to AdCenterManager once the
 * list is empty. A loaded ad is kept in rewardedInterstitialAd and reported through notifyLoaded.
 * showRewardedAd then shows it in activity, and loadCallback reports shown and closed to listener;
 * one shared instance is reached through getInstance.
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

public final class RewardedInterstitialAdHelper {
    public static RewardedInterstitialAdHelper instance;
    public String rewardedType;
    public RewardedInterstitialAd rewardedInterstitialAd;
    public String currentAdId;
    public Context context;
    public Activity activity;
    public ArrayList pendingIdList = new ArrayList<String>();
    /**
     * Ids still to try, consumed from the front; the caller must fill it before calling loadAd.
     */
    public ArrayList preloadIdList = new ArrayList<String>();
    public boolean isLoading;
    /**
     * When set, the next load result is dropped once and the flag is reset.
     */
    public boolean isTimeOut = false;
    public AdCallback listener;

    public static synchronized RewardedInterstitialAdHelper getInstance() {
        if (null == instance) {
            instance = new RewardedInterstitialAdHelper();
        }
        return instance;
    }


    public final void loadAd() {
        AdLogger.log("RewardedInterstitialAd loadAd");
        // Precondition: the list must not be empty, since remove(0) on an empty ArrayList throws
        // IndexOutOfBoundsException, and this runs before the try.
        currentAdId = (String) preloadIdList.remove(0);
        AdLogger.log("RewardedInterstitialAd loadAd start load currentAdId=" + currentAdId);

        try {
            RewardedInterstitialAd.load(context, currentAdId,
                    new AdRequest.Builder().build(),
                    new RewardedInterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            AdLogger.log("RewardedInterstitialAd loadAd onAdFailedToLoad = " + loadAdError.getMessage());
                            // A timed-out result returns before isLoading is cleared and tries no
                            // more ids.
                            if (isTimeOut) {
                                isTimeOut = false;
                                return;
                            }
                            isLoading = false;

                            // For example, with [X, Y], loadAd takes X and leaves [Y]; X fails, so
                            // loadAd takes Y and leaves []; Y fails, so rewardedType goes to
                            // AdCenterManager.
                            if (ListUtils.isEmpty(preloadIdList)) {
                                AdCenterManager.getInstance().loadNextRewardedSponeAd(rewardedType);
                            } else {
                                loadAd();
                            }

                            RomUtils.getInstance();
                        }

                        @Override
                        public void onAdLoaded(RewardedInterstitialAd ad) {
                            rewardedInterstitialAd = ad;
                            AdLogger.log("RewardedInterstitialAd loadAd onAdLoaded");
                            // Set before the timeout check, so even a timed-out ad is kept and its
                            // show callbacks are wired.
                            rewardedInterstitialAd.setFullScreenContentCallback(loadCallback);

                            AdLogger.log("RewardedInterstitialAd rewarded onAdLoaded isTimeOut=" + isTimeOut + ",currentAdId=" + currentAdId);
                            if (isTimeOut) {
                                isTimeOut = false;
                                return;
                            }
                            // Cleared before notifyLoaded, so the listener already sees the load
                            // as finished.
                            isLoading = false;
                            notifyLoaded();

                            RomUtils.getInstance();
                        }
                    });
        } catch (Exception e) {
            // An exception from the load call follows the same fallback as a load failure, but
            // leaves isLoading untouched.
            if (ListUtils.isEmpty(preloadIdList)) {
                AdCenterManager.getInstance().loadNextRewardedSponeAd(rewardedType);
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
            // A new entity is built for each notification and carries rewardedType.
            AdEntity entity = new AdmobInterstitialAdEntity();
            entity.setRewardedType(rewardedType);
            listener.onAdLoaded(entity);
        }
    }

    /**
     * If no ad is held, show throws on the null field; the catch logs it, and nothing is shown or
     * reported.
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
                                // The reward reaches listener tagged with rewardedType; the reward
                                // amount is only logged.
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
     * Full screen callbacks that onAdLoaded attaches to each loaded ad.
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
            // A failed show is reported as a close, so the listener gets onAdClosed either way.
            onAdDismissedFullScreenContent();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            AdLogger.log("RewardedInterstitialAd loadAd onAdShowedFullScreenContent");
            // The ad is dropped as soon as it shows, so showRewardedAd cannot show it again and a
            // new loadAd is needed first.
            rewardedInterstitialAd = null;
            if (null != listener) {
                listener.onAdShown();
            }
        }

    };
}
