/*
 * Keeps one app-wide rewarded-ad loader that takes AdMob ad unit ids from the front of adIdQueue
 * and tries at most two of them per loadAd call. The first id's result arrives on an inner
 * callback. If that load fails and ids remain, the next id goes to RewardedSecondLoadCallback,
 * which stores its ad in secondAd; if none remain, AdCenterManager is asked for the next source.
 * Handled successes stamp lastLoadTime and send an AdmobAdEntity to the listener through
 * notifyAdLoaded. fullScreenCallback is attached to both ads, so closing either one, or failing to
 * show it, empties both slots.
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
import util.CollectionUtils;
import app.report.RomUtils;
import app.listeners.StringHelper;
import time.TimeUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class RewardedAdManager7 {
    /**
     * Created on the first getInstance call and shared by every caller.
     */
    public static RewardedAdManager7 instance = null;
    /**
     * First-choice ad, set by loadAd's own success callback.
     */
    public RewardedAd rewardedAd;
    public AdCallback listener;
    public String adType;
    public String currentAdId;
    public ArrayList idList;
    public Context context;
    /**
     * Set from TimeUtils.now on each handled success of either load; stays 0 until then.
     */
    public long lastLoadTime = 0L;
    /**
     * Only ever cleared in this class: by handled load results of either callback and by
     * dismissal.
     */
    public boolean isLoading;
    public FullScreenContentCallback fullScreenCallback;
    public Activity activity;
    /**
     * Consumed from index 0; each loadAd call removes one id, and a failed first load removes one
     * more.
     */
    public ArrayList adIdQueue;
    /**
     * Backup ad filled by RewardedSecondLoadCallback after the first id failed; emptied on
     * dismissal or on a failed show.
     */
    public RewardedAd secondAd;
    /**
     * Read only by loadAd's own callback; when true, the next first-load result just resets it.
     */
    public boolean isTimeOut;

    /**
     * synchronized so concurrent first calls cannot create two managers.
     */
    public static synchronized RewardedAdManager7 getInstance() {
        if (instance == null) {
            instance = new RewardedAdManager7();
        }

        return instance;
    }

    public RewardedAdManager7() {
        this.idList = new ArrayList();
        this.adIdQueue = new ArrayList();
        this.isTimeOut = false;
        this.fullScreenCallback = new FullScreenContentCallback() {
            // When the ad is shown, the listener is told through onAdShown.
            @Override
            public void onAdShowedFullScreenContent() {
                Objects.requireNonNull(RewardedAdManager7.this);
                if (RewardedAdManager7.this.listener != null) {
                    RewardedAdManager7.this.listener.onAdShown();
                }

            }

            // A failed show is treated like a dismissal: both ad references are cleared and the
            // listener gets onAdClosed.
            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                this.onAdDismissedFullScreenContent();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                Objects.requireNonNull(RewardedAdManager7.this);
                // Both slots are emptied because this one callback serves both ads, whichever of
                // them was shown.
                RewardedAdManager7.this.rewardedAd = null;
                RewardedAdManager7.this.secondAd = null;
                RewardedAdManager7.this.isLoading = false;
                Objects.requireNonNull(RewardedAdManager7.this);
                Log.i("RewardedAd", "onAdClosed.");
                if (RewardedAdManager7.this.listener != null) {
                    RewardedAdManager7.this.listener.onAdClosed(RewardedAdManager7.this.adType);
                }

            }
        };
    }

    /**
     * Requires a non-empty adIdQueue, since ArrayList.remove(0) throws IndexOutOfBoundsException
     * when the list is empty.
     */
    public void loadAd() {
        Log.i("RewardedAd", "loadAd1." );
        this.currentAdId = (String)this.adIdQueue.remove(0);
        android.support.v4.media.a.l(android.support.v4.media.d_2.b("admob rewarded start load currentAdId="), this.currentAdId);
        RewardedAd.load(this.context, this.currentAdId, android.support.v4.media.e_2.a(), new RewardedAdLoadCallback() {
                public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                    android.support.v4.media.e_2.g("loadAd1, onAdLoaded = ", rewardedAd, "RewardedAd");
                    RewardedAdManager7.this.rewardedAd = rewardedAd;
                    RewardedAdManager7.this.rewardedAd.setFullScreenContentCallback(RewardedAdManager7.this.fullScreenCallback);
                    String mediationAdapterClassName = rewardedAd.getResponseInfo().getMediationAdapterClassName();
                    if (!TextUtils.isEmpty(mediationAdapterClassName)) {
                        android.support.v4.media.a.l(StringHelper.newBuilderWith("admob rewarded onAdLoaded getMediationAdapterClassNamerewarded = ", mediationAdapterClassName, ", id = "), RewardedAdManager7.this.currentAdId);
                    } else {
                        android.support.v4.media.a.l(android.support.v4.media.d_2.b("admob rewarded onAdLoaded getMediationAdapterClassNamerewarded = null , id = "), RewardedAdManager7.this.currentAdId);
                    }

                    android.support.v4.media.a.l(android.support.v4.media.d_2.b("admob rewarded onAdLoaded isTimeOut=").append(RewardedAdManager7.this.isTimeOut).append(",currentAdId="), RewardedAdManager7.this.currentAdId);
                    Objects.requireNonNull(RewardedAdManager7.this);
                    // A timed-out result is still stored above, but here it only resets the flag;
                    // isLoading, lastLoadTime and the listener are left untouched.
                    if (RewardedAdManager7.this.isTimeOut) {
                        RewardedAdManager7.this.isTimeOut = false;
                    } else {
                        RewardedAdManager7.this.isLoading = false;
                        RewardedAdManager7.this.lastLoadTime = TimeUtils.now();
                        RewardedAdManager7.this.notifyAdLoaded();
                        RomUtils romUtils = RomUtils.getInstance();
                        String targetName = RewardedAdManager7.this.currentAdId;
                        Objects.requireNonNull(romUtils);
                    }

                }

                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    Log.i("RewardedAd", "loadAd1, onAdFailedToLoad = " + loadAdError);
                    android.support.v4.media.c_2.i(android.support.v4.media.a.h(new StringBuilder().append("admob rewarded onAdFailedToLoad getMediationAdapterClassNamerewarded = null , id="), RewardedAdManager7.this.currentAdId, ",error = ", loadAdError, "admob rewarded onAdFailedToLoad isTimeOut="), RewardedAdManager7.this.isTimeOut, ",loadAdError=", loadAdError);
                    Objects.requireNonNull(RewardedAdManager7.this);
                    // A timed-out failure makes no retry and no handover.
                    if (RewardedAdManager7.this.isTimeOut) {
                        RewardedAdManager7.this.isTimeOut = false;
                    } else {
                        RewardedAdManager7.this.isLoading = false;
                        // Example: queue [A, B, C]. loadAd takes A, and A fails with [B, C] left,
                        // so B is loaded through RewardedSecondLoadCallback. If B also fails, [C]
                        // is not empty, so the listener gets onAdLoadFailed and C stays queued.
                        // With queue [A], the failure of A goes straight to AdCenterManager.
                        if (CollectionUtils.isEmpty(RewardedAdManager7.this.adIdQueue)) {
                            AdCenterManager.getInstance().loadNextRewardedSpfourAd(RewardedAdManager7.this.adType);
                        } else {
                            // Retry once with the next id in the queue
                            RewardedAdManager7 manager = RewardedAdManager7.this;
                            Objects.requireNonNull(manager);
                            Log.i("RewardedAd", "loadAd2.");
                            // currentAdId is updated before the request so the second callback
                            // reads the retried id.
                            String adId = manager.currentAdId = (String) manager.adIdQueue.remove(0);
                            RewardedAd.load(manager.context, adId, android.support.v4.media.e_2.a(), new RewardedSecondLoadCallback(manager));
                        }

                        RomUtils romUtils = RomUtils.getInstance();
                        String targetName = RewardedAdManager7.this.currentAdId;
                        android.support.v4.media.b_2.e(loadAdError, romUtils);
                    }

                }
            });
    }

    /**
     * Builds a new AdmobAdEntity tagged with adType for each notification and skips it when no
     * listener is set. Both the first and the second load callbacks call it on success.
     */
    public void notifyAdLoaded() {
        Log.i("RewardedAd", "onAdLoaded.");
        if (this.listener != null) {
            AdEntity admobAdEntity = new AdmobAdEntity();
            admobAdEntity.setRewardedType(this.adType);
            this.listener.onAdLoaded(admobAdEntity);
        }

    }
}
