/*
 * Builds a banner ad view for the shared BannerAdData, puts it in the given container and starts
 * its load. The view is added hidden and is shown only once the load succeeds. The new AdView, the
 * loading flag and the callback all live on the owner, so the listener reads and changes the same
 * state as the rest of the code. A failed load, a thrown loadAd or a null request passes the
 * container and callback to AdCenterManager.loadNextNativeAd so another ad source can fill the
 * slot.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.vt.lib.adcenter.AdCenterManager;

import logging.AdLogger;

public final class BannerLoader implements Runnable {
    /**
     * Shared state: it receives the new AdView and supplies the ad unit id, placement, callback
     * and the isLoading flag that both listener branches clear.
     */
    public final BannerAdData owner;
    public final Activity activity;
    public final LinearLayout container;

    @Override
    public final void run() {
        String str = "AdaptiveBannersAd  loadBannerAd  start";
        AdLogger.log(str);
        // Without an activity no AdView can be built, so the run ends before touching the
        // container or the owner.
        if (this.activity == null) {
            return;
        }
        this.owner.adView = new AdView(this.activity);
        this.owner.adView.setAdUnitId(this.owner.adUnitId);
        this.owner.adView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // With a null container there is nowhere for the fallback ad, so the failure is
                // dropped with no fallback, no log and no isLoading reset.
                if (container == null) {
                    return;
                }
                AdCenterManager.getInstance().loadNextNativeAd(owner.placement, container, owner.callback);
                String message = "AdaptiveBannersAd  loadBannerAd  onAdFailedToLoad loadAdError=" + loadAdError.getMessage();
                AdLogger.log(message);
                if (owner.isLoading) {
                    owner.isLoading = false;
                }
            }


            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                String str = "AdaptiveBannersAd  loadBannerAd  onAdLoaded";
                AdLogger.log(str);
                try {
                    View adContainerView = (View) owner.adView;
                    if (adContainerView != null) {
                        ((View) adContainerView).setVisibility(View.VISIBLE);
                    }

                    // The callback gets the container, not the AdView, so callers work with the
                    // slot they passed in.
                    AdCenterManager.NativeAdCallback callback = owner.callback;
                    if (callback != null) {
                        callback.onAdLoaded(container);
                    }
                    if (owner.isLoading) {
                        owner.isLoading = false;
                    }
                } catch (Exception ignored) {
                }
            }
        });

        // Clearing first keeps a single ad view in the slot when the loader runs again on the same
        // container.
        container.removeAllViews();
        container.addView(this.owner.adView);
        // The size comes from BannerAdData.getAdSize using the owner's state, and it has to be set
        // before loadAd is called.
        AdSize adSize = BannerAdData.getAdSize(this.owner);
        this.owner.adView.setAdSize(adSize);
        // Hidden until onAdLoaded makes it visible, so the slot shows nothing while the request is
        // pending or after it fails.
        this.owner.adView.setVisibility(View.GONE);
        AdRequest adRequest = new AdRequest.Builder().build();
        if (adRequest == null) {
            str = "AdaptiveBannersAd  loadBannerAd  adRequest is null";
            AdLogger.log(str);
            AdCenterManager.getInstance().loadNextNativeAd(this.owner.placement, container, this.owner.callback);
            return;
        }
        // A load that throws is handled like a failed load, and the fallback chain continues with
        // the same placement and callback.
        try {
            this.owner.adView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
            str = "AdaptiveBannersAd  loadBannerAd  loadAd exception = " + e.getLocalizedMessage();
            AdLogger.log(str);
            AdCenterManager.getInstance()
                    .loadNextNativeAd(this.owner.placement, container, this.owner.callback);
        }

    }

    public BannerLoader(BannerAdData owner, Activity activity, LinearLayout container) {
        this.owner = owner;
        this.activity = activity;
        this.container = container;
    }
}
