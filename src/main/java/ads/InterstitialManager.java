/*
 * Loads and shows one interstitial ad at a time, trying a list of ad unit ids in order until one
 * loads. preload copies idList into preloadIdList and calls loadNext, which pops the front id and
 * starts a load. loadCallback then either tries the next id after a failure, or stores the ad and
 * reports it to listener. When the ad is dismissed or fails to show, showCallback drops it and
 * calls preload again, so a fresh ad is fetched after each display. The isLoadingAd, isShowing and
 * isTimeOut flags are shared by these callbacks on the single instance from getInstance.
 */
package ads;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.ads.AdCallback;
import app.report.RomUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.vt.lib.adcenter.AdCenterManager;
import com.vt.lib.adcenter.entity.AdEntity;
import com.vt.lib.adcenter.entity.AdmobNormalInterstitialAdEntity;
import logging.AdLogger;

import java.util.ArrayList;

public final class InterstitialManager {

    /**
     * Created on the first call to getInstance, whose synchronized lock keeps two threads from
     * creating separate instances.
     */
    public static InterstitialManager instance;
    /**
     * Activity passed to InterstitialAd.load for every id that is tried.
     */
    public Activity activity;
    /**
     * Tag copied into the loaded entity and passed to onAdClosed, onEarnedReward and the
     * AdCenterManager hand-off.
     */
    public String placement;
    public InterstitialAd interstitialAd;
    public String currentInterstitialId;
    /**
     * Full list of ids to try. preload copies it rather than consuming it, so every refresh starts
     * again from the first id.
     */
    public ArrayList idList = new ArrayList<String>();
    /**
     * Working copy that loadNext consumes from the front; when it is empty, every id in this pass
     * has been tried.
     */
    public ArrayList preloadIdList = new ArrayList<String>();

    public boolean isShowing = false;
    public boolean isLoadingAd = false;
    /**
     * When set, the next load result, whether success or failure, is dropped once and the flag is
     * reset.
     */
    public boolean isTimeOut = false;
    /**
     * May be null; each use checks it before calling.
     */
    public AdCallback listener;

    public static synchronized InterstitialManager getInstance() {
        if (null == instance) {
            instance = new InterstitialManager();
        }
        return instance;
    }

    /**
     * Loads the next id, or hands placement to AdCenterManager when the copy is empty. An
     * exception from load is printed and clears isLoadingAd.
     */
    public final void loadNext() {
        AdLogger.log("InterstitialAd loadNext, preloadIdList.isEmpty() = " + preloadIdList.isEmpty());
        if (!preloadIdList.isEmpty()) {
            try {
                // Removing index 0 keeps idList order; for example, [A, B] loads A first and
                // leaves [B] for the next failure.
                currentInterstitialId = (String) preloadIdList.remove(0);
                AdLogger.log("admob interstitial start load currentInterstitialId=" + currentInterstitialId);
                InterstitialAd.load(activity, currentInterstitialId, new AdRequest.Builder().build(), loadCallback);
            } catch (Exception e) {
                e.printStackTrace();
                isLoadingAd = false;
            }
        } else {
            AdCenterManager.getInstance().loadNextRewardedSpfiveAd(placement);
        }
    }

    /**
     * Handles the load result for each id: a failure moves on to the next id, and a success stores
     * the ad and reports it.
     */
    public InterstitialAdLoadCallback loadCallback = new InterstitialAdLoadCallback() {
        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // Only the last id's failure ends the loading phase; while ids remain, isLoadingAd
            // stays true as loadNext tries the next one.
            if (preloadIdList.isEmpty()) {
                isLoadingAd = false;
            }

            Log.i("InterstitialAd", "admob interstitialadapter onAdFailedToLoad getMediationAdapterClassName = " + null + " , id=" + currentInterstitialId + ",error = " + loadAdError);


            Log.i("InterstitialAd", "onAdFailedToLoad, loadAdError = " + loadAdError);
            Log.i("InterstitialAd", "onAdFailedToLoad, preloadIdList.isEmpty() = " + preloadIdList.isEmpty());
            Log.i("InterstitialAd", "onAdFailedToLoad, isLoadingAd = " + isLoadingAd);

            AdLogger.log("admob interstitial onAdFailedToLoad isTimeOut=" + isTimeOut + ",loadAdError=" + loadAdError);
            // A timed-out load is abandoned here, so no further ids are tried in that pass.
            if (isTimeOut) {
                isTimeOut = false;
                return;
            }

            // For example, with idList [A, B], A fails and B is loaded; if B also fails, the list
            // is empty, isLoadingAd was cleared above, and loadNext hands off to AdCenterManager.
            loadNext();

            RomUtils.getInstance();
        }

        @Override
        public void onAdLoaded(@NonNull InterstitialAd ad) {
            interstitialAd = ad;

            Log.i("InterstitialAd", "onAdLoaded, interstitialAd = " + interstitialAd);

            // Attaching showCallback here ties the dismissal of this ad to the next preload.
            interstitialAd.setFullScreenContentCallback(showCallback);

            AdLogger.log("admob interstitial onAdLoaded isTimeOut=" + isTimeOut + ",currentInterstitialId=" + currentInterstitialId);
            String mediationAdapterClassName = interstitialAd.getResponseInfo().getMediationAdapterClassName();
            if (!TextUtils.isEmpty(mediationAdapterClassName)) {
                AdLogger.log("admob interstitialadapter onAdLoaded getMediationAdapterClassName = " + mediationAdapterClassName + ", id = " + currentInterstitialId);
            } else {
                AdLogger.log("admob interstitialadapter onAdLoaded getMediationAdapterClassName = " + null + " , id = " + currentInterstitialId);
            }

            // The ad is already stored above, so a timed-out success still keeps it; only the
            // listener call and the isLoadingAd reset are skipped.
            if (isTimeOut) {
                isTimeOut = false;
                return;
            }

            if (null != listener) {
                AdEntity entity = new AdmobNormalInterstitialAdEntity();
                entity.setRewardedType(placement);
                listener.onAdLoaded(entity);
            }

            // Cleared only after the listener call, so a preload made from inside onAdLoaded still
            // sees a load in progress and does nothing.
            isLoadingAd = false;
        }
    };

    /**
     * Display callbacks that onAdLoaded attaches to each loaded ad.
     */
    public FullScreenContentCallback showCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            Log.i("InterstitialAd", "onAdDismissedFullScreenContent.");
            // The flags and the ad must be cleared before preload, because preload does nothing
            // while a load is marked in progress or an ad is held.
            isShowing = false;
            isLoadingAd = false;
            interstitialAd = null;
            preload(InterstitialManager.this);
            // Both calls fire on every dismissal, closed first and then reward, each with
            // placement.
            if (null != listener) {
                listener.onAdClosed(placement);
            }
            if (null != listener) {
                listener.onEarnedReward(placement);
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            Log.i("InterstitialAd", "onAdFailedToLoad, adError = " + adError.getMessage());
            // A failed show is treated as a dismissal: state is cleared, a new preload starts, and
            // the listener gets both the closed and the reward calls.
            onAdDismissedFullScreenContent();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            Log.i("InterstitialAd", "onAdFailedToLoad.");
            isShowing = true;
        }
    };

    /**
     * Starts a fresh pass over idList unless a load is running or an ad is already held; in those
     * cases it only logs.
     */
    public static void preload(InterstitialManager _this) {
        AdLogger.log("InterstitialAd preload, isLoadingAd = " + _this.isLoadingAd);
        if (!_this.isLoadingAd) {
            AdLogger.log("InterstitialAd preload, interstitialAd = " + _this.interstitialAd);
            if (null != _this.interstitialAd) {
                //AD已经存在，不需要重新拉取
                AdLogger.log("admob interstitial, interstitialAd is exist");
            } else {
                _this.isLoadingAd = true;
                // Clearing first drops any ids left from an earlier pass, so the new pass starts
                // from the full list in order.
                _this.preloadIdList.clear();
                _this.preloadIdList.addAll(_this.idList);
                _this.loadNext();
            }
        }
    }

}
