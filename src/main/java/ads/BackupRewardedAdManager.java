/*
 * Keeps one app-wide rewarded-ad loader that takes AdMob ad unit ids from the front of adIdQueue
 * and loads them with the Google Mobile Ads RewardedAd API. loadAd requests the first id. If that
 * load fails and ids remain, one more id is removed and loaded through a RewardedAdCallback; if
 * none remain, AdCenterManager is asked for the next source. A handled success stores the ad,
 * stamps lastLoadTime and reports an AdmobAdEntity to the listener, while fullScreenCallback
 * reports show and close events and empties both ad slots. When isTimeOut is set, the next load
 * result skips its notifications and only resets the flag.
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

public final class BackupRewardedAdManager {
    /**
     * Created on the first getInstance call and shared by every caller, along with its queue and
     * flags.
     */
    public static BackupRewardedAdManager instance = null;
    /**
     * Set by the first load's success callback and set back to null on dismissal or on a failed
     * show.
     */
    public RewardedAd rewardedAd;
    /**
     * Receives loaded, shown and closed events; each call site checks it for null before calling.
     */
    public AdCallback listener;
    public String adType;
    public String currentAdId;
    public ArrayList idList;
    public Context context;
    /**
     * Value of TimeUtils.now at the last handled success; stays 0 until a load succeeds outside a
     * timeout.
     */
    public long lastLoadTime = 0L;
    /**
     * This class only ever clears it, on a handled load result and on dismissal.
     */
    public boolean isLoading;
    /**
     * One callback object attached to the ad stored by loadAd's success callback; its dismissal
     * handler empties both ad slots.
     */
    public FullScreenContentCallback fullScreenCallback;
    public Activity activity;
    /**
     * Ids still to try, consumed from index 0; loadAd removes one and its retry removes one more.
     */
    public ArrayList adIdQueue;
    /**
     * Emptied together with rewardedAd on dismissal or on a failed show.
     */
    public RewardedAd secondAd;
    /**
     * When true, the next load callback only resets it to false and skips notifying, retrying,
     * handing over and clearing isLoading.
     */
    public boolean isTimeOut;

    /**
     * synchronized so two threads calling at once cannot each build a separate instance.
     */
    public static synchronized BackupRewardedAdManager getInstance() {
        if (instance == null) {
            instance = new BackupRewardedAdManager();
        }

        return instance;
    }

    public BackupRewardedAdManager() {
        this.idList = new ArrayList();
        this.adIdQueue = new ArrayList();
        this.isTimeOut = false;
        this.fullScreenCallback = new FullScreenContentCallback() {
            // When the ad is shown, the listener is told through onAdShown.
            @Override
            public void onAdShowedFullScreenContent() {
                Objects.requireNonNull(BackupRewardedAdManager.this);
                if (BackupRewardedAdManager.this.listener != null) {
                    BackupRewardedAdManager.this.listener.onAdShown();
                }

            }

            // A failed show goes through the dismissal path: both references are cleared and the
            // listener gets onAdClosed.
            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                this.onAdDismissedFullScreenContent();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                Objects.requireNonNull(BackupRewardedAdManager.this);
                // Both slots are emptied no matter which ad was on screen, because they share this
                // one callback.
                BackupRewardedAdManager.this.rewardedAd = null;
                BackupRewardedAdManager.this.secondAd = null;
                BackupRewardedAdManager.this.isLoading = false;
                Objects.requireNonNull(BackupRewardedAdManager.this);
                Log.i("RewardedAd", "onAdClosed.");
                if (BackupRewardedAdManager.this.listener != null) {
                    BackupRewardedAdManager.this.listener.onAdClosed(BackupRewardedAdManager.this.adType);
                }

            }
        };
    }

    /**
     * Precondition: adIdQueue must hold at least one id, since ArrayList.remove(0) throws
     * IndexOutOfBoundsException on an empty list. The removed id is kept in currentAdId for the
     * callbacks and logs below.
     */
    public void loadAd() {
        Log.i("RewardedAd", "loadAd1." );
        this.currentAdId = (String)this.adIdQueue.remove(0);
        android.support.v4.media.a.l(android.support.v4.media.d_2.b("admob rewarded start load currentAdId="), this.currentAdId);
        // Results arrive on the anonymous callback below, which reads currentAdId from the manager
        // rather than a captured copy of the id.
        RewardedAd.load(this.context, this.currentAdId, android.support.v4.media.e_2.a(), new RewardedAdLoadCallback() {
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                android.support.v4.media.e_2.g("loadAd1, onAdLoaded = ", rewardedAd, "RewardedAd");
                // The ad is stored and given fullScreenCallback before the timeout check, so a
                // late result is still kept even when its notifications are skipped.
                BackupRewardedAdManager.this.rewardedAd = rewardedAd;
                BackupRewardedAdManager.this.rewardedAd.setFullScreenContentCallback(BackupRewardedAdManager.this.fullScreenCallback);
                String mediationAdapterClassName = rewardedAd.getResponseInfo().getMediationAdapterClassName();
                if (!TextUtils.isEmpty(mediationAdapterClassName)) {
                    android.support.v4.media.a.l(StringHelper.newBuilderWith("admob rewarded onAdLoaded getMediationAdapterClassNamerewarded = ", mediationAdapterClassName, ", id = "), BackupRewardedAdManager.this.currentAdId);
                } else {
                    android.support.v4.media.a.l(android.support.v4.media.d_2.b("admob rewarded onAdLoaded getMediationAdapterClassNamerewarded = null , id = "), BackupRewardedAdManager.this.currentAdId);
                }

                android.support.v4.media.a.l(android.support.v4.media.d_2.b("admob rewarded onAdLoaded isTimeOut=").append(BackupRewardedAdManager.this.isTimeOut).append(",currentAdId="), BackupRewardedAdManager.this.currentAdId);
                Objects.requireNonNull(BackupRewardedAdManager.this);
                // A timed-out success is consumed here: the flag resets so the next result is
                // handled normally, and isLoading, lastLoadTime and the listener are left
                // untouched.
                if (BackupRewardedAdManager.this.isTimeOut) {
                    BackupRewardedAdManager.this.isTimeOut = false;
                } else {
                    BackupRewardedAdManager.this.isLoading = false;
                    // lastLoadTime is stamped only on a handled success, never on a timed-out one.
                    BackupRewardedAdManager.this.lastLoadTime = TimeUtils.now();
                    BackupRewardedAdManager.this.notifyAdLoaded();
                    RomUtils romUtils = RomUtils.getInstance();
                    String targetName = BackupRewardedAdManager.this.currentAdId;
                    Objects.requireNonNull(romUtils);
                }

            }

            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i("RewardedAd", "loadAd1, onAdFailedToLoad = " + loadAdError);
                android.support.v4.media.c_2.i(android.support.v4.media.a.h(new StringBuilder().append("admob rewarded onAdFailedToLoad getMediationAdapterClassNamerewarded = null , id="), BackupRewardedAdManager.this.currentAdId, ",error = ", loadAdError, "admob rewarded onAdFailedToLoad isTimeOut="), BackupRewardedAdManager.this.isTimeOut, ",loadAdError=", loadAdError);
                Objects.requireNonNull(BackupRewardedAdManager.this);
                // As on success, a timed-out failure only resets the flag; there is no retry and
                // no handover.
                if (BackupRewardedAdManager.this.isTimeOut) {
                    BackupRewardedAdManager.this.isTimeOut = false;
                } else {
                    BackupRewardedAdManager.this.isLoading = false;
                    // Example: queue [A, B]. loadAd removes A and A fails; [B] is not empty, so B
                    // is removed and loaded. Had the queue been [A], the failure would go straight
                    // to AdCenterManager.
                    if (CollectionUtils.isEmpty(BackupRewardedAdManager.this.adIdQueue)) {
                        AdCenterManager.getInstance().loadNextRewardedSponeAd(BackupRewardedAdManager.this.adType);
                    } else {
                        // Retry once with the next id in the queue
                        BackupRewardedAdManager manager = BackupRewardedAdManager.this;
                        Objects.requireNonNull(manager);
                        Log.i("RewardedAd", "loadAd2.");
                        // currentAdId is updated before the request so later callbacks and logs
                        // name the retried id.
                        String adId = manager.currentAdId = (String) manager.adIdQueue.remove(0);
                        RewardedAd.load(manager.context, adId, android.support.v4.media.e_2.a(), new RewardedAdCallback(manager));
                    }

                    RomUtils romUtils = RomUtils.getInstance();
                    String targetName = BackupRewardedAdManager.this.currentAdId;
                    android.support.v4.media.b_2.e(loadAdError, romUtils);
                }

            }
        });
    }

    /**
     * Wraps adType in a fresh AdmobAdEntity and hands it to the listener; does nothing when no
     * listener is set. In this class it runs only after a handled, non-timed-out success.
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
