/*
 * Singleton holding the state that RewardedAdListenerV22 reads and writes: it sets rewardedAd,
 * isLoading and isTimeOut, and reads adId, adType, idQueue and listener.
 */
package ads2;

import android.app.Activity;
import android.util.Log;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.vt.lib.adcenter.entity.AdEntity;
import com.vt.lib.adcenter.entity.ApplovinRewardedAdEntity;

import app.ads.AdCallback;

import java.util.ArrayList;

public final class RewardedAdManagerV22 {
    public static RewardedAdManagerV22 instance;

    public ArrayList allIds;
    public AdCallback listener;
    public String adType;
    public boolean isTimeOut;
    public String adId;
    public boolean isLoading;
    public Activity activity;
    public MaxRewardedAd rewardedAd;
    public ArrayList idQueue;

    /**
     * Both id lists start empty and isTimeOut false, so the first load result is not swallowed.
     */
    public RewardedAdManagerV22() {
        allIds = new ArrayList();
        idQueue = new ArrayList();
        isTimeOut = false;
    }

    /**
     * Synchronized lazy creation, so concurrent callers get the same instance.
     */
    public static synchronized RewardedAdManagerV22 getInstance() {
        if (instance == null) {
            instance = new RewardedAdManagerV22();
        }
        return instance;
    }

    /**
     * Does nothing without a listener; otherwise passes a new entity tagged only with adType.
     */
    public void notifyAdLoaded() {
        Log.i("RewardedAd", "onAdLoaded.");
        if (listener != null) {
            AdEntity adEntity = new ApplovinRewardedAdEntity();
            adEntity.setRewardedType(adType);
            listener.onAdLoaded(adEntity);
        }
    }
}
