/*
 * Holds one singleton that loads an AdMob interstitial by trying a list of ad unit ids in order
 * and reports the outcome to an AdCallback listener. preload copies adIds into the preloadIds
 * queue, and loadNext takes one id from the front of that queue for each attempt. Each failure
 * pulls the next id, and an empty queue hands off to AdCenterManager. loadCallback keeps the
 * loaded ad and attaches contentCallback to it. When that ad is dismissed or fails to show,
 * contentCallback clears the state, starts preload again and reports both close and reward.
 */
package ads;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.vt.lib.adcenter.AdCenterManager;
import com.vt.lib.adcenter.entity.AdEntity;
import com.vt.lib.adcenter.entity.AdmobNormalInterstitialAdEntity;
import app.ads.AdCallback;
import logging.AdLogger;
import app.report.RomUtils;

import java.util.ArrayList;

public final class InterstitialManager2 {
    /**
     * Master list of ad unit ids, tried in list order; preload copies it into preloadIds on each
     * cycle, so loading never removes anything from this list.
     */
    public ArrayList adIds = new ArrayList();
    /**
     * Working queue that loadNext uses up from the front, one id per load attempt.
     */
    public ArrayList preloadIds = new ArrayList();

    public Activity activity;
    public InterstitialAd interstitialAd;
    public boolean isShowing = false;
    /**
     * Keeps preload from starting a second chain while one is running; it stays true through
     * failed ids and is cleared only on a reported load or once the last id has failed.
     */
    public boolean isLoadingAd = false;
    public AdCallback listener;
    public String currentAdId;
    public String rewardType;

    public static InterstitialManager2 instance;
    public static synchronized InterstitialManager2 getInstance() {
        if (instance == null) {
            instance = new InterstitialManager2();
        }
        return instance;
    }

    /**
     * Set from outside; when true, the next load result is consumed: the flag is reset and that
     * result neither reaches the listener nor advances the queue.
     */
    public boolean timedOut = false;

    /**
     * Example: with adIds [A, B], A fails and B is taken; if B also fails, the queue is empty,
     * isLoadingAd becomes false, and the next call falls through to the AdCenterManager hand-off.
     */
    public void loadNext() {
        AdLogger.log("InterstitialAd loadNext, preloadIdList.isEmpty() = " + preloadIds.isEmpty());
        if (!preloadIds.isEmpty()) {
            try {
                currentAdId = (String) preloadIds.remove(0);
                AdLogger.log("admob interstitial start load currentInterstitialId=" + currentAdId);
                InterstitialAd.load(activity, currentAdId, new AdRequest.Builder().build(), loadCallback);
            } catch (Exception e) {
                // A synchronous exception gets no load callback for this id, so the chain moves on
                // here.
                e.printStackTrace();
                if (preloadIds.isEmpty())
                    isLoadingAd = false;
                loadNext();
            }
        } else {
            // Reached once every id in this run has been tried, so loading moves on to
            // AdCenterManager with the same rewardType.
            AdCenterManager.getInstance().loadNextRewardedSpfourAd(rewardType);
        }
    }

    public InterstitialAdLoadCallback loadCallback = new InterstitialAdLoadCallback() {
        @Override
        public void onAdLoaded(@NonNull InterstitialAd interstitialAd1) {
            Log.i("InterstitialAd", "onAdLoaded, interstitialAd = " + interstitialAd1);
            // The ad is kept before the timeout check, so a result that arrives late is still held
            // and preload will skip loading while it is set.
            interstitialAd = interstitialAd1;
            interstitialAd.setFullScreenContentCallback(contentCallback);
            AdLogger.log("admob interstitial onAdLoaded isTimeOut=" + timedOut + ",currentInterstitialId=" + currentAdId);
            String getMediationAdapterClassName = interstitialAd.getResponseInfo().getMediationAdapterClassName();
            if(!TextUtils.isEmpty(getMediationAdapterClassName))
                AdLogger.log("admob interstitialadapter onAdLoaded getMediationAdapterClassName = " + getMediationAdapterClassName + ", id = " + currentAdId);
            else
                AdLogger.log("admob interstitialadapter onAdLoaded getMediationAdapterClassName = null , id = " + currentAdId);
            if (timedOut) {
                timedOut = false;
                return;
            }
            {
                if (listener != null) {
                    AdEntity adEntity = new AdmobNormalInterstitialAdEntity();
                    adEntity.setRewardedType(rewardType);
                    listener.onAdLoaded(adEntity);
                }
            }
            isLoadingAd = false;
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // isLoadingAd is cleared only when the failed id was the last one; otherwise the chain
            // continues under the same guard.
            if(preloadIds.isEmpty())
                isLoadingAd = false;
            Log.i("InterstitialAd", "admob interstitialadapter onAdFailedToLoad getMediationAdapterClassName = null , id="
                    + currentAdId + ",error = " + loadAdError + "onAdFailedToLoad, loadAdError = " + loadAdError);
            Log.i("InterstitialAd", "onAdFailedToLoad, preloadIdList.isEmpty() = " + preloadIds.isEmpty());
            Log.i("InterstitialAd", "onAdFailedToLoad, isLoadingAd = " + isLoadingAd);
            // Handle the error
            AdLogger.log("admob interstitial onAdFailedToLoad isTimeOut=" + timedOut + ",loadAdError=" + loadAdError);
            if (timedOut) {
                timedOut = false;
                return;
            }
            // Each failed id is reported before the next one is tried.
            RomUtils.getInstance().setAdUnPaidId(currentAdId, loadAdError);

            loadNext();
        }
    };

    /**
     * Does nothing while a load is running or an ad is already held; otherwise it refills the
     * queue from adIds and starts the chain.
     */
    public static void preload(InterstitialManager2 instance) {
        AdLogger.log("InterstitialAd preload, isLoadingAd = " + instance.isLoadingAd);
        if (!instance.isLoadingAd) {
            AdLogger.log("InterstitialAd preload, interstitialAd = " + instance.interstitialAd);
            if (instance.interstitialAd != null) {
                AdLogger.log("admob interstitial, interstitialAd is exist");
            } else {
                instance.isLoadingAd = true;
                // Clearing first stops ids left over from an earlier run from being queued twice.
                instance.preloadIds.clear();
                instance.preloadIds.addAll(instance.adIds);
                instance.loadNext();
            }
        }
    }

    public FullScreenContentCallback contentCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            Log.i("InterstitialAd", "onAdDismissedFullScreenContent.");
            isShowing = false;
            isLoadingAd = false;
            // Both fields must be reset before preload runs; otherwise preload would see the old
            // ad or the busy flag and would not start a new load.
            interstitialAd = null;
            preload(InterstitialManager2.this);

            // Every dismissal fires onAdClosed and then onEarnedReward, and that includes the
            // failed-show path.
            if(listener != null){
                listener.onAdClosed(rewardType);
            }
            if(listener != null){
                listener.onEarnedReward(rewardType);
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            // Called when fullscreen content failed to show.
            Log.i("InterstitialAd", "onAdFailedToLoad, adError = " + adError.getMessage());
            // A failed show follows the dismissal path: state is cleared, a reload starts, and the
            // listener gets both close and reward.
            onAdDismissedFullScreenContent();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // Called when fullscreen content is shown.
            Log.i("InterstitialAd", "onAdFailedToLoad.");

            isShowing = false;
            if (listener != null) {
                listener.onAdShown();
            }
        }
    };
}
