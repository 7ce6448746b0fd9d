// Stand-in for com.applovin.mediation.nativeAds.MaxNativeAdLoader (AppLovin MAX SDK): every load
// renders a placeholder native ad view and calls onNativeAdLoaded on the main thread.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.PlaceholderAd;

public class MaxNativeAdLoader {
    private final Context context;
    private MaxNativeAdListener listener;
    private String placement;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void loadAd() {
        PlaceholderAd.post(() -> {
            if (listener != null) listener.onNativeAdLoaded(new MaxNativeAdView(context), new PlaceholderAd(placement));
        });
    }

    public void destroy(MaxAd ad) {
    }
}
