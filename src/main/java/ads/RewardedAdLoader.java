/*
 * Loads rewarded ads for one rewarded type through the Mobile Ads SDK, making at most two attempts
 * per loadAd call. loadAd removes the first id and loads it. A success fills rewardedAd; a failure
 * removes the next id and loads it through RewardedLoadCallback2, which fills secondRewardedAd. If
 * no id is left after the first failure, the request passes to
 * AdCenterManager.loadNextRewardedSptwoAd. One full-screen callback is attached to whichever ad
 * loads: it clears both slots and loading on close and forwards shown and closed events to
 * listener. timedOut makes the next first-attempt result be dropped.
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

public final class RewardedAdLoader {

    /**
     * Lazily created shared loader. Callers reach its public fields through getInstance.
     */
    public static RewardedAdLoader instance;
    public RewardedAd rewardedAd;
    /**
     * Filled only by RewardedLoadCallback2, after the first attempt failed and the second loaded.
     * rewardedAd holds first-attempt ads.
     */
    public RewardedAd secondRewardedAd;
    public FullScreenContentCallback fullScreenCallback;
    public String rewardedType;
    public Activity activity;
    public Context context;
    public String currentAdId;
    public AdCallback listener;
    public boolean loading;
    /**
     * Set from TimeUtils.now() whenever a load is reported to the listener, and 0 before that.
     */
    public long loadTime = 0;
    public ArrayList pendingIds = new ArrayList();

    /**
     * Synchronized so that concurrent first calls create a single loader.
     */
    public static synchronized RewardedAdLoader getInstance() {
        if (instance == null) {
            instance = new RewardedAdLoader();
        }
        return instance;
    }

    /**
     * Ids still to try. loadAd and the retry each remove the head, so ids are used up across calls
     * rather than restored.
     */
    public ArrayList adIds = new ArrayList();

    /**
     * When set, the next first-attempt result is absorbed and the flag cleared, without notifying
     * or retrying.
     */
    public boolean timedOut = false;

    public RewardedAdLoader() {
        this.rewardedAd = null;
        this.secondRewardedAd = null;
        // This single callback is attached to ads from both attempts, so closing either ad clears
        // both slots.
        this.fullScreenCallback = new FullScreenContentCallback() {
            @Override
            public final void onAdDismissedFullScreenContent() {
                // Both ad slots and loading are reset on close. The close reaches the listener as
                // onAdClosed with rewardedType.
                RewardedAdLoader.this.rewardedAd = null;
                RewardedAdLoader.this.secondRewardedAd = null;
                RewardedAdLoader.this.loading = false;
                Log.i("RewardedAd", "onAdClosed.");
                AdCallback callback = RewardedAdLoader.this.listener;
                if (callback != null) {
                    callback.onAdClosed(RewardedAdLoader.this.rewardedType);
                }
            }

            @Override
            public final void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
                // A failed show goes through the same path as a dismissal, so the listener sees
                // the same onAdClosed call.
                onAdDismissedFullScreenContent();
            }

            @Override
            public final void onAdShowedFullScreenContent() {
                AdCallback callback = RewardedAdLoader.this.listener;
                if (callback != null) {
                    callback.onAdShown();
                }
            }
        };
    }

    /**
     * Requires a non-empty adIds, since remove(0) throws IndexOutOfBoundsException otherwise. The
     * id is removed before the load starts, so currentAdId names the attempt in flight. The load
     * uses context, not activity.
     */
    public final void loadAd() {
        Log.i("RewardedAd", "loadAd1.");
        this.currentAdId = (String) this.adIds.remove(0);
        android.support.v4.media.a.l(android.support.v4.media.d_2.b("admob rewarded start load currentAdId="),
                this.currentAdId);

        RewardedAd.load(context, currentAdId, android.support.v4.media.e_2.a(), new RewardedAdLoadCallback() {
                    @Override
                    public final void onAdFailedToLoad(@NonNull LoadAdError error) {
                        Log.i("RewardedAd", "loadAd1, onAdFailedToLoad = " + error);
                        android.support.v4.media.c_2.i(android.support.v4.media.a.h(new StringBuilder()
                                .append("admob rewarded onAdFailedToLoad getMediationAdapterClassNamerewarded = null , id="),
                                RewardedAdLoader.this.currentAdId, ",error = ", error,
                                "admob rewarded onAdFailedToLoad isTimeOut="), RewardedAdLoader.this.timedOut,
                                ",loadAdError=", error);

                        // A result that arrives after the timeout is dropped
                        if (RewardedAdLoader.this.timedOut) {
                            RewardedAdLoader.this.timedOut = false;
                            return;
                        }
                        // loading is cleared before the retry starts, so it reads false while the
                        // second attempt runs. Example with adIds [A, B, C]: loadAd took A and
                        // left [B, C]; A fails, so B is removed and loaded with
                        // RewardedLoadCallback2, leaving [C]. With adIds [A], the failure finds an
                        // empty list and hands rewardedType to loadNextRewardedSptwoAd.
                        RewardedAdLoader.this.loading = false;
                        if (ListUtils.isEmpty(RewardedAdLoader.this.adIds)) {
                            AdCenterManager.getInstance().loadNextRewardedSptwoAd(RewardedAdLoader.this.rewardedType);
                        } else {
                            Log.i("RewardedAd", "loadAd2.");
                            RewardedAdLoader.this.currentAdId = (String) RewardedAdLoader.this.adIds.remove(0);
                            RewardedAd.load(RewardedAdLoader.this.context, RewardedAdLoader.this.currentAdId,
                                    android.support.v4.media.e_2.a(), new RewardedLoadCallback2(RewardedAdLoader.this));
                        }
                        RomUtils report = RomUtils.getInstance();
                        android.support.v4.media.b_2.e(error, report);
                    }

                    @Override
                    public final void onAdLoaded(@NonNull RewardedAd ad) {
                        android.support.v4.media.e_2.g("loadAd1, onAdLoaded = ", ad, "RewardedAd");
                        // The ad is stored and given the shared callback before the timeout check,
                        // so a timed-out ad still sits in rewardedAd.
                        RewardedAdLoader.this.rewardedAd = ad;
                        ad.setFullScreenContentCallback(RewardedAdLoader.this.fullScreenCallback);
                        String className = ad.getResponseInfo().getMediationAdapterClassName();
                        if (!TextUtils.isEmpty(className)) {
                            android.support.v4.media.a.l(StringHelper.newBuilderWith(
                                    "admob rewarded onAdLoaded getMediationAdapterClassNamerewarded = ",
                                    className, ", id = "), RewardedAdLoader.this.currentAdId);
                        } else {
                            android.support.v4.media.a.l(android.support.v4.media.d_2.b(
                                    "admob rewarded onAdLoaded getMediationAdapterClassNamerewarded = null , id = "),
                                    RewardedAdLoader.this.currentAdId);
                        }
                        android.support.v4.media.a.l(android.support.v4.media.d_2.b("admob rewarded onAdLoaded isTimeOut=")
                                .append(RewardedAdLoader.this.timedOut).append(",currentAdId="),
                                RewardedAdLoader.this.currentAdId);

                        // A timed-out success only clears the flag. loading, loadTime and the
                        // listener are left untouched.
                        if (RewardedAdLoader.this.timedOut) {
                            RewardedAdLoader.this.timedOut = false;
                        } else {
                            RewardedAdLoader.this.loading = false;
                            RewardedAdLoader.this.loadTime = TimeUtils.now();
                            RewardedAdLoader.this.notifyAdLoaded();
                            RomUtils.getInstance();
                        }
                    }
                }
        );
    }

    /**
     * Called after loading and loadTime are updated. Each call wraps rewardedType in a new
     * AdmobAdEntity for the listener, and nothing happens when listener is null.
     */
    public final void notifyAdLoaded(){
        Log.i("RewardedAd", "onAdLoaded.");
        if(listener != null){
            AdEntity ad = new AdmobAdEntity();
            ad.setRewardedType(rewardedType);
            listener.onAdLoaded(ad);
        }
    }
}
