/*
 * Holds the shared state of one rewarded-ad slot, which RewardedAdListener3 reads and updates: the
 * current id, placement, activity, callback, id queue, the MaxRewardedAd, and the isLoading and
 * timedOut flags.
 */
package ads2;

import android.app.Activity;
import android.util.Log;

import app.ads.AdCallback;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.vt.lib.adcenter.entity.AdEntity;
import com.vt.lib.adcenter.entity.ApplovinRewardedAdEntity;

import java.util.ArrayList;

public final class RewardedAdManager4 {

    public String adUnitId;

    public String placement;
    public Activity activity;
    public AdCallback callback;


    public ArrayList allIds = new ArrayList();
    public ArrayList queue = new ArrayList();

    public MaxRewardedAd rewardedAd;
    public boolean isLoading;
    public boolean timedOut = false;


    public static RewardedAdManager4 instance;

    /**
     * Creates the single instance on first use, under the class lock.
     */
    public static synchronized RewardedAdManager4 getInstance() {
        if (instance == null) {
            instance = new RewardedAdManager4();
        }
        return instance;
    }

    /**
     * The listener calls this after a load that timedOut did not drop. Each call gives the
     * callback a new entity tagged with the placement, and with no callback it only logs.
     */
    public void notifyLoaded() {
        Log.i("RewardedAd", "onAdLoaded.");
        if (callback != null) {
            AdEntity adEntity = new ApplovinRewardedAdEntity();
            adEntity.setRewardedType(placement);
            callback.onAdLoaded(adEntity);
        }
    }

}
