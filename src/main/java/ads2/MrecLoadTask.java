/*
 * Creates and loads the visible MREC view for an ApplovinMrecAd, with the ad itself registered as
 * listener so its callbacks decide what happens after the load. The view is sized to 300×250 dp,
 * kept GONE until onAdLoaded reveals it, and put into the container in place of anything already
 * there. If starting the load throws, the ad center is asked for the next ad of the same type in
 * the same container.
 */
package ads2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.vt.lib.adcenter.AdCenterManager;

import logging.AdLogger;

public final class MrecLoadTask implements Runnable {
    public final ApplovinMrecAd ownerAd;
    public final Activity activity;
    public final LinearLayout container;

    @Override
    public final void run() {
        AdLogger.log("ApplovinMRECAd  loadMRECAd  start  adId = " + this.ownerAd.adId);
        // With no activity no view is created and no fallback is requested.
        if (this.activity == null) {
            return;
        }
        this.ownerAd.adView = new MaxAdView(this.ownerAd.adId, MaxAdFormat.MREC, this.activity);
        this.ownerAd.adView.setListener(this.ownerAd);
        // Both sides are converted from dp to pixels so the slot keeps the same physical size
        // across screen densities.
        this.ownerAd.adView.setLayoutParams(new LinearLayout.LayoutParams(AppLovinSdkUtils.dpToPx(this.activity, 300), AppLovinSdkUtils.dpToPx(this.activity, 250)));
        this.ownerAd.adView.setVisibility(View.GONE);
        // Clearing first leaves this view as the container's only child.
        this.container.removeAllViews();
        this.container.addView(this.ownerAd.adView);
        try {
            // The placement is optional and applied only when non-empty.
            if (!TextUtils.isEmpty(this.ownerAd.placement)) {
                this.ownerAd.adView.setPlacement(this.ownerAd.placement);
                AdLogger.log("ApplovinMRECAd loadMRECAd setPlacement = " + this.ownerAd.placement);
            } else {
                AdLogger.log("ApplovinMRECAd loadMRECAd setPlacement is null");
            }
            this.ownerAd.adView.loadAd();
        } catch (Exception e) {
            AdLogger.log("ApplovinMRECAd loadMRECAd Exception is " + e.getLocalizedMessage());
            if (this.container == null) {
                return;
            }
            AdCenterManager.getInstance().loadNextNativeAd(this.ownerAd.adType, this.container, this.ownerAd.adCallback);
        }
    }

    public MrecLoadTask(ApplovinMrecAd ownerAd, Activity activity, LinearLayout container) {
        this.ownerAd = ownerAd;
        this.activity = activity;
        this.container = container;
    }
}
