/*
 * Holds the state of the main AppLovin MAX rewarded ad slot: the ad, its activity, the id queue,
 * the loading and showing flags, and the AdCallback to notify. ApplovinRewardedAdManagerListener
 * calls notifyAdLoaded after a load that did not time out, and it passes the callback an entity
 * tagged with the current id and type.
 */
package ads2;

import android.app.Activity;
import android.util.Log;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.vt.lib.adcenter.entity.AdEntity;
import com.vt.lib.adcenter.entity.ApplovinRewardedAdEntity;

import app.ads.AdCallback;

import java.util.ArrayList;

public final class ApplovinRewardedAdManager {

    public MaxRewardedAd rewardedAd;

    public Activity currentActivity;
    public ArrayList allAdIds = new ArrayList();
    public ArrayList remainingIds = new ArrayList();
    public String adId;
    public AdCallback callback;
    public String rewardedType;

    public boolean isLoading;

    public boolean isShowing;
    public boolean isTimeOut = false;

    public static ApplovinRewardedAdManager instance;

    public static synchronized ApplovinRewardedAdManager getInstance() {
        if (instance == null) {
            instance = new ApplovinRewardedAdManager();
        }
        return instance;
    }

    public void notifyAdLoaded() {
        Log.i("RewardedAd", "onAdLoaded.");
        if (callback != null) {
            AdEntity entity = new ApplovinRewardedAdEntity();
            // The entity carries adId as well as the rewarded type, so the receiver knows which
            // unit loaded.
            entity.setAdId(adId);
            entity.setRewardedType(rewardedType);
            callback.onAdLoaded(entity);
        }
    }
}
