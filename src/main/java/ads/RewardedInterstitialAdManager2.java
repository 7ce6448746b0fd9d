/*
 * Loads and shows one AdMob rewarded interstitial ad for a rewarded type, trying ad unit ids
 * queued in pendingAdIds in order. A caller fills the queue, sets context, activity, listener and
 * rewardedType, and calls loadAd. A failed id moves on to the next, and an empty queue hands the
 * request to AdCenterManager.loadNextRewardedSolidAd with rewardedType. showAd then displays the
 * stored ad, and fullScreenCallback reports shown and closed events to the listener. A set
 * isTimeOut makes the next load result be dropped silently.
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
import util.ListUtils;

import java.util.ArrayList;

public final class RewardedInterstitialAdManager2 {
    public static RewardedInterstitialAdManager2 instance;
    public Activity activity;
    public ArrayList adIds = new ArrayList();
    public String currentAdId;
    /**
     * Ids still to try, taken from the front by loadAd; loadAd needs at least one entry here.
     */
    public ArrayList pendingAdIds = new ArrayList();
    public Context context;
    public String rewardedType;
    /**
     * Holds the loaded ad until it starts showing, then is cleared, so one load allows at most one
     * show.
     */
    public RewardedInterstitialAd rewardedInterstitialAd;
    public boolean loading;
    public boolean adShowing;
    public AdCallback listener;
    /**
     * When true, the next load callback clears the flag and returns before loading is cleared, the
     * listener is told, or a further id is tried.
     */
    public boolean isTimeOut = false;


    public FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {

        @Override
        public void onAdDismissedFullScreenContent() {
            AdLogger.log("RewardedInterstitialAd loadAd onAdDismissedFullScreenContent");
            // Called when fullscreen content is dismissed.
            adShowing = false;
            // A failed show delegates here, so both outcomes end with the flags cleared and
            // onAdClosed sent.
            loading = false;
            notifyAdClosed();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            AdLogger.log("RewardedInterstitialAd loadAd onAdFailedToShowFullScreenContent error = " + adError.getMessage());
            // Called when fullscreen content failed to show.
            onAdDismissedFullScreenContent();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            AdLogger.log("RewardedInterstitialAd loadAd onAdShowedFullScreenContent");
            // Called when fullscreen content is shown.
            adShowing = true;
            // Clearing the reference here means a second showAd before a new loadAd fails inside
            // its try and only logs.
            rewardedInterstitialAd = null;
            notifyAdShown();
        }
    };

    public static synchronized RewardedInterstitialAdManager2 getInstance() {
        if (instance == null) {
            instance = new RewardedInterstitialAdManager2();
        }
        return instance;
    }

    public void loadAd() {
        AdLogger.log("RewardedInterstitialAd loadAd");
        // The id is popped outside the try, so an empty pendingAdIds throws
        // IndexOutOfBoundsException out of loadAd.
        currentAdId = (String) pendingAdIds.remove(0);
        AdLogger.log("RewardedInterstitialAd loadAd start load currentAdId=" + currentAdId);
        try {
            RewardedInterstitialAd.load(context, currentAdId, new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    AdLogger.log("RewardedInterstitialAd loadAd onAdFailedToLoad = " + loadAdError.getMessage());
                    notifyAdFailedToLoad(loadAdError);
                    // On a timeout, the late failure neither uploads an event nor tries the
                    // remaining ids, and loading keeps its value.
                    if (isTimeOut) {
                        isTimeOut = false;
                        return;
                    }
                    loading = false;
                    RomUtils.getInstance().uploadAdLoadFailEvent(currentAdId, loadAdError);
                    // Example: with pendingAdIds [a, b], a fails and b is loaded next; if b also
                    // fails the list is empty, so AdCenterManager.loadNextRewardedSolidAd is
                    // called with rewardedType.
                    if (ListUtils.isEmpty(pendingAdIds)) {
                        AdCenterManager.getInstance().loadNextRewardedSolidAd(rewardedType);
                    } else {
                        loadAd();
                    }
                }

                @Override
                public void onAdLoaded(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
                    AdLogger.log("RewardedInterstitialAd loadAd onAdLoaded");
                    // Stored before the timeout check, so a late ad is still held and can be
                    // shown, although the listener never hears that it loaded.
                    RewardedInterstitialAdManager2.this.rewardedInterstitialAd = rewardedInterstitialAd;
                    rewardedInterstitialAd.setFullScreenContentCallback(fullScreenCallback);
                    AdLogger.log("RewardedInterstitialAd rewarded onAdLoaded isTimeOut=" + isTimeOut + ",currentAdId=" + currentAdId);
                    if (isTimeOut) {
                        isTimeOut = false;
                        return;
                    }
                    loading = false;
                    notifyAdLoaded();
                    RomUtils.getInstance().uploadAdLoadSuccessEvent(currentAdId);
                }
            });
        } catch (Exception e) {
            // A synchronous exception uses the same next-id or hand-off order as a failed load,
            // but skips the timeout check and does not clear loading.
            RomUtils.getInstance().uploadAdLoadFailEvent(currentAdId, e.getLocalizedMessage());
            if (ListUtils.isEmpty(pendingAdIds)) {
                AdCenterManager.getInstance().loadNextRewardedSolidAd(rewardedType);
            } else {
                loadAd();
            }
        }
    }


    public void notifyAdLoaded() {
        AdLogger.log("RewardedInterstitialAd onAdLoaded");
        if (listener != null) {
            // The entity passed to the listener gets rewardedType only; no ad unit id is set on
            // it.
            AdEntity adEntity = new AdmobInterstitialAdEntity();
            adEntity.setRewardedType(rewardedType);
            listener.onAdLoaded(adEntity);
        }
    }


    private void notifyAdFailedToLoad(LoadAdError loadAdError) {

    }

    public void showAd() {
        try {
            // Uses activity for display; a null ad throws here, and the exception is caught and
            // logged, so the listener hears nothing.
            rewardedInterstitialAd.show(activity, new OnUserEarnedRewardListener() {

                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    AdLogger.log("RewardedInterstitialAd  showRewardedAd  onUserEarnedReward  amount=" + rewardItem.getAmount());
                    // Only rewardedType reaches the listener; the amount is used just for logging.
                    notifyEarnedReward(rewardItem.getAmount());
                }
            });

        } catch (Exception e) {
            AdLogger.log("RewardedInterstitialAd  showRewardedAd  Exception =" + e.getLocalizedMessage());
            e.printStackTrace();
        }
    }


    private void notifyEarnedReward(int amount) {
        AdLogger.log("RewardedInterstitialAd onEarnedReward");
        if (listener != null) {
            listener.onEarnedReward(rewardedType);
        }
    }

    private void notifyAdShown() {
        if (listener != null) {
            listener.onAdShown();
        }
    }

    private void notifyAdClosed() {
        AdLogger.log("RewardedInterstitialAd onAdClosed");
        if (listener != null) {
            listener.onAdClosed(rewardedType);
        }
    }

}
