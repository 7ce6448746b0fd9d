/*
 * Holds the shared state of one rewarded-ad flow: the queues of ad unit ids, the activity, the
 * current MaxRewardedAd, the load flags, the placement and the AdCallback, all of which
 * RewardedAdListenerV2 reads and writes. notifyAdLoaded turns a successful load into an
 * ApplovinRewardedAdEntity tagged with placement.
 */
package ads2;

import android.app.Activity;
import android.util.Log;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.vt.lib.adcenter.entity.AdEntity;
import com.vt.lib.adcenter.entity.ApplovinRewardedAdEntity;

import app.ads.AdCallback;

import java.util.ArrayList;

public final class RewardedAdManagerV2 {

    public static RewardedAdManagerV2 instance;

    public ArrayList allAdUnitIds = new ArrayList();
    public ArrayList adUnitIds = new ArrayList();

    public Activity activity;
    public MaxRewardedAd rewardedAd;

    public String adUnitId;
    public boolean loading;
    /**
     * When true, the listener clears it on the next load result and drops that result.
     */
    public boolean timedOut = false;
    public AdCallback listener;
    public String placement;

    public static synchronized RewardedAdManagerV2 getInstance() {
        if (instance == null) {
            instance = new RewardedAdManagerV2();
        }
        return instance;
    }

    /**
     * Does nothing beyond logging when no listener is set.
     */
    public void notifyAdLoaded() {
        Log.i("RewardedAd", "onAdLoaded.");

        if (listener != null) {
            AdEntity adEntity = new ApplovinRewardedAdEntity();
            adEntity.setRewardedType(placement);
            listener.onAdLoaded(adEntity);
        }
    }

}
