// Stand-in for com.applovin.mediation.ads.MaxRewardedAd (AppLovin MAX SDK): one instance per ad unit;
// every load gives a placeholder ad (onAdLoaded on the main thread); showAd runs onAdDisplayed and
// onAdHidden at once and never onUserRewarded, so no reward is earned.
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.PlaceholderAd;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();
    private MaxRewardedAdListener listener;
    private MaxAd loaded;

    private MaxRewardedAd() {}

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Context context) {
        MaxRewardedAd ad = INSTANCES.get(adUnitId);
        if (ad == null) INSTANCES.put(adUnitId, ad = new MaxRewardedAd());
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        PlaceholderAd.post(() -> {
            loaded = new PlaceholderAd(null);
            if (listener != null) listener.onAdLoaded(loaded);
        });
    }

    public boolean isReady() {
        return loaded != null;
    }

    public void showAd() {
        MaxAd ad = loaded;
        loaded = null;
        PlaceholderAd.showFullScreen(ad, listener);
    }

    public void showAd(String placement) {
        MaxAd ad = loaded == null ? null : new PlaceholderAd(placement);
        loaded = null;
        PlaceholderAd.showFullScreen(ad, listener);
    }
}
