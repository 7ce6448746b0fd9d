/*
 * Loads AdMob rewarded ads with up to two attempts per loadAd call and reports through an
 * AdCallback. loadAd takes the first id from retryIdList, and a successful result becomes
 * rewardedAd. A failure takes the next id and loads again through RetryRewardedLoadListener, whose
 * success becomes backupAd. Both ads share one full-screen listener, whose dismissal clears both
 * and reports the close. isLoadingAd, isTimeOut and lastLoadTime are shared with that retry
 * listener class.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.vt.lib.adcenter.AdCenterManager;
import com.vt.lib.adcenter.entity.AdEntity;
import com.vt.lib.adcenter.entity.AdmobAdEntity;

import app.ads.AdCallback;
import app.report.RomUtils;
import app.listeners.StringHelper;
import time.TimeUtils;
import util.ListUtils;

import java.util.ArrayList;

public final class RewardedAdManager6 {

    public static RewardedAdManager6 instance;

    /**
     * Lazy, synchronized creation, so concurrent first calls return the same object.
     */
    public static synchronized RewardedAdManager6 getInstance() {
        if (instance == null)
            instance = new RewardedAdManager6();
        return instance;
    }

    public Activity activity;
    public Context context;
    public String rewardedType;
    public String currentAdId;
    /**
     * Set to TimeUtils.now() on each success that did not time out, either here or in the retry
     * listener.
     */
    public long lastLoadTime = 0;
    public RewardedAd rewardedAd;
    public RewardedAd backupAd;
    public ArrayList idList = new ArrayList<>();
    /**
     * Consumed from the head: each load attempt removes one id, so a single loadAd call uses at
     * most two.
     */
    public ArrayList retryIdList = new ArrayList<>();
    /**
     * Cleared on every load outcome except a timed-out one, and on dismissal; this class never
     * sets it to true.
     */
    public boolean isLoadingAd;
    public boolean isTimeOut = false;
    public AdCallback adListener;

    public RewardedFullScreenListener fullScreenListener = new RewardedFullScreenListener();


    /**
     * Precondition: retryIdList must hold at least one id, because remove(0) throws on an empty
     * list.
     */
    public final void loadAd() {
        Log.i("RewardedAd", "loadAd1.");
        currentAdId = (String) this.retryIdList.remove(0);
        android.support.v4.media.a.l(android.support.v4.media.d_2.b("admob rewarded start load currentAdId="), currentAdId);
        RewardedAd.load(this.context, currentAdId, android.support.v4.media.e_2.a(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                android.support.v4.media.e_2.g("loadAd1, onAdLoaded = ", ad, "RewardedAd");
                // The ad is stored before the timeout check, so a timed-out result still lands in
                // rewardedAd.
                rewardedAd = ad;
                rewardedAd.setFullScreenContentCallback(fullScreenListener);

                String className = rewardedAd.getResponseInfo().getMediationAdapterClassName();
                if (!TextUtils.isEmpty(className)) {
                    android.support.v4.media.a.l(StringHelper.newBuilderWith("admob rewarded onAdLoaded getMediationAdapterClassNamerewarded = ", className, ", id = "), currentAdId);
                } else {
                    android.support.v4.media.a.l(android.support.v4.media.d_2.b("admob rewarded onAdLoaded getMediationAdapterClassNamerewarded = null , id = "), currentAdId);
                }

                android.support.v4.media.a.l(android.support.v4.media.d_2.b("admob rewarded onAdLoaded isTimeOut=").append(isTimeOut).append(",currentAdId="), currentAdId);
                // On timeout only the flag is reset: isLoadingAd keeps its value and no listener
                // is notified.
                if (isTimeOut) {
                    isTimeOut = false;
                } else {
                    isLoadingAd = false;
                    lastLoadTime = TimeUtils.now();
                    notifyLoaded();
                    RomUtils.getInstance();
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i("RewardedAd", "loadAd1, onAdFailedToLoad = " + loadAdError);
                android.support.v4.media.c_2.i(android.support.v4.media.a.h(new StringBuilder().append("admob rewarded onAdFailedToLoad getMediationAdapterClassNamerewarded = null , id="), currentAdId, ",error = ", loadAdError, "admob rewarded onAdFailedToLoad isTimeOut="), isTimeOut, ",loadAdError=", loadAdError);

                // A timed-out failure neither retries nor hands off.
                if (isTimeOut) {
                    isTimeOut = false;
                } else {
                    isLoadingAd = false;
                    // Example with retryIdList [A, B, C]: loadAd takes A; if A fails, B is loaded
                    // through the retry listener. If B also fails, C remains, so that listener
                    // reports onAdLoadFailed instead of handing off. With [A] alone, A's failure
                    // hands off at once.
                    if (!ListUtils.isEmpty(retryIdList)) {
                        // second attempt with the next id
                        Log.i("RewardedAd", "loadAd2.");
                        currentAdId = (String) retryIdList.remove(0);
                        RewardedAd.load(context, currentAdId, android.support.v4.media.e_2.a(), new RetryRewardedLoadListener(RewardedAdManager6.this));
                    } else {
                        AdCenterManager.getInstance().loadNextRewardedSpfiveAd(rewardedType);
                    }
                    android.support.v4.media.b_2.e(loadAdError, RomUtils.getInstance());
                }
            }
        });
    }


    /**
     * Builds a fresh AdmobAdEntity tagged with rewardedType for each notification, and does
     * nothing when no listener is set.
     */
    public final void notifyLoaded() {
        Log.i("RewardedAd", "onAdLoaded.");
        if (adListener != null) {
            AdEntity adEntity = new AdmobAdEntity();
            adEntity.setRewardedType(rewardedType);
            adListener.onAdLoaded(adEntity);
        }
    }

    final class RewardedFullScreenListener extends FullScreenContentCallback {
        @Override
        public void onAdDismissedFullScreenContent() {
            // Both slots are cleared because either ad may have been shown, and both share this
            // listener.
            rewardedAd = null;
            backupAd = null;
            isLoadingAd = false;
            Log.i("RewardedAd", "onAdClosed.");
            if (adListener != null) {
                adListener.onAdClosed(rewardedType);
            }
        }

        @Override
        public void onAdShowedFullScreenContent() {
            if (adListener != null) {
                adListener.onAdShown();
            }
        }

        /**
         * A failed show is treated as a dismissal, so the listener hears onAdClosed but never
         * onAdShown.
         */
        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            onAdDismissedFullScreenContent();
        }
    }

}
