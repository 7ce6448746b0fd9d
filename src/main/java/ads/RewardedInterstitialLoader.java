/*
 * Loads a rewarded interstitial ad by trying unit ids from adIdList in order, and shows it with a
 * reward listener. loadAd removes the first id and requests it. A failure, whether thrown or
 * reported through onAdFailedToLoad, calls loadAd again while ids remain; otherwise rewardedType
 * goes to AdCenterManager.loadNextRewardedSolidAd. A successful load stores the ad and passes an
 * AdmobInterstitialAdEntity to callback. showAd displays it, and fullScreenCallback drops the
 * stored ad once it is on screen. isTimeOut makes one late result be ignored.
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

public final class RewardedInterstitialLoader {
    public static RewardedInterstitialLoader instance;

    public ArrayList rewardIdList = new ArrayList<>();
    /**
     * Ids are tried from index 0 onward. Each loadAd call uses up one.
     */
    public ArrayList adIdList = new ArrayList<>();

    public AdCallback callback;
    public RewardedInterstitialAd rewardedInterstitialAd;
    public boolean isTimeOut = false;
    public boolean isLoading;

    public String currentAdId;

    public Activity activity;
    public Context context;
    public String rewardedType;

    public static synchronized RewardedInterstitialLoader getInstance() {
        if (instance == null) {
            instance = new RewardedInterstitialLoader();
        }
        return instance;
    }

    /**
     * adIdList must not be empty. remove(0) sits outside the try, so an IndexOutOfBoundsException
     * on an empty list reaches the caller.
     */
    public final void loadAd() {
        AdLogger.log("RewardedInterstitialAd loadAd");
        currentAdId = (String) adIdList.remove(0);
        AdLogger.log("RewardedInterstitialAd loadAd start load currentAdId=" + currentAdId);
        // The try covers only exceptions thrown while starting the load; failures reported later
        // arrive in onAdFailedToLoad.
        try {
            RewardedInterstitialAd.load(context, currentAdId,
                    new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull RewardedInterstitialAd ad) {
                            AdLogger.log("RewardedInterstitialAd loadAd onAdLoaded");
                            // The ad is stored even when the timeout branch below drops the
                            // result.
                            rewardedInterstitialAd = ad;
                            rewardedInterstitialAd.setFullScreenContentCallback(fullScreenCallback);
                            AdLogger.log("RewardedInterstitialAd rewarded onAdLoaded isTimeOut=" + isTimeOut + ",currentAdId=" + currentAdId);
                            // a result that arrives after the timeout only clears the flag
                            if (isTimeOut) {
                                isTimeOut = false;
                            } else {
                                isLoading = false;
                                notifyAdLoaded();
                                RomUtils.getInstance().onAdLoaded(currentAdId);
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            AdLogger.log("RewardedInterstitialAd loadAd onAdFailedToLoad = " + loadAdError.getMessage());
                            // A late failure only clears the flag, so no further id is tried.
                            if (isTimeOut) {
                                isTimeOut = false;
                            } else {
                                isLoading = false;
                                RomUtils.getInstance().onAdFailedToLoad(currentAdId, loadAdError.getMessage());
                                // Example: adIdList [A, B]. A fails, so loadAd removes and
                                // requests B. When B fails the list is empty and rewardedType is
                                // handed on. The retries go no deeper than the number of ids.
                                if (ListUtils.isEmpty(adIdList)) {
                                    AdCenterManager.getInstance().loadNextRewardedSolidAd(rewardedType);
                                } else {
                                    loadAd();
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            // A thrown exception is reported with its localized message, then the same choice is
            // made as for a reported failure.
            RomUtils.getInstance().onAdFailedToLoad(currentAdId, e.getLocalizedMessage());
            if (ListUtils.isEmpty(adIdList)) {
                AdCenterManager.getInstance().loadNextRewardedSolidAd(rewardedType);
            } else {
                loadAd();
            }
        }
    }

    public FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            AdLogger.log("RewardedInterstitialAd loadAd onAdDismissedFullScreenContent");
            // Only isLoading is tracked here; clearing it lets a new load start after the ad
            // closes.
            isLoading = false;
            AdLogger.log("RewardedInterstitialAd onAdClosed");
            if (callback != null) {
                callback.onAdClosed(rewardedType);
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            AdLogger.log("RewardedInterstitialAd loadAd onAdFailedToShowFullScreenContent error = " + adError.getMessage());
            // A failed show goes through the same close path, so callback gets onAdClosed.
            onAdDismissedFullScreenContent();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            AdLogger.log("RewardedInterstitialAd loadAd onAdShowedFullScreenContent");
            // The ad is dropped as soon as it appears. A second showAd before a new load then hits
            // a null ad, which the catch in showAd logs.
            rewardedInterstitialAd = null;
            if (callback != null) {
                callback.onAdShown();
            }
        }
    };

    /**
     * Builds an AdmobInterstitialAdEntity tagged with rewardedType. Nothing happens when callback
     * is null.
     */
    public final void notifyAdLoaded() {
        AdLogger.log("RewardedInterstitialAd onAdLoaded");
        if (callback != null) {
            AdEntity entity = new AdmobInterstitialAdEntity();
            entity.setRewardedType(rewardedType);
            callback.onAdLoaded(entity);
        }
    }

    /**
     * Needs a loaded ad and an activity. Any exception, including one from a null ad, is logged
     * and printed, and callback is not told.
     */
    public final void showAd() {
        try {
            rewardedInterstitialAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // Only the reward amount is logged; callback receives just rewardedType.
                    AdLogger.log("RewardedInterstitialAd  showRewardedAd  onUserEarnedReward  amount=" + rewardItem.getAmount());
                    AdLogger.log("RewardedInterstitialAd onEarnedReward");
                    if (callback != null) {
                        callback.onEarnedReward(rewardedType);
                    }
                }
            });
        } catch (Exception e) {
            AdLogger.log("RewardedInterstitialAd  showRewardedAd  Exception =" + e.getLocalizedMessage());
            e.printStackTrace();
        }
    }
}
