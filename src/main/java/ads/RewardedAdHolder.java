/*
 * Shared state for a rewarded ad flow, kept in a lazily created singleton: two ad slots, id lists,
 * activity and context, the listener and flags. Its full-screen callback sets showing when the ad
 * appears. When the ad closes or fails to show, it clears showing, both slots and loading before
 * reporting the close. notifyAdLoaded tells the listener about a loaded ad.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.vt.lib.adcenter.entity.AdEntity;
import com.vt.lib.adcenter.entity.AdmobAdEntity;

import app.ads.AdCallback;

import java.util.ArrayList;

public final class RewardedAdHolder {

    public static RewardedAdHolder instance;
    public RewardedAd rewardedAd;
    public RewardedAd secondRewardedAd;
    /**
     * One callback instance for this holder, so closing whichever slot's ad it is attached to
     * clears both slots.
     */
    public FullScreenContentCallback fullScreenCallback;

    /**
     * Stays 0 until some code records a load time.
     */
    public long loadTime = 0;

    public String currentAdId;
    public String rewardedType;
    public ArrayList adIds;
    public ArrayList pendingIds;

    public Activity activity;
    public Context context;
    public AdCallback listener;
    public boolean showing;
    public boolean loading;
    public boolean timedOut;

    /**
     * Synchronized so that concurrent first calls create only one holder. The public constructor
     * can still make others.
     */
    public static synchronized RewardedAdHolder getInstance() {
        if (instance == null) {
            instance = new RewardedAdHolder();
        }
        return instance;
    }

    public RewardedAdHolder() {
        this.pendingIds = new ArrayList();
        this.adIds = new ArrayList();
        this.rewardedAd = null;
        this.secondRewardedAd = null;
        this.showing = false;
        this.timedOut = false;

        this.fullScreenCallback = new FullScreenContentCallback() {
            @Override
            public final void onAdDismissedFullScreenContent() {
                // Closing or failing to show resets showing, both ad slots and loading, then
                // reports onAdClosed with rewardedType.
                RewardedAdHolder.this.showing = false;
                RewardedAdHolder.this.rewardedAd = null;
                RewardedAdHolder.this.secondRewardedAd = null;
                RewardedAdHolder.this.loading = false;
                Log.i("RewardedAd", "onAdClosed.");
                AdCallback callback = RewardedAdHolder.this.listener;
                if (callback != null) {
                    callback.onAdClosed(RewardedAdHolder.this.rewardedType);
                }
            }

            @Override
            public final void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
                onAdDismissedFullScreenContent();
            }

            // showing is set before the listener hears onAdShown, so a listener reading the holder
            // sees it as true.
            @Override
            public final void onAdShowedFullScreenContent() {
                RewardedAdHolder.this.showing = true;
                AdCallback callback = RewardedAdHolder.this.listener;
                if (callback != null) {
                    callback.onAdShown();
                }
            }
        };
    }

    /**
     * Builds a new AdmobAdEntity on each call, tagged with the current rewardedType. With no
     * listener, the load goes unreported.
     */
    public final void notifyAdLoaded() {
        Log.i("RewardedAd", "onAdLoaded.");
        if (this.listener != null) {
            AdEntity ad = new AdmobAdEntity();
            ad.setRewardedType(this.rewardedType);
            this.listener.onAdLoaded(ad);
        }
    }
}
