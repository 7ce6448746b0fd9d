// Stand-in for com.applovin.mediation.ads.MaxInterstitialAd (AppLovin MAX SDK): every load gives a
// placeholder ad (onAdLoaded on the main thread); showAd runs onAdDisplayed and onAdHidden at once.
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.PlaceholderAd;

public class MaxInterstitialAd {
    private MaxAdListener listener;
    private MaxAd loaded;

    public MaxInterstitialAd(String adUnitId, Context context) {
    }

    public void setListener(MaxAdListener listener) {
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

    /**
     * No screen is shown: onAdDisplayed and onAdHidden are posted back to back, where the SDK
     * opens a full-screen ad.
     */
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

    public void destroy() {
        loaded = null;
        listener = null;
    }
}
