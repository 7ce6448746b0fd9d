/*
 * Handles the MAX SDK's view callbacks for one MREC ad whose view is created and attached by
 * MrecLoadTask or MrecPreloadTask. On a successful load it logs the serving network, passes the
 * container to the caller's callback, and reveals the view unless the load was flagged as timed
 * out. On failure it asks the ad center for the next ad of the same type in the same container.
 * The display, click and expand callbacks do nothing.
 */
package ads2;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.vt.lib.adcenter.AdCenterManager;
import com.vt.lib.adcenter.entity.AdData;

import logging.AdLogger;

public final class ApplovinMrecAd extends AdData implements MaxAdViewAdListener {
    public String adId;
    public String adType;
    public MaxAdView adView;
    /**
     * When true at load success, the callback still runs but the view stays hidden; either load
     * outcome resets it to false.
     */
    public boolean isTimeOut = false;
    public LinearLayout container;
    public AdCenterManager.NativeAdCallback adCallback;
    public String placement;

    public ApplovinMrecAd(String adId, String adType) {
        this.adId = adId;
        this.adType = adType;
    }

    @Override
    public final void onAdLoadFailed(String s, MaxError maxError) {
        AdLogger.log("ApplovinMRECAd adapter onNativeAdLoadFailed id=" + this.adId + ",error = " + maxError.toString());
        AdLogger.log("ApplovinMRECAd  loadMRECAd  onAdLoadFailed loadAdError  code=" + maxError.getCode() + ", msg = " + maxError.getMessage());
        // No container means no slot for a fallback ad, so the chain stops here.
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
        // Network-name logging sits in its own try so a failure there cannot prevent the callback
        // and visibility steps below.
        try {
            String networkName = maxAd.getNetworkName();
            if (!TextUtils.isEmpty(networkName)) {
                AdLogger.log("ApplovinMRECAd adapter onAdLoaded getNetworkName = " + networkName + ", id = " + this.adId);
            } else {
                AdLogger.log("ApplovinMRECAd adapter onAdLoaded getNetworkName = null , id = " + this.adId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdLogger.log("ApplovinMRECAd  loadMRECAd  onAdLoaded  adId = " + this.adId);
        try {
            // The callback fires before the time-out check, so the caller is notified even for a
            // load that arrives after a time-out.
            if (this.adCallback != null) {
                this.adCallback.onAdLoaded(this.container);
            }
            if (this.isTimeOut) {
                this.isTimeOut = false;
                return;
            }
            // MrecLoadTask adds the view as GONE, so this is the step that actually shows the ad.
            if (this.adView != null) {
                this.adView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e2) {
        }
    }

    /**
     * Visibility is handled in onAdLoaded, so display needs no action here.
     */
    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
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
}
