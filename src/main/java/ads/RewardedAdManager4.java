/*
 * Loads a rewarded ad from a queue of unit ids and reports the result through AdCallback. loadAd
 * takes the first id from adIdList and requests it. On failure, the next id is requested, and once
 * the list is empty rewardedType is passed to AdCenterManager.loadNextRewardedAd. A loaded ad is
 * held in rewardedAd with fullScreenCallback attached, which clears the held ads and flags when
 * the ad closes or fails to show. isTimeOut makes one late result be ignored.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.vt.lib.adcenter.AdCenterManager;
import com.vt.lib.adcenter.entity.AdEntity;
import com.vt.lib.adcenter.entity.AdmobAdEntity;
import app.ads.AdCallback;
import app.report.RomUtils;
import time.TimeUtils;
import logging.AdLogger;
import util.ListUtils;

import java.util.ArrayList;

public final class RewardedAdManager4 {
    public static RewardedAdManager4 instance;

    public ArrayList rewardIdList = new ArrayList<>();
    /**
     * Ids are consumed from the front by loadAd and by the retry in onAdFailedToLoad.
     */
    public ArrayList adIdList = new ArrayList<>();

    public AdCallback callback;
    public RewardedAd rewardedAd, backupAd;
    public boolean isTimeOut = false;
    public boolean isLoading, isShowing;
    /**
     * Set from TimeUtils.now() only on a successful, non-late load. It stays as it was after a
     * late or failed result.
     */
    public long lastLoadTime = 0;

    public String currentAdId;

    public Activity activity;
    public Context context;
    public String rewardedType;

    public static synchronized RewardedAdManager4 getInstance() {
        if (instance == null) {
            instance = new RewardedAdManager4();
        }
        return instance;
    }

    /**
     * adIdList must not be empty: remove(0) on an empty ArrayList throws IndexOutOfBoundsException
     * before any request is made.
     */
    public final void loadAd() {
        Log.i("RewardedAd", "loadAd1.");
        currentAdId = (String) adIdList.remove(0);
        AdLogger.log("admob rewarded start load currentAdId=" + currentAdId);
        // The request uses context, not activity.
        RewardedAd.load(context, currentAdId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                Log.i("RewardedAd", "loadAd1, onAdLoaded = " + ad);
                // The ad is stored and gets fullScreenCallback even when the timeout branch below
                // then drops the result.
                rewardedAd = ad;
                rewardedAd.setFullScreenContentCallback(fullScreenCallback);

                String mediationAdapterClassName = ad.getResponseInfo().getMediationAdapterClassName();
                if (!TextUtils.isEmpty(mediationAdapterClassName)) {
                    AdLogger.log("admob rewarded onAdLoaded getMediationAdapterClassNamerewarded = " + mediationAdapterClassName + ", id = " + currentAdId);
                } else {
                    AdLogger.log("admob rewarded onAdLoaded getMediationAdapterClassNamerewarded = null , id = " + currentAdId);
                }
                AdLogger.log("admob rewarded onAdLoaded isTimeOut=" + isTimeOut + ",currentAdId=" + currentAdId);
                // a result that arrives after the timeout only clears the flag
                if (isTimeOut) {
                    isTimeOut = false;
                } else {
                    // isLoading is cleared and the time recorded before callback is told, so
                    // anything it triggers sees the finished state.
                    isLoading = false;
                    lastLoadTime = TimeUtils.now();

                    notifyAdLoaded();

                    RomUtils.getInstance().onAdLoaded(currentAdId);
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i("RewardedAd", "loadAd1, onAdFailedToLoad = " + loadAdError);
                AdLogger.log("admob rewarded onAdFailedToLoad getMediationAdapterClassNamerewarded = null , id=" + currentAdId + ",error = " + loadAdError
                        + "admob rewarded onAdFailedToLoad isTimeOut=" + isTimeOut + ",loadAdError=" + loadAdError);
                // A late failure only clears the flag; it is neither reported nor retried.
                if (isTimeOut) {
                    isTimeOut = false;
                } else {
                    isLoading = false;
                    RomUtils.getInstance().onAdFailedToLoad(currentAdId, loadAdError.getMessage());
                    // With adIdList [A], the failure of A finds the list empty and passes
                    // rewardedType on. With [A, B], B is removed and requested here instead.
                    if (ListUtils.isEmpty(adIdList)) {
                        AdCenterManager.getInstance().loadNextRewardedAd(rewardedType);
                    } else {
                        // retry with the next id
                        Log.i("RewardedAd", "loadAd2.");
                        currentAdId = (String) adIdList.remove(0);
                        // This second attempt reports to a RewardedAdLoadListener, not to this
                        // anonymous callback, so its result is handled there.
                        RewardedAd.load(context, currentAdId, new AdRequest.Builder().build(), new RewardedAdLoadListener(RewardedAdManager4.this));
                    }
                }
            }
        });
    }

    public FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            // Dropping rewardedAd and backupAd means a closed ad cannot be shown again; a new
            // loadAd is needed.
            isShowing = false;
            rewardedAd = null;
            backupAd = null;
            isLoading = false;
            Log.i("RewardedAd", "onAdClosed.");
            if (callback != null) {
                callback.onAdClosed(rewardedType);
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            // A failed show is treated as a close, so callback gets onAdClosed and the state is
            // reset.
            onAdDismissedFullScreenContent();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            isShowing = true;
            if (callback != null) {
                callback.onAdShown();
            }
        }
    };

    /**
     * Builds an AdmobAdEntity tagged with rewardedType. Nothing happens when callback is null.
     */
    public final void notifyAdLoaded() {
        Log.i("RewardedAd", "onAdLoaded.");
        if (callback != null) {
            AdEntity entity = new AdmobAdEntity();
            entity.setRewardedType(rewardedType);

            callback.onAdLoaded(entity);
        }
    }
}
