/*
 * Loads and shows one AdMob rewarded interstitial for a singleton manager. loadAd takes ad unit
 * ids from the front of adIdQueue and calls itself again after each failure. When the queue is
 * empty, loading passes to AdCenterManager.loadNextRewardedSpsixAd. A successful load is reported
 * to the AdCallback listener as an AdmobInterstitialAdEntity carrying rewardType. showRewardedAd
 * shows the held ad, and the reward, shown and closed events all reach the same listener.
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
import logging.AdLogger;
import app.report.RomUtils;
import util.CollectionUtils;

import java.util.ArrayList;

public final class RewardedInterstitialManagerPrimary {
    public ArrayList adIds = new ArrayList();
    /**
     * Used up from the front by loadAd, one id per attempt; it must hold at least one id when
     * loadAd is called.
     */
    public ArrayList adIdQueue = new ArrayList();
    public Activity activity;

    public Context context;
    public AdCallback listener;
    public String currentAdId;
    public boolean loading = false;
    /**
     * Set on load and cleared when the ad is shown, not when it is dismissed.
     */
    public RewardedInterstitialAd rewardedInterstitialAd;
    public String rewardType;

    public static RewardedInterstitialManagerPrimary instance;
    public static synchronized RewardedInterstitialManagerPrimary getInstance() {
        if (instance == null) {
            instance = new RewardedInterstitialManagerPrimary();
        }
        return instance;
    }

    /**
     * When set, the next load result is dropped after the flag is reset: no listener call, no
     * report, no next id.
     */
    public boolean timedOut = false;

    /**
     * remove(0) sits outside the try, so an empty queue throws IndexOutOfBoundsException to the
     * caller instead of reaching the fallback.
     */
    public void loadAd() {
        AdLogger.log("RewardedInterstitialAd loadAd");
        currentAdId = (String) adIdQueue.remove(0);
        AdLogger.log("RewardedInterstitialAd loadAd start load currentAdId=" + currentAdId);
        try {
            RewardedInterstitialAd.load(context, currentAdId, new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull RewardedInterstitialAd rewardedInterstitialAd1) {
                    AdLogger.log("RewardedInterstitialAd loadAd onAdLoaded");
                    // The ad is kept even when the timeout branch below drops the result.
                    rewardedInterstitialAd = rewardedInterstitialAd1;
                    rewardedInterstitialAd.setFullScreenContentCallback(contentCallback);
                    AdLogger.log("RewardedInterstitialAd rewarded onAdLoaded isTimeOut=" + timedOut + ",currentAdId=" + currentAdId);
                    if (timedOut) {
                        timedOut = false;
                        return;
                    }
                    loading = false;
                    {
                        notifyAdLoaded();
                    }

                    RomUtils.getInstance().setAdPaidId(currentAdId);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // Handle the error
                    AdLogger.log("RewardedInterstitialAd loadAd onAdFailedToLoad = " + loadAdError.getMessage());
                    if (timedOut) {
                        timedOut = false;
                        return;
                    }
                    // Example: with adIdQueue [A, B], A fails and loadAd takes B; if B fails, the
                    // queue is empty and loading moves to AdCenterManager.
                    loading = false;
                    RomUtils.getInstance().setAdUnPaidId(currentAdId, loadAdError);
                    if (CollectionUtils.isEmpty(adIdQueue)) {
                        AdCenterManager.getInstance().loadNextRewardedSpsixAd(rewardType);
                    } else {
                        loadAd();
                    }
                }
            });
        } catch (Exception e) {
            // A synchronous exception from load gets the same next step as a reported failure, but
            // it is not reported through setAdUnPaidId.
            if (CollectionUtils.isEmpty(adIdQueue)) {
                AdCenterManager.getInstance().loadNextRewardedSpsixAd(rewardType);
            } else {
                loadAd();
            }

            // Crash info is sent only after the recursive loadAd or the hand-off has returned.
            RomUtils.getInstance().getCrashInfo(e.getLocalizedMessage());
        }
    }

    public void notifyAdLoaded() {
        AdLogger.log("RewardedInterstitialAd onAdLoaded");
        if (listener != null) {
            AdEntity adEntity = new AdmobInterstitialAdEntity();
            adEntity.setRewardedType(rewardType);
            listener.onAdLoaded(adEntity);
        }
    }

    public FullScreenContentCallback contentCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            AdLogger.log("RewardedInterstitialAd loadAd onAdDismissedFullScreenContent");
            // Only loading and the listener are updated here; the ad reference was already dropped
            // when it was shown.
            loading = false;
            AdLogger.log("RewardedInterstitialAd onAdClosed");
            if (listener != null) {
                listener.onAdClosed(rewardType);
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            AdLogger.log("RewardedInterstitialAd loadAd onAdFailedToShowFullScreenContent error = " + adError.getMessage());
            // A failed show goes through the dismissal path, so the listener gets onAdClosed.
            onAdDismissedFullScreenContent();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            AdLogger.log("RewardedInterstitialAd loadAd onAdShowedFullScreenContent");
            // Dropping the ad here means a second showRewardedAd before the next load finds null.
            rewardedInterstitialAd = null;
            if (listener != null) {
                listener.onAdShown();
            }
        }
    };

    /**
     * Needs activity and a loaded ad; if the ad is null, the NullPointerException is caught and
     * only logged. The reward comes through OnUserEarnedRewardListener, separately from the close
     * event.
     */
    public void showRewardedAd() {
        try {
            rewardedInterstitialAd.show(this.activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    AdLogger.log("RewardedInterstitialAd  showRewardedAd  onUserEarnedReward  amount=" + rewardItem.getAmount());
                    AdLogger.log("RewardedInterstitialAd onEarnedReward");
                    if (listener != null) {
                        listener.onEarnedReward(rewardType);
                    }
                }
            });
        } catch (Exception e) {
            AdLogger.log("RewardedInterstitialAd  showRewardedAd  Exception =" + e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

}
