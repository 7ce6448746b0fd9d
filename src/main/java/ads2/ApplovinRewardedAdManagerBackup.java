/*
 * Holds the same public state as ApplovinRewardedAdManager for a second rewarded ad slot, and
 * ApplovinRewardedAdManagerBackupListener updates it. notifyAdLoaded builds an
 * ApplovinRewardedAdEntity and passes it to the callback, and it does nothing when no callback is
 * set.
 */
package ads2;

import android.app.Activity;
import android.util.Log;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.vt.lib.adcenter.entity.AdEntity;
import com.vt.lib.adcenter.entity.ApplovinRewardedAdEntity;

import app.ads.AdCallback;

import java.util.ArrayList;

public final class ApplovinRewardedAdManagerBackup {
    public Activity currentActivity;
    public MaxRewardedAd rewardedAd;
    public ArrayList allAdIds = new ArrayList();
    public ArrayList remainingIds = new ArrayList();
    public AdCallback callback;
    public String rewardedType;
    public boolean isLoading;
    public boolean isShowing;
    public boolean isTimeOut = false;
    public static ApplovinRewardedAdManagerBackup instance;

    public static synchronized ApplovinRewardedAdManagerBackup getInstance() {
        if (instance == null) {
            instance = new ApplovinRewardedAdManagerBackup();
        }
        return instance;
    }

    public String adId;

    public void notifyAdLoaded() {
        Log.i("RewardedAd", "onAdLoaded.");
        if (callback != null) {
            AdEntity entity = new ApplovinRewardedAdEntity();
            // Only the rewarded type is set here; no ad id is put on this entity.
            entity.setRewardedType(rewardedType);
            callback.onAdLoaded(entity);
        }
    }
}
