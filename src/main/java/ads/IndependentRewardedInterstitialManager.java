/*
 * Loads and shows one AdMob rewarded interstitial ad for a rewarded type, trying ad unit ids from
 * pendingAdIds one at a time. A caller fills pendingAdIds, sets context, activity, listener and
 * rewardedType, then calls loadAd. Each failed id pops the next, and once the queue is empty the
 * request passes to AdCenterManager.loadNextRewardedIndependAd with rewardedType. After a load
 * succeeds, showAd displays the held ad on activity, and fullScreenCallback turns show and dismiss
 * events into AdCallback calls. When isTimeOut is set, the next load result is dropped without
 * telling the listener.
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

public final class IndependentRewardedInterstitialManager {
    public static IndependentRewardedInterstitialManager instance;
    public Activity activity;
    public ArrayList adIds = new ArrayList();
    public String currentAdId;
    /**
     * Queue of ad unit ids still to try, consumed from the front by loadAd; it must hold at least
     * one id whenever loadAd is called.
     */
    public ArrayList pendingAdIds = new ArrayList();
    public Context context;
    public String rewardedType;
    /**
     * Set when a load succeeds and cleared as soon as the ad starts showing, so each loaded ad can
     * be shown at most once.
     */
    public RewardedInterstitialAd rewardedInterstitialAd;
    public boolean loading;
    public boolean adShowing;
    public AdCallback listener;
    /**
     * When true, the next load callback, success or failure, clears the flag and returns without
     * notifying the listener, reporting an event or trying another id.
     */
    public boolean isTimeOut = false;


    public FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {

        @Override
        public void onAdDismissedFullScreenContent() {
            AdLogger.log("RewardedInterstitialIndependAd loadAd onAdDismissedFullScreenContent");
            // Both flags are cleared on dismissal, and because a failed show delegates here, the
            // listener gets onAdClosed in either case.
            adShowing = false;
            loading = false;
            notifyAdClosed();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            AdLogger.log("RewardedInterstitialIndependAd loadAd onAdFailedToShowFullScreenContent error = " + adError.getMessage());
            onAdDismissedFullScreenContent();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            AdLogger.log("RewardedInterstitialIndependAd loadAd onAdShowedFullScreenContent");
            adShowing = true;
            // Once the ad is on screen the reference is dropped, so a later showAd throws inside
            // its try and is only logged until loadAd supplies a new ad.
            rewardedInterstitialAd = null;
            notifyAdShown();
        }
    };

    public static synchronized IndependentRewardedInterstitialManager getInstance() {
        if (instance == null) {
            instance = new IndependentRewardedInterstitialManager();
        }
        return instance;
    }

    public void loadAd() {
        AdLogger.log("RewardedInterstitialIndependAd loadAd");
        // remove(0) sits outside the try, so calling loadAd with an empty pendingAdIds throws
        // IndexOutOfBoundsException to the caller.
        currentAdId = (String) pendingAdIds.remove(0);
        AdLogger.log("RewardedInterstitialIndependAd loadAd start load currentAdId=" + currentAdId);
        try {
            RewardedInterstitialAd.load(context, currentAdId, new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    AdLogger.log("RewardedInterstitialIndependAd loadAd onAdFailedToLoad = " + loadAdError.getMessage());
                    notifyAdFailedToLoad(loadAdError);
                    // A timed-out request stops here: no further id is tried, no failure event is
                    // uploaded and loading is left as it was.
                    if (isTimeOut) {
                        isTimeOut = false;
                        return;
                    }
                    loading = false;
                    RomUtils.getInstance().uploadAdLoadFailEvent(currentAdId, loadAdError);
                    // Example: with pendingAdIds [a, b], a fails and loadAd tries b; if b fails
                    // too the list is empty and AdCenterManager.loadNextRewardedIndependAd takes
                    // over with rewardedType.
                    if (ListUtils.isEmpty(pendingAdIds)) {
                        AdCenterManager.getInstance().loadNextRewardedIndependAd(rewardedType);
                    } else {
                        loadAd();
                    }
                }

                @Override
                public void onAdLoaded(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
                    AdLogger.log("RewardedInterstitialIndependAd loadAd onAdLoaded");
                    // The ad and its callback are stored before the timeout check, so even a late
                    // ad is kept for a later showAd, though the listener is not told it loaded.
                    IndependentRewardedInterstitialManager.this.rewardedInterstitialAd = rewardedInterstitialAd;
                    rewardedInterstitialAd.setFullScreenContentCallback(fullScreenCallback);
                    AdLogger.log("RewardedInterstitialIndependAd rewarded onAdLoaded isTimeOut=" + isTimeOut + ",currentAdId=" + currentAdId);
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
            // A synchronous exception from load follows the same fallback order as an asynchronous
            // failure, but without the timeout check or clearing loading.
            RomUtils.getInstance().uploadAdLoadFailEvent(currentAdId, e.getLocalizedMessage());
            if (ListUtils.isEmpty(pendingAdIds)) {
                AdCenterManager.getInstance().loadNextRewardedIndependAd(rewardedType);
            } else {
                loadAd();
            }
        }
    }


    public void notifyAdLoaded() {
        AdLogger.log("RewardedInterstitialIndependAd onAdLoaded");
        if (listener != null) {
            // A fresh AdmobInterstitialAdEntity is handed over with rewardedType set; no ad unit
            // id is set on it.
            AdEntity adEntity = new AdmobInterstitialAdEntity();
            adEntity.setRewardedType(rewardedType);
            listener.onAdLoaded(adEntity);
        }
    }


    private void notifyAdFailedToLoad(LoadAdError loadAdError) {

    }

    public void showAd() {
        try {
            // Shows on activity; if no ad is held the call throws, the exception is caught and
            // logged, and no listener callback fires.
            rewardedInterstitialAd.show(activity, new OnUserEarnedRewardListener() {

                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    AdLogger.log("RewardedInterstitialIndependAd  showRewardedAd  onUserEarnedReward  amount=" + rewardItem.getAmount());
                    // The reward amount is logged, but the listener only receives rewardedType.
                    notifyEarnedReward(rewardItem.getAmount());
                }
            });

        } catch (Exception e) {

            AdLogger.log("RewardedInterstitialIndependAd  showRewardedAd  e =" + e.getLocalizedMessage());
            e.printStackTrace();
        }
    }


    private void notifyEarnedReward(int amount) {
        AdLogger.log("RewardedInterstitialIndependAd onEarnedReward");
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
        AdLogger.log("RewardedInterstitialIndependAd onAdClosed");
        if (listener != null) {
            listener.onAdClosed(rewardedType);
        }
    }

}
