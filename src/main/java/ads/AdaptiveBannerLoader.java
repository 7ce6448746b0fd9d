/*
 * Creates an AdView on the given activity, stores it in the shared BannerAdData, sizes it through
 * BannerAdData.getAdSize and starts the load. Load results only log and clear the data's isLoading
 * flag, except that a failed load, a null request or an exception from loadAd hands the placement
 * to AdCenterManager.loadNextNativeAd so another source can be tried. getAdSize reads
 * data.activity and data.container, not this loader's activity, so those fields must be set on the
 * data beforehand for any size to be produced.
 */
package ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.vt.lib.adcenter.AdCenterManager;

import logging.AdLogger;

public final class AdaptiveBannerLoader implements Runnable {
    public final Activity activity;
    public final BannerAdData adData;

    @Override
    public final void run() {
        AdLogger.log("AdaptiveBannersAd  loadAheadBannerAd  start");
        // Without an activity no AdView can be built, so run does nothing and adData.adView keeps
        // its previous value.
        if (this.activity == null) {
        } else {
            this.adData.adView = new AdView(this.activity);
            this.adData.adView.setAdUnitId(this.adData.adUnitId);
            // The listener is attached before loadAd so that both outcomes are delivered; each one
            // clears isLoading.
            this.adData.adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    // This fallback passes a null container, while the two fallbacks further down
                    // pass adData.container.
                    AdCenterManager.getInstance().loadNextNativeAd(AdaptiveBannerLoader.this.adData.placement, null, null);
                    AdLogger.log("AdaptiveBannersAd  loadAheadBannerAd  onAdFailedToLoad loadAdError=" + adError.getMessage());
                    if (AdaptiveBannerLoader.this.adData.isLoading) {
                        AdaptiveBannerLoader.this.adData.isLoading = false;
                    }
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    AdLogger.log("AdaptiveBannersAd  loadAheadBannerAd  onAdLoaded");
                    if (AdaptiveBannerLoader.this.adData.isLoading) {
                        AdaptiveBannerLoader.this.adData.isLoading = false;
                    }
                }
            });
            // A null size, which getAdSize returns when adData.activity is null, skips the
            // request: the AdView exists but is never loaded and isLoading is left as it was.
            AdSize adSize = BannerAdData.getAdSize(this.adData);
            if (this.activity == null) {
            } else if (adSize == null) {
            } else {
                this.adData.adView.setAdSize(adSize);
                AdRequest adRequest = new AdRequest.Builder().build();
                if (adRequest == null) {
                    AdLogger.log("AdaptiveBannersAd  loadAheadBannerAd  adRequest is null");
                    AdCenterManager.getInstance().loadNextNativeAd(this.adData.placement, this.adData.container, null);
                } else {
                    // Exceptions thrown by loadAd itself are caught so the placement still moves
                    // on to the next native ad source.
                    try {
                        this.adData.adView.loadAd(adRequest);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AdLogger.log("AdaptiveBannersAd  loadAheadBannerAd  loadAd exception = " + e.getLocalizedMessage());
                        AdCenterManager.getInstance().loadNextNativeAd(this.adData.placement, this.adData.container, null);
                    }

                }
            }
        }
    }

    public AdaptiveBannerLoader(BannerAdData data, Activity activity) {
        this.adData = data;
        this.activity = activity;
    }
}
