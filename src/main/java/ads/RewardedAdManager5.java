/*
 * Loads one AdMob rewarded ad for a singleton manager by taking ad unit ids from the front of
 * adIdQueue. It reports a load to an AdCallback listener with an AdmobAdEntity tagged with
 * rewardType. loadAd makes the first attempt with its own callback. On failure it tries the next
 * queued id with a RewardedAdLoadListener2 built around this manager, or hands off to
 * AdCenterManager when the queue is empty. contentCallback tracks whether the ad is showing and
 * clears the held ads when it closes.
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
import logging.AdLogger;
import app.report.RomUtils;
import time.TimeUtils;
import util.CollectionUtils;

import java.util.ArrayList;

public final class RewardedAdManager5 {
    public ArrayList adIds = new ArrayList();
    /**
     * Queue that the first load and the failure handler use up from the front; callers fill it
     * before loadAd.
     */
    public ArrayList adIdQueue = new ArrayList();

    public Context context;
    public Activity activity;
    public AdCallback listener;

    public boolean loading;
    public boolean isShowing;

    public RewardedAd rewardedAd;
    /**
     * In the code shown, this is only ever set back to null, on dismissal.
     */
    public RewardedAd preloadedAd;

    public static RewardedAdManager5 instance;
    public String currentAdId;
    public String rewardType;
    public static synchronized RewardedAdManager5 getInstance() {
        if (instance == null) {
            instance = new RewardedAdManager5();
        }
        return instance;
    }

    public boolean timedOut = false;
    /**
     * Stamped with TimeUtils.now() on each load that is not timed out.
     */
    public long lastLoadTime = 0;

    /**
     * adIdQueue must not be empty: ArrayList.remove(0) throws IndexOutOfBoundsException on an
     * empty list, and nothing here catches it.
     */
    public void loadAd() {
        Log.i("RewardedAd", "loadAd1.");
        currentAdId = (String) adIdQueue.remove(0);
        AdLogger.log("admob rewarded start load currentAdId=" + currentAdId);
        RewardedAd.load(context, currentAdId, new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd1) {
                        Log.i("RewardedAd", "loadAd1, onAdLoaded = " + rewardedAd1);
                        // Kept before the timeout check, so a late ad is still held even though
                        // the listener is not told about it.
                        rewardedAd = rewardedAd1;
                        rewardedAd.setFullScreenContentCallback(contentCallback);
                        String getMediationAdapterClassName = rewardedAd.getResponseInfo().getMediationAdapterClassName();
                        if(!TextUtils.isEmpty(getMediationAdapterClassName))
                            AdLogger.log("admob rewarded onAdLoaded getMediationAdapterClassNamerewarded = " + getMediationAdapterClassName + ", id = " + currentAdId);
                        else
                            AdLogger.log("admob rewarded onAdLoaded getMediationAdapterClassNamerewarded = null , id = " + currentAdId);
                        AdLogger.log("admob rewarded onAdLoaded isTimeOut=" + timedOut + ",currentAdId=" + currentAdId);
                        if (timedOut) {
                            timedOut = false;
                            return;
                        }
                        // loading is cleared and the time is stamped before notifyAdLoaded, so the
                        // listener sees the settled state.
                        loading = false;
                        lastLoadTime = TimeUtils.now();
                        notifyAdLoaded();

                        // The loaded id is reported only after the listener has been notified.
                        RomUtils.getInstance().setAdPaidId(currentAdId);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i("RewardedAd", "loadAd1, onAdFailedToLoad = " + loadAdError);

                        AdLogger.log("admob rewarded onAdFailedToLoad getMediationAdapterClassNamerewarded = null , id=" + currentAdId + ",error = " + loadAdError
                                + "admob rewarded onAdFailedToLoad isTimeOut=" + timedOut + ",loadAdError=" + loadAdError);
                        // Handle the error
                        if (timedOut) {
                            timedOut = false;
                            return;
                        }
                        loading = false;
                        RomUtils.getInstance().setAdUnPaidId(currentAdId, loadAdError);
                        // Example: if A fails with the queue at [B, C], B is taken and loaded,
                        // leaving [C]; B's result then goes to RewardedAdLoadListener2 rather than
                        // to this callback.
                        if (CollectionUtils.isEmpty(adIdQueue)) {
                            AdCenterManager.getInstance().loadNextRewardedSpecificAd(rewardType);
                        } else {
                            Log.i("RewardedAd", "loadAd2.");
                            currentAdId = (String) adIdQueue.remove(0);
                            RewardedAd.load(context, currentAdId, new AdRequest.Builder().build(), new RewardedAdLoadListener2(RewardedAdManager5.this));
                        }
                    }
                });
    }


    public void notifyAdLoaded() {
        Log.i("RewardedAd", "onAdLoaded.");
        if (listener != null) {
            AdEntity adEntity = new AdmobAdEntity();
            adEntity.setRewardedType(rewardType);
            listener.onAdLoaded(adEntity);
        }
    }

    public FullScreenContentCallback contentCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            // Dismissal clears both ad fields and the loading flag but does not start a new load;
            // reloading is left to callers.
            isShowing = false;
            rewardedAd = null;
            preloadedAd = null;
            loading = false;
            Log.i("RewardedAd", "onAdClosed.");
            if (listener != null) {
                listener.onAdClosed(rewardType);
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            // A failed show is treated as a close, so the listener receives onAdClosed.
            onAdDismissedFullScreenContent();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // Set only here; it goes back to false on dismissal or after a failed show.
            isShowing = true;
            if (listener != null) {
                listener.onAdShown();
            }
        }
    };

}
