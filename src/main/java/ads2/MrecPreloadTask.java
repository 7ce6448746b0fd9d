/*
 * Preloads an MREC view into the owner's adView without attaching it to any container. It uses its
 * own inline listener instead of the owner, so the owner's callback and container play no part. A
 * failed load, or a throw from loadAd, asks the ad center for the next ad of the same type,
 * passing a null container and callback. A successful load marks the view visible unless the owner
 * is flagged as timed out. The view is sized like MrecLoadTask's, but it is never set GONE here.
 */
package ads2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.vt.lib.adcenter.AdCenterManager;

import logging.AdLogger;

public final class MrecPreloadTask implements Runnable {
    public final ApplovinMrecAd owner;
    public final Activity activity;

    @Override
    public final void run() {
        AdLogger.log("ApplovinMRECAd  loadAheadMRECAd  start  adId = " + this.owner.adId);
        // With no activity the preload is skipped entirely, with no fallback request.
        if (this.activity == null) {
            return;
        }
        // Any view the owner held is replaced; a later MrecLoadTask replaces this one in turn.
        this.owner.adView = new MaxAdView(this.owner.adId, MaxAdFormat.MREC, this.activity);
        // The owner is not the listener here, so its onAdLoaded and onAdLoadFailed do not run for
        // this load.
        this.owner.adView.setListener(new MaxAdViewAdListener() {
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
            public final void onAdHidden(MaxAd maxAd) {
            }

            @Override
            public final void onAdDisplayed(MaxAd maxAd) {
            }

            @Override
            public final void onAdLoadFailed(String s, MaxError maxError) {
                AdLogger.log("ApplovinMRECAd adapter onNativeAdLoadFailed id=" + owner.adId + ",error = " + maxError.toString());
                AdLogger.log("ApplovinMRECAd  loadAheadMRECAd  onAdFailedToLoad loadAdError  code=" + maxError.getCode() + ", msg = " + maxError.getMessage());
                // A preload has no container or callback, so both are passed as null.
                AdCenterManager.getInstance().loadNextNativeAd(owner.adType, null, null);

                // The flag is cleared so it does not affect the owner's next load.
                if (owner.isTimeOut) {
                    owner.isTimeOut = false;
                }
            }

            @Override
            public final void onAdLoaded(MaxAd maxAd) {
                String networkName = null;
                try {
                    // Network-name logging is isolated in its own try so an exception there does
                    // not skip the visibility step.
                    networkName = maxAd.getNetworkName();
                    if (!TextUtils.isEmpty(networkName)) {
                        AdLogger.log("ApplovinMRECAd adapter onAdLoaded getNetworkName = " + networkName + ", id = " + owner.adId);
                    } else {
                        AdLogger.log("ApplovinMRECAd adapter onAdLoaded getNetworkName = null , id = " + owner.adId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                AdLogger.log("ApplovinMRECAd  loadAheadMRECAd  onAdLoaded  adId = " + owner.adId);
                try {
                    // A result arriving after a time-out only clears the flag and leaves
                    // visibility unchanged.
                    if (owner.isTimeOut) {
                        owner.isTimeOut = false;
                        return;
                    }
                    // The view is not in any layout yet, so VISIBLE only takes effect once
                    // something adds it to one.
                    if (owner.adView != null) {
                        owner.adView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e3) {
                }
            }
        });
        // The size is set the same as in MrecLoadTask, so the view fits a container later without
        // resizing.
        this.owner.adView.setLayoutParams(new LinearLayout.LayoutParams(AppLovinSdkUtils.dpToPx(this.activity, 300), AppLovinSdkUtils.dpToPx(this.activity, 250)));
        try {
            // The placement is applied only when non-empty; otherwise the load goes ahead without
            // one.
            if (!TextUtils.isEmpty(this.owner.placement)) {
                this.owner.adView.setPlacement(this.owner.placement);
                AdLogger.log("ApplovinMRECAd loadAheadMRECAd setPlacement = " + this.owner.placement);
            } else {
                AdLogger.log("ApplovinMRECAd loadAheadMRECAd setPlacement is null");
            }
            this.owner.adView.loadAd();
        } catch (Exception e) {
            // A throw from setPlacement or loadAd gets the same fallback as a failed load.
            AdCenterManager.getInstance().loadNextNativeAd(this.owner.adType, null, null);
        }
    }

    public MrecPreloadTask(ApplovinMrecAd owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }
}
