package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.vt.lib.adcenter.entity.AdEntity;
import com.vt.lib.adcenter.entity.AdmobAdEntity;

import app.ads.AdCallback;

import java.util.ArrayList;

/**
 * Singleton that holds rewarded ad state. This class only reacts to full-screen events and reports
 * loads. It never assigns a non-null ad itself.
 */
public final class RewardedAdManager3 {
    public static RewardedAdManager3 instance;
    public Activity activity;
    public ArrayList adIds = new ArrayList();
    public String adUnitId;
    public Context context;
    public RewardedAd pendingRewardedAd;
    public String rewardedType;
    public RewardedAd rewardedAd;
    public boolean loading;
    public boolean adShowing;
    public AdCallback listener;
    public ArrayList pendingAdIds = new ArrayList();
    public long loadTime = 0;
    public boolean isTimeOut = false;


    public FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {

        @Override
        public void onAdDismissedFullScreenContent() {
            // Called when fullscreen content is dismissed.
            // Set the ad reference to null so you don't show the ad a second time.
            rewardedAd = null;
            // Both references are cleared, so neither the shown ad nor a pending one can be shown
            // again after a close.
            pendingRewardedAd = null;
            adShowing = false;
            loading = false;
            Log.i("RewardedAd", "onAdClosed.");
            if (listener != null) {
                listener.onAdClosed(rewardedType);
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            // Called when fullscreen content failed to show.
            // Set the ad reference to null so you don't show the ad a second time.
            onAdDismissedFullScreenContent();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // Called when fullscreen content is shown.
            adShowing = true;
            if (listener != null) {
                listener.onAdShown();
            }
        }
    };

    /**
     * Only the lazy creation is synchronized. The public fields are read and written without any
     * lock.
     */
    public static synchronized RewardedAdManager3 getInstance() {
        if (instance == null) {
            instance = new RewardedAdManager3();
        }

        return instance;
    }

    public final void notifyAdLoaded() {
        Log.i("RewardedAd", "onAdLoaded.");
        if (listener != null) {
            AdEntity adEntity = new AdmobAdEntity();
            // Unlike the interstitial entities, this one carries adUnitId, so adUnitId should be
            // set before a load is reported.
            adEntity.setAdId(adUnitId);
            adEntity.setRewardedType(rewardedType);
            listener.onAdLoaded(adEntity);
        }
    }

}
