/*
 * Callback set for ad lifecycle events: load success or failure, display, click, earned reward and
 * close.
 */
package app.ads;

import com.vt.lib.adcenter.entity.AdEntity;

public interface AdCallback {

    void onAdLoaded(AdEntity adEntity);

    void onEarnedReward(String rewardedType);

    void onAdLoadFailed();

    void onAdClosed(String rewardedType);

    void onAdShown();

    void onAdClicked();

    void onAdClosed();
}
