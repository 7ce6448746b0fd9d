/*
 * Receives the MAX SDK's view callbacks for one banner ad and holds its id, type, view, container
 * and caller callback, all set from outside. A successful load hands the container to the
 * callback. Display makes the view visible. A failed load asks the ad center for the next ad of
 * the same type in the same container. Each load result clears isTimeOut.
 */
package ads2;

import android.view.View;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.vt.lib.adcenter.AdCenterManager;
import com.vt.lib.adcenter.entity.AdData;

import logging.AdLogger;

public final class ApplovinBannerAd extends AdData implements MaxAdViewAdListener {
    public String adId;
    public String adType;
    public MaxAdView adView;
    /**
     * Cleared by each load result below, so a flag raised before one load does not carry into the
     * next.
     */
    public boolean isTimeOut = false;
    public LinearLayout container;
    public AdCenterManager.NativeAdCallback adCallback;
    public String placement;

    public ApplovinBannerAd(String adId, String adType) {
        this.adId = adId;
        this.adType = adType;
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdCollapsed(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public final void onAdExpanded(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        AdLogger.log("ApplovinBannersAd  onAdDisplayed adId = " + this.adId);
        // The view is assigned elsewhere and may be absent, so visibility is only changed when it
        // exists.
        if (this.adView != null) {
            this.adView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onAdLoadFailed(String s, MaxError maxError) {
        AdLogger.log("ApplovinBannersAd  onAdFailedToLoad loadAdError  code=" + maxError.getCode() + ", msg = " + maxError.getMessage());
        // Without a container there is nowhere to show a fallback, so no next ad is requested.
        if (this.container == null) {
            return;
        }
        AdCenterManager.getInstance().loadNextNativeAd(this.adType, this.container, this.adCallback);
        if (this.isTimeOut) {
            this.isTimeOut = false;
        }
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        AdLogger.log("ApplovinBannersAd  onAdLoaded  adId = " + this.adId);
        // Exceptions thrown by the caller's callback are swallowed so they do not escape into the
        // SDK's listener call.
        try {
            if (this.adCallback != null) {
                this.adCallback.onAdLoaded(this.container);
            }
            if (this.isTimeOut) {
                this.isTimeOut = false;
            }
        } catch (Exception e) {
        }
    }
}
