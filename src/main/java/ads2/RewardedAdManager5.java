/*
 * A process-wide singleton holding the state of a rewarded ad request: the current MaxRewardedAd,
 * activity, ad id, reward type, callback, queues and the isLoading and isTimeOut flags.
 * RewardedAdListener4 reads and writes these public fields directly.
 */
package ads2;

import android.app.Activity;
import android.util.Log;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.vt.lib.adcenter.entity.AdEntity;
import com.vt.lib.adcenter.entity.ApplovinRewardedAdEntity;
import app.ads.AdCallback;

import java.util.ArrayList;

public final class RewardedAdManager5 {

    public static RewardedAdManager5 instance;

    public MaxRewardedAd rewardedAd;
    public Activity activity;
    public String rewardType;
    public String adId;
    public boolean isLoading;
    public AdCallback callback;
    public ArrayList pendingIds = new ArrayList();

    public ArrayList loadQueue = new ArrayList();
    /**
     * While true, RewardedAdListener4 clears it and ignores the next load result.
     */
    public boolean isTimeOut = false;

    public static synchronized RewardedAdManager5 getInstance() {
        if (instance == null) {
            instance = new RewardedAdManager5();
        }
        return instance;
    }

    /**
     * Each call builds a new entity that carries only rewardType, and it does nothing when no
     * callback is set.
     */
    public final void notifyLoaded() {
        Log.i("RewardedAd", "onAdLoaded.");
        if (callback != null) {
            AdEntity entity = new ApplovinRewardedAdEntity();
            entity.setRewardedType(rewardType);
            callback.onAdLoaded(entity);
        }
    }
}
