package com.vt.lib.adcenter.base;

import android.widget.LinearLayout;

import com.vt.lib.adcenter.AdCenterManager;

/**
 * State every native loader shares: the placement key it serves, the height in px its view gets,
 * an optional AppLovin placement name, and the container and callback of the request in hand,
 * which AdCenterManager sets before it starts the loader.
 */
public abstract class BaseAdLoader {
    private String adKey;
    private int adHeight;
    private String placement;
    private LinearLayout adContainer;
    private AdCenterManager.NativeAdCallback adCallback;

    public String getAdKey() {
        return adKey;
    }

    public void setAdType(String adKey) {
        this.adKey = adKey;
    }

    public int getAdHeight() {
        return adHeight;
    }

    public void setAdHeight(int adHeight) {
        this.adHeight = adHeight;
    }

    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public LinearLayout getAdContainer() {
        return adContainer;
    }

    public void setAdContainer(LinearLayout adContainer) {
        this.adContainer = adContainer;
    }

    public AdCenterManager.NativeAdCallback getAdCallback() {
        return adCallback;
    }

    public AdCenterManager.NativeAdCallback getAdLoadListener() {
        return adCallback;
    }

    public void setAdCallback(AdCenterManager.NativeAdCallback adCallback) {
        this.adCallback = adCallback;
    }
}
