/*
 * Singleton state holder for AppLovin rewarded ads, whose fields RewardedAdListenerB updates as
 * MAX callbacks arrive. Its one behaviour, notifyAdLoaded, wraps a finished load in an
 * ApplovinRewardedAdEntity tagged with rewardedType and hands it to callback.
 */
package ads2;

import android.app.Activity;
import android.util.Log;

import app.ads.AdCallback;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.vt.lib.adcenter.entity.AdEntity;
import com.vt.lib.adcenter.entity.ApplovinRewardedAdEntity;

import java.util.ArrayList;

public final class RewardedAdController {
    public static RewardedAdController instance;
    public ArrayList adIds = new ArrayList<>();
    public Activity activity;
    public AdCallback callback;
    public String adId;

    public boolean showing;
    public boolean loading;
    public MaxRewardedAd rewardedAd;
    public ArrayList pendingIds = new ArrayList<>();
    public boolean isTimeOut = false;
    public String rewardedType;
    public String placementId;


    /**
     * Synchronized lazy creation, so only one instance exists.
     */
    public static synchronized RewardedAdController getInstance() {
        if (instance == null) {
            instance = new RewardedAdController();
        }
        return instance;
    }


    /**
     * The listener calls this only after ruling out a timeout and clearing loading; it does
     * nothing when callback is null.
     */
    public final void notifyAdLoaded() {
        Log.i("RewardedAd", "onAdLoaded.");
        if (callback != null) {
            AdEntity adEntity = new ApplovinRewardedAdEntity();
            adEntity.setRewardedType(rewardedType);
            callback.onAdLoaded(adEntity);
        }
    }

}
