/*
 * Keeps one AdMob interstitial for the process by trying a copied list of ad unit ids one at a
 * time until one fills. preload copies idList into preloadIdList and calls loadNext. loadNext
 * removes the first id and starts InterstitialAd.load with the shared loadCallback. Each ordinary
 * failure calls loadNext again, and an empty list hands control to AdCenterManager's next rewarded
 * loader. A loaded ad is given fullScreenCallback, whose dismiss handler drops the ad and preloads
 * again. loadNext passes the activity field to the SDK, and the callbacks read listener and
 * rewardedType, so these fields are shared by the whole chain.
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
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.vt.lib.adcenter.entity.AdEntity;
import com.vt.lib.adcenter.entity.AdmobNormalInterstitialAdEntity;

import java.util.ArrayList;

import app.ads.AdCallback;
import com.vt.lib.adcenter.AdCenterManager;
import logging.AdLogger;
import app.report.RomUtils;

public final class InterstitialAdManager4 {

    /**
     * Set true when the ad goes full screen, and false when it is dismissed or fails to show.
     */
    public boolean isShowing = false;
    /**
     * Guards preload against starting a second chain while one is running. It is set in preload
     * and cleared on a normal load, when failures use up the list, on a timed-out failure, on
     * dismissal, or when the load call throws.
     */
    public boolean isLoadingAd = false;

    public static InterstitialAdManager4 instance;
    /**
     * Configured ids. preload copies them, so walking the queue never consumes this list, and
     * loadNext casts each entry to String.
     */
    public ArrayList idList = new ArrayList();

    /**
     * Ids still to try in the current chain, taken from the front. For example, with [A,B,C], a
     * failure on A loads B and leaves [C].
     */
    public ArrayList preloadIdList = new ArrayList();

    /**
     * The ready ad. While it is non-null preload returns early, and dismissal sets it back to
     * null.
     */
    public InterstitialAd interstitialAd;
    /**
     * When set, the next load result is absorbed once. A success keeps the ad but tells no
     * listener, and a failure ends the chain without trying more ids.
     */
    public boolean isTimeOut = false;
    public AdCallback listener;
    public String rewardedType;
    public Activity activity;

    /**
     * Id of the request in flight, used in the logs and in the entity passed to the listener.
     */
    public String currentInterstitialId;

    /**
     * Lazy singleton, created under the class lock on first call.
     */
    public static synchronized InterstitialAdManager4 getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager4();
        }
        return instance;
    }

    /**
     * Returns early when a chain is running or an ad is already held; otherwise it refills the
     * queue from idList and starts with its first id.
     */
    public static void preload(InterstitialAdManager4 interstitialAdManager4) {
        AdLogger.log("InterstitialAd preload, isLoadingAd = " + interstitialAdManager4.isLoadingAd);
        if (interstitialAdManager4.isLoadingAd){
            return ;
        }

        AdLogger.log("InterstitialAd preload, interstitialAd = " + interstitialAdManager4.interstitialAd);
        if (interstitialAdManager4.interstitialAd != null) {
            AdLogger.log("admob interstitial, interstitialAd is exist");
            return;
        }

        // Setting the flag before loadNext makes any repeat preload during the load stop at the
        // first check.
        interstitialAdManager4.isLoadingAd = true;
        interstitialAdManager4.preloadIdList.clear();
        interstitialAdManager4.preloadIdList.addAll(interstitialAdManager4.idList);
        interstitialAdManager4.loadNext();
    }

    /**
     * One callback instance serves every request in the chain, so it reads the current id and
     * flags from the manager's fields.
     */
    public InterstitialAdLoadCallback loadCallback = new InterstitialAdLoadCallback() {
        @Override
        public final void onAdLoaded(@NonNull InterstitialAd interstitialAd1) {
            Log.i("InterstitialAd", "onAdLoaded, interstitialAd = " + interstitialAd1);
            // The ad is stored before the timeout check, so even a late fill is kept and blocks
            // later preloads.
            interstitialAd = interstitialAd1;
            interstitialAd1.setFullScreenContentCallback(fullScreenCallback);
            AdLogger.log("admob interstitial onAdLoaded isTimeOut=" + isTimeOut + ",currentInterstitialId=" + currentInterstitialId);
            ResponseInfo responseInfo = interstitialAd1.getResponseInfo();
            String mediationAdapterClassName = responseInfo.getMediationAdapterClassName();
            if (!TextUtils.isEmpty(mediationAdapterClassName)) {
                AdLogger.log("admob interstitial adapter onAdLoaded getMediationAdapterClassName = " + mediationAdapterClassName + ", id = " + currentInterstitialId);
            } else {
                AdLogger.log("admob interstitial adapter onAdLoaded getMediationAdapterClassName = null , id = " + currentInterstitialId);
            }
            // The flag is reset here, so a timeout affects only this one result.
            if (isTimeOut) {
                isTimeOut = false;
            } else {
                if (listener != null) {
                    AdEntity entity = new AdmobNormalInterstitialAdEntity();
                    entity.setAdId(currentInterstitialId);
                    entity.setRewardedType(rewardedType);
                    AdLogger.log("admob interstitial onAdLoaded onRewardedAdLoaded rewardedType = " + rewardedType);
                    // The listener receives an AdmobNormalInterstitialAdEntity carrying the id
                    // that filled and the rewardedType.
                    listener.onAdLoaded(entity);
                }
                isLoadingAd = false;
            }

        }

        @Override
        public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // The flag stays set while ids remain, because loadNext below starts the next one. It
            // is cleared here once the list is empty, and below on the timeout path.
            if (preloadIdList.isEmpty()) {
                isLoadingAd = false;
            }

            AdLogger.log("admob interstitial adapter onAdFailedToLoad getMediationAdapterClassName = null , id="+ currentInterstitialId+",error = " + loadAdError);
            Log.i("InterstitialAd", "onAdFailedToLoad, loadAdError = " + loadAdError);

            Log.i("InterstitialAd", "onAdFailedToLoad, preloadIdList.isEmpty() = " + preloadIdList.isEmpty());

            Log.i("InterstitialAd", "onAdFailedToLoad, isLoadingAd = " + isLoadingAd);

            AdLogger.log("admob interstitial onAdFailedToLoad isTimeOut=" + isTimeOut + ",loadAdError=" + loadAdError);

            // A timed-out failure ends the chain with the remaining ids untried. Otherwise
            // loadNext either tries the next id or, with an empty list, hands off to
            // AdCenterManager.
            if (isTimeOut) {
                isTimeOut = false;
                isLoadingAd = false;
            } else {
                loadNext();
                RomUtils.getInstance();
            }

        }
    };

    /**
     * Attached to each loaded ad in onAdLoaded.
     */
    public FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            Log.i("InterstitialAd", "onAdDismissedFullScreenContent.");
            isShowing = false;
            isLoadingAd = false;
            // The shown ad is dropped and both flags are cleared first, so the preload below
            // passes both of its guards and starts a fresh chain right away.
            interstitialAd = null;
            InterstitialAdManager4.preload(InterstitialAdManager4.this);
            // The listener gets onAdClosed and then onEarnedReward, both with rewardedType, in
            // that order.
            AdCallback adCallback = listener;
            if (adCallback != null) {
                adCallback.onAdClosed(rewardedType);
            }
            adCallback = listener;
            if (adCallback != null) {
                adCallback.onEarnedReward(rewardedType);
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            Log.i("InterstitialAd", "onAdFailedToLoad, adError = " + adError.getMessage());
            // A failed show is handled as a dismissal, with the same reset, preload and both
            // listener calls.
            onAdDismissedFullScreenContent();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            Log.i("InterstitialAd", "onAdFailedToLoad.");
            isShowing = true;
        }
    };

    /**
     * With an empty queue it asks AdCenterManager for the next rewarded ad for rewardedType and
     * returns without touching isLoadingAd.
     */
    public final void loadNext() {
        AdLogger.log("InterstitialAd loadNext, preloadIdList.isEmpty() = " + preloadIdList.isEmpty());
        if (preloadIdList.isEmpty()) {
            AdCenterManager.getInstance().loadNextRewardedAd(rewardedType);
            return;
        }
        try {
            // remove(0) consumes the id, so each failure moves one step down the list.
            currentInterstitialId = (String) preloadIdList.remove(0);
            AdLogger.log("admob interstitial start load currentInterstitialId=" + currentInterstitialId);
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(activity, currentInterstitialId, adRequest, loadCallback);
        } catch (Exception e) {
            e.printStackTrace();
            isLoadingAd = false;
        }
    }

}
