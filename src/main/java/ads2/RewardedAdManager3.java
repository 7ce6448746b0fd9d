/*
 * Singleton holding the state that RewardedAdListener2 reads and writes: it sets rewardedAd,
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

public final class RewardedAdManager3 {
    public static RewardedAdManager3 instance;

    public MaxRewardedAd rewardedAd;
    public Activity activity;
    public AdCallback listener;
    public String adId;
    public boolean isLoading;

    public ArrayList allIds = new ArrayList();
    public ArrayList idQueue = new ArrayList();
    /**
     * When true, RewardedAdListener2 drops the next load result and resets this to false.
     */
    public boolean isTimeOut = false;
    public String adType;

    public static synchronized RewardedAdManager3 getInstance() {
        if (instance == null) {
            instance = new RewardedAdManager3();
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
